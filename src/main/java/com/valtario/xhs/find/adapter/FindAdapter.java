/*
 * Adapter for the discovery feed, which mixes ad items and trial-goods items in one list. Each
 * item's own type field is used as the view type. `onCreateViewHolder` picks the ad holder for the
 * ad type constant and the goods holder for every other value. The holders read their data from
 * the ad or trial-goods object carried by the item. The goods holder registers the apply-for-trial
 * button as a child click, so the screen's child click listener handles it instead of the row.
 */
package com.valtario.xhs.find.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.valtario.xhs.R;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.bean.FindAdListResultBean;
import com.valtario.xhs.find.bean.FindTryListResultBean;
import com.valtario.xhs.find.bean.FindTryUseAdBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

/**
 * 发现页列表：type为7的是广告条目，8的是试用商品条目（申请试用按钮为子控件点击）
 */
public class FindAdapter extends BaseByRecyclerViewAdapter<FindTryUseAdBean, BaseByViewHolder<FindTryUseAdBean>> {
    /**
     * The same list passed to `super`, kept here so the view type can be read by position.
     */
    private List<FindTryUseAdBean> mFindTryUseAdBeans;
    private Context mContext;

    public FindAdapter(Context context, ArrayList<FindTryUseAdBean> findTryUseAdBeans) {
        super(findTryUseAdBeans);
        this.mFindTryUseAdBeans = findTryUseAdBeans;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's `getType` becomes the view type, so items are laid out according to their own
        // type field.
        return mFindTryUseAdBeans.get(position).getType();
    }

    @Override
    public BaseByViewHolder<FindTryUseAdBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the ad constant gets the ad layout. Every other type value falls through to the
        // goods layout.
        if (viewType == FlagConfig.FIND_AD_VIEW_TYPE) {
            return new AdViewHolder(parent, R.layout.find_ad_item);
        } else {
            return new GoodsViewHolder(parent, R.layout.find_goods_item);
        }
    }

    /**
     * 广告
     */
    private class AdViewHolder extends BaseByViewHolder<FindTryUseAdBean> {

        public AdViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<FindTryUseAdBean> holder, FindTryUseAdBean bean, int position) {
            ImageView iv_find_ad_pic = holder.getView(R.id.iv_find_ad_pic);
            // Ad items are expected to carry a `FindAdItem`. Only its image is shown,
            // centre-cropped with a corner radius of 4.
            FindAdListResultBean.FindAdItem findAdItem = bean.getFindAdItem();
            GlideUtil.displayCenterCropRoundImage(mContext, findAdItem.getImages(), 4, iv_find_ad_pic);
        }
    }

    /**
     * 试用商品
     */
    private class GoodsViewHolder extends BaseByViewHolder<FindTryUseAdBean> {

        public GoodsViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<FindTryUseAdBean> holder, FindTryUseAdBean bean, int position) {
            ImageView iv_find_goods_pic = holder.getView(R.id.iv_find_goods_pic);
            TextView tv_find_goods_name = holder.getView(R.id.tv_find_goods_name);
            TextView tv_find_goods_desc = holder.getView(R.id.tv_find_goods_desc);
            TextView tv_find_goods_score = holder.getView(R.id.tv_find_goods_score);
            TextView tv_find_goods_price = holder.getView(R.id.tv_find_goods_price);

            // Goods items carry a trial entry plus its nested goods. Name and description come
            // from the goods, while the image, score and price come from the trial entry.
            FindTryListResultBean.TryUseGoodsItem goodsItem = bean.getTryUseGoodsItem();
            FindTryListResultBean.GoodsBean goods = goodsItem.getGoods();
            GlideUtil.displayCenterCropRoundImage(mContext, goodsItem.getSpelImage(), 4, iv_find_goods_pic);
            tv_find_goods_name.setText(OtherUtil.checkStr(goods.getName()));
            tv_find_goods_desc.setText(OtherUtil.checkStr(goods.getComments()));
            // The exchange score is shown with a unit suffix appended, for example "20个小柿子" for a
            // score of "20".
            tv_find_goods_score.setText(OtherUtil.checkStr(goodsItem.getExchangeScore()) + "个小柿子");
            tv_find_goods_price.setText("¥" + OtherUtil.checkStr(goodsItem.getPrice()));
            //申请试用
            holder.addOnClickListener(R.id.ll_request_try_use);
        }
    }
}
