/*
 * Shows each trial item as a rounded picture, a brand logo and the goods name, and opens
 * GoodsDetailActivity when the card is tapped. The click passes goodsId from the item, id from its
 * nested goods object, and tryUseOrBuy as the fixed string "2" in a Bundle.
 */
package com.valtario.xhs.choose.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.choose.bean.ChooseTryUseResultBean;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class ChooseTryUseAdapter extends BaseRecyclerAdapter<ChooseTryUseResultBean.ChooseTryUseItem> {

    private Context mContext;

    public ChooseTryUseAdapter(Context context, List<ChooseTryUseResultBean.ChooseTryUseItem> data) {
        super(R.layout.choose_try_use_item, data);
        this.mContext = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<ChooseTryUseResultBean.ChooseTryUseItem> holder, ChooseTryUseResultBean.ChooseTryUseItem data, int position) {
        ShadowLayout shadowLayout = holder.getView(R.id.sl_choose_tru_use_item);
        ImageView pictureImage = holder.getView(R.id.iv_choose_tru_use_pic);
        ImageView brandLogoImage = holder.getView(R.id.iv_choose_tru_use_brand_logo);
        TextView contentText = holder.getView(R.id.tv_choose_try_use_content);
        String spelImage = data.getSpelImage();
        // getGoods() is dereferenced with no check here and again below, so every item needs a
        // non-null goods object; only the brand inside it may be null.
        ChooseTryUseResultBean.BrandBean brand = data.getGoods().getBrand();
        String goodsName = data.getGoodsName();
        final String goodsId = data.getGoodsId();
        final String id = data.getGoods().getId();

        GlideUtil.displayCenterCropRoundImage(mContext, spelImage, 4, pictureImage);
        contentText.setText(OtherUtil.checkStr(goodsName));
        if (brand != null) {
            String brandIcon = brand.getBrandIcon();
            GlideUtil.displayFitCenterRoundImage(mContext, brandIcon, 4, brandLogoImage);
        } else {
            // Clearing the logo matters because rows are recycled: without it a brand-less item
            // would keep the logo of whatever item the view showed before.
            brandLogoImage.setImageDrawable(null);
        }

        shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that isFastClick() flags are ignored.
                if (PreventFastClickUtil.isFastClick()) {
                    return;
                }
                // The adapter's context is cast to BaseActivity to start the page, so it must be
                // one.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                bundle.putString("id", id);
                bundle.putString("tryUseOrBuy", "2");
                ((BaseActivity) mContext).startActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }
}
