/*
 * Shows a product that can be tried out by spending the user's points and lets the user request
 * that trial. initView reads the skuId extra, asks the presenter for the product details and sets
 * up a bottom sheet holding the trial steps. The presenter answers through getGoodsSkuDetailSucc,
 * which fills the views and the progress toward the required points. It also answers through
 * requestTryUseSucc, which chains a second request using the returned order id. click picks its
 * action from the clicked view's id, and the step toggle relies on the bottom sheet behavior that
 * initView creates.
 */
package com.valtario.xhs.find.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.bean.FindTryListResultBean;
import com.valtario.xhs.find.presenter.RequestTryUsePresenter;
import com.valtario.xhs.find.presenter.impl.IRequestTryUsePresenter;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

/**
 * @Description 申请试用
 */
public class RequestTryUseActivity extends BaseActivity<RequestTryUsePresenter> implements IRequestTryUsePresenter.IView {

    /**
     * These annotated fields are assigned by the matching binding class and are null before
     * binding and after unbind.
     */
    @BindView(R.id.ll_try_use_step)
    LinearLayout mLl_try_use_step;
    @BindView(R.id.iv_try_use_step_switch)
    ImageView mIv_try_use_step_switch;
    @BindView(R.id.iv_request_try_use_goods_pic)
    ImageView mIv_request_try_use_goods_pic;
    @BindView(R.id.tv_request_try_use_goods_desc)
    TextView mTv_request_try_use_goods_desc;
    @BindView(R.id.tv_request_try_use_goods_title)
    TextView mTv_request_try_use_goods_title;
    @BindView(R.id.tv_request_try_use_can_use_score)
    TextView mTv_request_try_use_can_use_score;
    @BindView(R.id.pb_request_try_use)
    ProgressBar mPb_request_try_use;
    @BindView(R.id.tv_request_try_use_need)
    TextView mTv_request_try_use_need;
    @BindView(R.id.tv_request_try_use_goods_score)
    TextView mTv_request_try_use_goods_score;

    /**
     * Taken from the launching intent and passed unchanged to both presenter requests.
     * getStringExtra gives null when the extra is absent.
     */
    private String mTryUseSkuId = null;

    /**
     * Created in addBottomSheetCallback during initView. The step-switch case in click calls it
     * without a null check.
     */
    private BottomSheetBehavior mBottomSheetBehavior;

    @Override
    protected RequestTryUsePresenter createPresenter() {
        return new RequestTryUsePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();

        setStatusColor(R.color.white);
        initTitleBarName("申请试用");

        mTryUseSkuId = getIntent().getStringExtra("skuId");

        // Detail loading starts before the bottom sheet is configured, and the result arrives
        // later through getGoodsSkuDetailSucc.
        mPresenter.getGoodsSkuDetail(mTryUseSkuId);

        addBottomSheetCallback();
    }

    /**
     * PreventFastClickUtil is a second guard, on top of the binding's debouncing listeners, and
     * drops the click entirely when it reports a fast click.
     */
    @OnClick(value = {R.id.iv_title_bar_back, R.id.iv_try_use_step_switch, R.id.tv_request_refund_invite, R.id.tv_request_refund_to_task})
    public void click(View v) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.iv_try_use_step_switch:
                // Only collapsed and expanded states are toggled. A tap while the sheet is
                // dragging or settling does nothing.
                final int currentState = mBottomSheetBehavior.getState();
                if (currentState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.tv_request_refund_invite:
                // On success the presenter calls requestTryUseSucc with the new order id.
                mPresenter.requestTryUse(mTryUseSkuId);
                break;
            case R.id.tv_request_refund_to_task:
                Bundle bundle = new Bundle();
                bundle.putString("title", "我的小柿子");
                // FlagConfig.EXTERNAL_RELEASE chooses between the release and staging task pages.
                // Either page opens in WebActivity under the same title.
                if (FlagConfig.EXTERNAL_RELEASE) {
                    bundle.putString("url", "https://m.release.example/#/task");
                } else {
                    bundle.putString("url", "https://m.staging.example/#/task");
                }
                startActivity(WebActivity.class,bundle);
                break;
        }
    }


    /**
     * setHideable(false) stops the user from swiping the steps panel away, so the hidden-state
     * case below is not reached by swiping.
     */
    private void addBottomSheetCallback() {
        // The View with the BottomSheetBehavior
        mBottomSheetBehavior = BottomSheetBehavior.from(mLl_try_use_step);
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // The toggle icon follows the sheet's state. Expanded and dragging show the close
                // icon, collapsed shows the open icon, and settling keeps whichever icon was last
                // set.
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        mIv_try_use_step_switch.setImageResource(R.drawable.icon_try_use_step_close);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        mIv_try_use_step_switch.setImageResource(R.drawable.icon_try_use_step_open);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        mIv_try_use_step_switch.setImageResource(R.drawable.icon_try_use_step_close);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_request_try_use;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void requestTryUseSucc(String orderId) {
        // A successful trial request is followed at once by the friend-help invitation for the
        // same order, sent with the current user's token.
        mPresenter.inviteFriendHelp(orderId,getToken());
    }

    @Override
    public void getGoodsSkuDetailSucc(FindTryListResultBean.TryUseGoodsItem tryUseGoodsItem) {
        String exchangeScore = tryUseGoodsItem.getExchangeScore();
        String spelImage = tryUseGoodsItem.getSpelImage();
        FindTryListResultBean.GoodsBean goodsBean = tryUseGoodsItem.getGoods();
        String goodsName = goodsBean.getName();
        String goodsDesc = goodsBean.getComments();

        String score = getUserInfo().getScore();

        mTv_request_try_use_goods_desc.setText(OtherUtil.checkStr(goodsDesc));
        mTv_request_try_use_goods_title.setText(OtherUtil.checkStr(goodsName));
        GlideUtil.displayCenterCropRoundImage(getContext(), spelImage, 4, mIv_request_try_use_goods_pic);

        // Both strings go through Integer.parseInt, so they must be decimal integers or a
        // NumberFormatException is thrown. For example, an exchange score of 100 with a user score
        // of 30 gives 70. A user score of 150 gives 0, because max clamps negatives away.
        int need = Math.max(0, Integer.parseInt(exchangeScore) - Integer.parseInt(score));

        mTv_request_try_use_can_use_score.setText("账户中可用小柿子 " + score + " 个");
        // Html.fromHtml lets only the missing count appear in the highlight color inside the
        // sentence.
        mTv_request_try_use_need.setText(Html.fromHtml("还需 <font color=\"#F5672F\">" + need + "</font> 个小柿子即可试用"));
        // The bar's maximum is the exchange score and its progress is the user's score.
        // ProgressBar clamps progress to the maximum, so 150 of 100 shows as full.
        mPb_request_try_use.setMax(Integer.parseInt(exchangeScore));
        mPb_request_try_use.setProgress(Integer.parseInt(score));
        mTv_request_try_use_goods_score.setText(OtherUtil.checkStr(exchangeScore));
    }
}
