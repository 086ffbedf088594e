/*
 * Binds one collected goods item per row. The row's data comes from the bean's target object:
 * brand logo and name, the first picture, the goods name, the review count, and a current price
 * beside a struck-through old price. The pictures arrive as a JSON string that is parsed with Gson
 * on each bind.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.choose.bean.ChooseGoodsPicBean;
import com.valtario.xhs.my.bean.CollectionGoodsResultBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class CollectionGoodsAdapter extends BaseRecyclerAdapter<CollectionGoodsResultBean.CollectionGoodsBean>
{
    private Context mContext;

    public CollectionGoodsAdapter(Context mContext, ArrayList<CollectionGoodsResultBean.CollectionGoodsBean> data)
    {
        super(R.layout.collection_goods_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(BaseByViewHolder<CollectionGoodsResultBean.CollectionGoodsBean> holder,
                            CollectionGoodsResultBean.CollectionGoodsBean bean, int position)
    {
        // 品牌LOGO
        ImageView iv_collection_brand_logo = holder.getView(R.id.iv_collection_brand_logo);
        // 品牌名
        TextView tv_collection_brand_name = holder.getView(R.id.tv_collection_brand_name);
        // 商品图
        ImageView iv_collection_goods_pic = holder.getView(R.id.iv_collection_goods_pic);
        // 商品名称
        TextView tv_collection_goods_name = holder.getView(R.id.tv_collection_goods_name);
        // 有多少测评
        TextView tv_collection_test_num = holder.getView(R.id.tv_collection_test_num);
        // 新的
        TextView tv_collection_goods_price = holder.getView(R.id.tv_collection_goods_price);
        // 旧的
        TextView tv_collection_goods_old_price = holder.getView(R.id.tv_collection_goods_old_price);

        LinearLayout ll_collection_goods_old_new_price = holder.getView(R.id.ll_collection_goods_old_new_price);

        CollectionGoodsResultBean.GoodsBean targetObj = bean.getTargetObj();

        // 品牌LOGO
        String brandIcon = targetObj.getBrandIcon();
        // 品牌名
        String cnName = targetObj.getCnName();
        // 商品名
        String goodsName = targetObj.getGoodsName();
        // 有多少测评
        String evaluationNum = targetObj.getEvaluationNum();
        // 新的
        String couponPrice = targetObj.getCouponPrice();
        // 旧的
        String price = targetObj.getPrice();
        // 图片
        String images = targetObj.getImages();
        // images is a JSON array of picture objects parsed into ChooseGoodsPicBean. Only the first
        // entry's URL is used below.
        ArrayList<ChooseGoodsPicBean> imageBeans =
                new Gson().fromJson(images, new TypeToken<ArrayList<ChooseGoodsPicBean>>()
                {
                }.getType());

        GlideUtil.displayFitCenterRoundImage(mContext, brandIcon, 4, iv_collection_brand_logo);
        tv_collection_brand_name.setText(OtherUtil.checkStr(cnName));
        // When the parsed list is null or empty, the goods picture is not set in this bind.
        if (imageBeans != null && imageBeans.size() > 0)
        {
            String url = imageBeans.get(0).getUrl();
            GlideUtil.displayCenterCropRoundImage(mContext, url, 4, iv_collection_goods_pic);
        }
        tv_collection_goods_name.setText(OtherUtil.checkStr(goodsName));
        // Example: an evaluationNum of "12" shows "有 12 篇相关测评".
        tv_collection_test_num.setText("有 " + evaluationNum + " 篇相关测评");
        // couponPrice is shown as the current price and price as the old one. Example: "19.9" and
        // "29.9" read "¥19.9 " followed by "/¥29.9".
        tv_collection_goods_price.setText("¥" + couponPrice + " ");
        tv_collection_goods_old_price.setText("/¥" + price);
        // setFlags replaces all of the paint's flags with only strike-through and anti-alias, so
        // the old price is always drawn crossed out.
        tv_collection_goods_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ll_collection_goods_old_new_price.setVisibility(View.VISIBLE);
    }
}
