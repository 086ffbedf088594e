/*
 * Page-style list of brands on the goods-detail screen, one brand per item. Each item shows the
 * icon as a circle, the Chinese name, a description and a goods count. A tap opens that brand's
 * home screen with its id and name. The context is cast to `BaseActivity` when clicked, so the
 * adapter must be built with such an activity.
 */
package com.valtario.xhs.find.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.choose.activity.BrandHomeActivity;
import com.valtario.xhs.find.bean.GoodsDetailResultBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

/**
 * description: 商品详情的多品牌大页适配器，每页一个品牌，点击进入品牌主页
 */
public class GoodsDetailBrandPageAdapter extends BaseRecyclerAdapter<GoodsDetailResultBean.BrandItem> {

    private Context mContext;

    public GoodsDetailBrandPageAdapter(Context context, ArrayList<GoodsDetailResultBean.BrandItem> brandItems) {
        super(R.layout.goods_detail_brand_page_item, brandItems);
        this.mContext = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<GoodsDetailResultBean.BrandItem> holder, final GoodsDetailResultBean.BrandItem brandItem, int position) {
        View brand_page = holder.getView(R.id.ll_goods_detail_brand_page_item);
        ImageView brand_head = holder.getView(R.id.iv_goods_detail_brand_page_item_head);
        TextView brand_name = holder.getView(R.id.tv_goods_detail_brand_page_item_name);
        TextView brand_desc = holder.getView(R.id.tv_goods_detail_brand_page_item_desc);
        TextView goods_num = holder.getView(R.id.tv_goods_detail_brand_page_item_goods_num);

        GlideUtil.displayCenterCropCircleImage(mContext, brandItem.getBrandIcon(), brand_head);
        // `checkStr` guards the name and description so that missing values do not set null text.
        brand_name.setText(OtherUtil.checkStr(brandItem.getCnName()));
        brand_desc.setText(OtherUtil.checkStr(brandItem.getComments()));
        // 与单个品牌区一致：listTotal + 1
        goods_num.setText("共" + (brandItem.getListTotal() + 1) + "款商品");

        brand_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps are dropped so the brand screen opens only once.
                if (PreventFastClickUtil.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The brand home screen reads the id from `"bid"` and the title name from
                // `"bname"`.
                bundle.putString("bid", brandItem.getId());
                bundle.putString("bname", brandItem.getCnName());
                ((BaseActivity) mContext).startActivity(BrandHomeActivity.class, bundle);
            }
        });
    }
}
