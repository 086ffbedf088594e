/*
 * Horizontal list of one brand's popular goods on the goods-detail screen. Each item parses its
 * `images` JSON array to show the first picture, then shows the name and the minimum price. A tap
 * opens another goods-detail screen for that item. The click handler casts the adapter's context
 * to `BaseActivity`, so the adapter must be built with such an activity.
 */
package com.valtario.xhs.find.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.choose.bean.ChooseGoodsPicBean;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.bean.GoodsDetailResultBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

/**
 * description: 商品详情中单个品牌的热门商品列表适配器，点击打开该商品详情
 */
public class GoodsDetailBrandGoodsAdapter extends BaseRecyclerAdapter<GoodsDetailResultBean.TopListItem> {

    private Context mContext;

    public GoodsDetailBrandGoodsAdapter(Context context, ArrayList<GoodsDetailResultBean.TopListItem> topListItems) {
        super(R.layout.goods_detail_brand_goods_item, topListItems);
        this.mContext = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<GoodsDetailResultBean.TopListItem> holder, final GoodsDetailResultBean.TopListItem topListItem, int position) {
        View goods_view = holder.getView(R.id.ll_goods_detail_brand_goods_item);
        ImageView goods_pic = holder.getView(R.id.iv_goods_detail_brand_goods_item_pic);
        TextView goods_name = holder.getView(R.id.tv_goods_detail_brand_goods_item_name);
        TextView goods_price = holder.getView(R.id.tv_goods_detail_brand_goods_item_price);

        // images为商品图片的JSON数组，取第一张
        String images = topListItem.getImages();
        // Parsing is skipped when `checkStr` yields an empty string, so Gson never sees a null or
        // blank value.
        if (!OtherUtil.checkStr(images).equals("")) {
            ArrayList<ChooseGoodsPicBean> picBeans = new Gson().fromJson(images, new TypeToken<ArrayList<ChooseGoodsPicBean>>() {
            }.getType());
            // An empty array leaves the picture unset instead of indexing past the end.
            if (picBeans.size() > 0) {
                // Example: `[{"url":"a"},{"url":"b"}]` shows `"a"`, centre-cropped with radius 4.
                GlideUtil.displayCenterCropRoundImage(mContext, picBeans.get(0).getUrl(), 4, goods_pic);
            }
        }
        goods_name.setText(OtherUtil.checkStr(topListItem.getName()));
        // Shows the lowest price, prefixed with the yuan sign.
        goods_price.setText("¥" + OtherUtil.checkStr(topListItem.getMinPrice()));

        goods_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that follow another too quickly, so the same detail screen does not
                // open twice.
                if (PreventFastClickUtil.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail screen takes the goods id under the `"goodsId"` key.
                bundle.putString("goodsId", topListItem.getId());
                ((BaseActivity) mContext).startActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }
}
