/*
 * Adapter for the goods-detail screen's row of brand icons. Each item only loads its brand icon,
 * cropped to a circle. No click handling is set on the items.
 */
package com.valtario.xhs.find.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valtario.xhs.R;
import com.valtario.xhs.find.bean.GoodsDetailResultBean;
import com.valtario.xhs.utils.GlideUtil;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

/**
 * description: 商品详情的检测品牌图标列表适配器
 */
public class GoodsDetailBrandListAdapter extends BaseRecyclerAdapter<GoodsDetailResultBean.BrandItem> {

    private Context mContext;

    public GoodsDetailBrandListAdapter(Context context, ArrayList<GoodsDetailResultBean.BrandItem> brandItems) {
        super(R.layout.goods_detail_brand_list_item, brandItems);
        this.mContext = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<GoodsDetailResultBean.BrandItem> holder, GoodsDetailResultBean.BrandItem brandItem, int position) {
        //品牌图标
        ImageView brand_icon = holder.getView(R.id.iv_goods_detail_brand_list_item_icon);
        // Center-crop plus circle crop, so square and non-square icons both end up as round
        // badges.
        GlideUtil.displayCenterCropCircleImage(mContext, brandItem.getBrandIcon(), brand_icon);
    }
}
