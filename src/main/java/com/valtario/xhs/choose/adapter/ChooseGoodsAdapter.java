/*
 * Shows products as cards with a main image, brand logo, title, name, lowest price, review count
 * and a row of parameter images, and opens the product detail screen when a card is tapped.
 * bindView uses Gson to decode two JSON arrays of parameter image URLs and one JSON array of
 * picture objects from the item. It merges the two parameter lists and shows them through a nested
 * ChooseGoodsItemSpecsAdapter on a four-column grid, but only when there are more than three. The
 * context must be a BaseActivity, because the click handler casts it to start the next screen.
 */
package com.valtario.xhs.choose.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.choose.bean.ChooseGoodsPicBean;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.choose.bean.ChooseTryUseResultBean;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class ChooseGoodsAdapter extends BaseRecyclerAdapter<ChooseGoodsResultBean.GoodsItem> {

    private Context mContext;

    public ChooseGoodsAdapter(Context mContext, ArrayList<ChooseGoodsResultBean.GoodsItem> goodsItems) {
        super(R.layout.choose_goods_item, goodsItems);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(BaseByViewHolder<ChooseGoodsResultBean.GoodsItem> holder, ChooseGoodsResultBean.GoodsItem item, int position) {
        //实现布局绑定
        ShadowLayout sl_choose_goods_item = holder.getView(R.id.sl_choose_goods_item);
        ShadowLayout sl_choose_goods_item_brand_logo = holder.getView(R.id.sl_choose_goods_item_brand_logo);
        ImageView iv_choose_goods_item_pic = holder.getView(R.id.iv_choose_goods_item_pic);
        ImageView iv_choose_goods_item_brand_logo = holder.getView(R.id.iv_choose_goods_item_brand_logo);
        TextView tv_choose_goods_item_goods_title = holder.getView(R.id.tv_choose_goods_item_goods_title);
        TextView tv_choose_goods_item_goods_desc = holder.getView(R.id.tv_choose_goods_item_goods_desc);
        TextView tv_choose_goods_item_price = holder.getView(R.id.tv_choose_goods_item_price);
        TextView tv_choose_goods_item_test_count = holder.getView(R.id.tv_choose_goods_item_test_count);
        RecyclerView rv_choose_goods_item_specs = holder.getView(R.id.rv_choose_goods_item_specs);

        ChooseTryUseResultBean.BrandBean brand = item.getBrand();//品牌
        String comments = item.getComments();//测评标题
        String evaluationNum = item.getEvaluationNum();//测评数量
        String id = item.getId();//商品ID
        String minPrice = item.getMinPrice();//sku最低价
        item.getPrice();
        item.getType();
        String name = item.getName();//商品名称
        String images = item.getImages();//商品图片
        String parametersImages = item.getParametersImages();//参数图片
        String parametersImagesTry = item.getParametersImagesTry();//参数试用图片
        // Parameter images are added first and try-out images after them, so the nested grid shows
        // them in that order.
        ArrayList<String> parametersImageList = new ArrayList<>();//参数和参数试用图片合集

        // Only a value that checkStr reports as non-empty is parsed. Each value is expected to be
        // a JSON array of URL strings.
        if (!OtherUtil.checkStr(parametersImages).equals("")) {
            //是JSON数组
            parametersImageList.addAll(new Gson().fromJson(parametersImages, new TypeToken<ArrayList<String>>() {
            }.getType()));
        }

        if (!OtherUtil.checkStr(parametersImagesTry).equals("")) {
            //是JSON数组
            parametersImageList.addAll(new Gson().fromJson(parametersImagesTry, new TypeToken<ArrayList<String>>() {
            }.getType()));
        }

        // The nested adapter always shows exactly four cells, so it is attached only when there
        // are at least four images. For example, two parameter images plus two try-out images show
        // three images and a count cell. Three or fewer images clear the adapter instead.
        if (parametersImageList.size() > 3) {
            //显示参数图片和试用参数图片
            ChooseGoodsItemSpecsAdapter chooseGoodsItemSpecsAdapter = new ChooseGoodsItemSpecsAdapter(mContext, parametersImageList);
            // Four columns match the four fixed cells of the nested adapter, so they fit on one
            // row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            rv_choose_goods_item_specs.setLayoutManager(gridLayoutManager);
            rv_choose_goods_item_specs.setAdapter(chooseGoodsItemSpecsAdapter);
        } else {
            // Clearing the adapter stops a recycled holder from showing the previous product's
            // parameter images.
            rv_choose_goods_item_specs.setAdapter(null);
        }

        //商品品牌展示
        if (brand != null) {
            sl_choose_goods_item_brand_logo.setVisibility(View.VISIBLE);
            String brandIcon = brand.getBrandIcon();
            GlideUtil.displayFitCenterRoundImage(mContext, brandIcon, 4, iv_choose_goods_item_brand_logo);
        } else {
            // The logo container is hidden when the item has no brand, so a recycled card does not
            // keep another product's logo.
            sl_choose_goods_item_brand_logo.setVisibility(View.GONE);
        }

        //解析商品图片
        ArrayList<ChooseGoodsPicBean> chooseGoodsPicBeans = new Gson().fromJson(images, new TypeToken<ArrayList<ChooseGoodsPicBean>>() {
        }.getType());
        // Only the first picture is used as the main image. When the decoded list is null or
        // empty, no image is loaded.
        if (chooseGoodsPicBeans != null && chooseGoodsPicBeans.size() > 0) {
            //商品主图
            GlideUtil.displayCenterCropRoundImage(mContext, chooseGoodsPicBeans.get(0).getUrl(), 4, iv_choose_goods_item_pic);
        }

        //商品标题
        tv_choose_goods_item_goods_title.setText(OtherUtil.checkStr(comments));
        //商品描述
        tv_choose_goods_item_goods_desc.setText(OtherUtil.checkStr(name));
        //商品价格
        tv_choose_goods_item_price.setText("¥" + minPrice);
        //测评数量
        if (!OtherUtil.checkStr(evaluationNum).equals("") && Integer.parseInt(evaluationNum) > 0) {
            // The count line appears only for a non-empty evaluationNum above zero. For example,
            // "3" shows 有3篇相关测评, while "0" hides the line.
            tv_choose_goods_item_test_count.setVisibility(View.VISIBLE);
            tv_choose_goods_item_test_count.setText("有" + OtherUtil.checkStr(evaluationNum) + "篇相关测评");
        } else {
            tv_choose_goods_item_test_count.setVisibility(View.GONE);
        }

        sl_choose_goods_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreventFastClickUtil.isFastClick()) return;

                Bundle bundle = new Bundle();
                // The detail screen receives the product id under the key "goodsId".
                bundle.putString("goodsId", id);
                ((BaseActivity) mContext).startActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }
}
