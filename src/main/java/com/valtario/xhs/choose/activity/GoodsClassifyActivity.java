/*
 * Shows one goods category as a collapsing header, with the category name and background image,
 * above a two-column staggered list that pages in more goods on load-more. It can also run a timed
 * browse task. initView reads the category and task extras and asks the presenter for the category
 * detail. getClassifyDetail then requests the first page, and getGoodsByClassifySucc appends each
 * page to the list the adapter shares. When the intent carries a task type and a time,
 * browseStartSucc starts a countdown, a later TASK_DOWN_FINISH event calls browseFinish, and its
 * score is toasted; onDestroy cancels the countdown.
 */
package com.valtario.xhs.choose.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.choose.adapter.ChooseGoodsAdapter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.choose.bean.ClassifyDetailResultBean;
import com.valtario.xhs.choose.presenter.GoodsClassifyPresenter;
import com.valtario.xhs.choose.presenter.impl.IGoodsClassifyPresenter;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.bean.SearchResultBean;
import com.valtario.xhs.my.bean.BrowseFinishResultBean;
import com.valtario.xhs.utils.CountDownUtil;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.GridSpaceItemDecoration;

/**
 * 描述:商品分类详情界面
 */
public class GoodsClassifyActivity extends BaseActivity<GoodsClassifyPresenter> implements IGoodsClassifyPresenter.IView, ByRecyclerView.OnLoadMoreListener {
    /**
     * These fields are filled by GoodsClassifyActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.mrrv_goods_classify)
    MyRefreshRecyclerView mMrrv_goods_classify;
    @BindView(R.id.iv_goods_classify_back)
    ImageView mIv_goods_classify_back;
    @BindView(R.id.tv_goods_classify_name)
    TextView mTv_goods_classify_name;
    @BindView(R.id.v_goods_classify_status_bar)
    View mV_goods_classify_status_bar;
    @BindView(R.id.abl_goods_classify)
    AppBarLayout mAbl_goods_classify;
    @BindView(R.id.iv_goods_classify_bg)
    ImageView mIv_goods_classify_bg;

    /**
     * Wraps mClassifyGoodsList itself, so adding to that list and calling notifyDataSetChanged is
     * how new goods appear.
     */
    private ChooseGoodsAdapter mChooseGoodsAdapter;
    //分类下的商品列表
    private ArrayList<ChooseGoodsResultBean.GoodsItem> mClassifyGoodsList = new ArrayList<>();
    /**
     * Category id from the cid extra. It is sent with the detail request and with every page
     * request.
     */
    private String mCategoryId;
    /**
     * Starts at 1. onLoadMore advances it before requesting, and getGoodsByClassifySucc compares
     * it with the total page count.
     */
    private int mCurrentPage = 1;
    /**
     * Browse task extras; the task runs only when taskType and time are both present. time is read
     * as a whole number of seconds, because browseStartSucc parses it as an int.
     */
    private String mTaskType;
    private String mBrowseTime;
    private String mBrowseUrl;
    //倒计时工具
    private CountDownUtil mCountDownUtil;

    @Override
    protected GoodsClassifyPresenter createPresenter() {
        return new GoodsClassifyPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_classify;
    }

    @Override
    protected void initView() {
        super.initView();

        //解决状态栏覆盖内容
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Sizes the placeholder view to the status bar height so the header content starts below
        // the status bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mV_goods_classify_status_bar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        mV_goods_classify_status_bar.setLayoutParams(layoutParams);

        // Swaps the back icon and shows or hides the title as the header collapses.
        mAbl_goods_classify.addOnOffsetChangedListener(onOffsetChangedListener);

        //获取传过来的参数
        Intent intent = getIntent();
        mCategoryId = intent.getStringExtra("cid");
        String cname = intent.getStringExtra("cname");
        //浏览任务信息
        mTaskType = intent.getStringExtra("taskType");
        mBrowseTime = intent.getStringExtra("time");
        mBrowseUrl = intent.getStringExtra("url");

        //带有浏览任务时开始计时
        if (mTaskType != null && mBrowseTime != null) {
            // Only asks the presenter to start the task. The countdown itself is created in
            // browseStartSucc, the success callback.
            mPresenter.browseStart(mTaskType, mBrowseUrl);
        }

        // Shows the passed-in name at once; getClassifyDetail later replaces it with the name from
        // the server.
        mTv_goods_classify_name.setText(OtherUtil.checkStr(cname));

        mMrrv_goods_classify.addHeadView(getContext());

        mChooseGoodsAdapter = new ChooseGoodsAdapter(getContext(), mClassifyGoodsList);
        // Two vertical columns of varying height, with 12 dp converted to pixels as the spacing
        // between items.
        mMrrv_goods_classify.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mMrrv_goods_classify.setAdapter(mChooseGoodsAdapter);
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(OtherUtil.dip2px(12.f), true).setNoShowSpace(1, 0);
        mMrrv_goods_classify.addItemDecoration(gridSpaceItemDecoration);
        mMrrv_goods_classify.setOnLoadMoreListener(this);

        //获取商品分类详情
        mPresenter.getClassifyDetail(mCategoryId);

    }

    /**
     * Assigned at field initialization, so it already exists when initView registers it.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // verticalOffset is 0 when fully expanded and goes negative as the bar collapses. For
            // example, with a scroll range of 300, offsets 0, -150 and -300 give the white circle
            // icon with the name hidden, then the black circle icon, then the plain black icon.
            if (verticalOffset == 0) {
                //全部展开
                mIv_goods_classify_back.setImageResource(R.drawable.icon_white_circle_back);
                mTv_goods_classify_name.setVisibility(View.GONE);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                // 折叠完了
                mIv_goods_classify_back.setImageResource(R.drawable.icon_black_back);
                mTv_goods_classify_name.setVisibility(View.VISIBLE);
            } else {
                // 展开
                mIv_goods_classify_back.setImageResource(R.drawable.icon_black_circle_back);
                mTv_goods_classify_name.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick({R.id.iv_goods_classify_back})
    public void click(View view) {
        // Only the back view is bound to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_goods_classify_back:
                finish();
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);

        // Any other event tag is left to the base class.
        if (baseEventBean.getTag() == FlagConfig.TASK_DOWN_FINISH) {
            //浏览完成，发送完成请求
            mPresenter.browseFinish(mTaskType, mBrowseUrl);
        }

    }

    @Override
    public void onLoadMore() {
        //加载更多
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            // The page number is not advanced here, so the next attempt requests the same page.
            mMrrv_goods_classify.loadMoreFail();
        } else {
            // The page is advanced before the request, so the first load-more asks for page 2.
            mCurrentPage++;
            mPresenter.getGoodsByClassify(FlagConfig.LOAD_MORE, mCategoryId, String.valueOf(mCurrentPage));
        }
    }

    @Override
    public void getClassifyDetail(ClassifyDetailResultBean classifyDetailResultBean) {
        // images holds a JSON array of URL strings. Only the first URL is used, as the header
        // background.
        ClassifyDetailResultBean.IndexData indexData = classifyDetailResultBean.getIndexData();
        String imgStr = indexData.getImages();
        String name = indexData.getName();
        mTv_goods_classify_name.setText(OtherUtil.checkStr(name));
        if (imgStr != null) {
            ArrayList<String> imgList = new Gson().fromJson(imgStr, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (imgList != null && imgList.size() > 0) {
                GlideUtil.displayCenterCropRoundImage(getContext(), imgList.get(0), 0, mIv_goods_classify_bg);
            }
        }

        // Goods are requested only after the detail arrives, using LOAD_NORMAL and the current
        // page, which is 1 on first load.
        mPresenter.getGoodsByClassify(FlagConfig.LOAD_NORMAL, mCategoryId, String.valueOf(mCurrentPage));

    }

    @Override
    public void getGoodsByClassifySucc(int flag, SearchResultBean searchResultBean) {
        int pages = searchResultBean.getPages();
        // Only a load-more request has a loading footer to close.
        if (flag == FlagConfig.LOAD_MORE) {
            mMrrv_goods_classify.loadMoreComplete();
        }
        // For example, with pages = 3, loading page 3 turns off further load-more. A total of 0
        // also ends it after the first load.
        if (mCurrentPage >= pages) {
            mMrrv_goods_classify.loadMoreEnd();
        }
        ArrayList<ChooseGoodsResultBean.GoodsItem> classifyList = searchResultBean.getRecords();
        // Pages are appended rather than replaced, so the list grows in the order the pages were
        // requested.
        mClassifyGoodsList.addAll(classifyList);
        mChooseGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void browseStartSucc(BaseResultBean baseResultBean) {

        //浏览计时，时长由秒换算为毫秒，每秒回调一次
        mCountDownUtil = new CountDownUtil(3, false, null, mTaskType, Integer.parseInt(mBrowseTime) * 1000, 1000L);
        //开始计时
        mCountDownUtil.start();

    }

    @Override
    public void browseFinishSucc(BrowseFinishResultBean browseFinishResultBean) {
        String score = browseFinishResultBean.getScore();
        // The score from the finish response is placed into the toast text.
        ToastUtil.showToast(getContext(), "任务完成" + score + "个小柿子已发放至您的账户内");

    }

    @Override
    protected void onDestroy() {
        //停止浏览倒计时
        if (mCountDownUtil != null) {
            // Cancelled so the countdown stops once the screen is gone. Setting it to null makes a
            // repeated check skip it.
            mCountDownUtil.cancel();
            mCountDownUtil = null;
        }
        super.onDestroy();

    }
}
