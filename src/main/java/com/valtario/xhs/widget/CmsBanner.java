/*
 * ViewFlipper holding one full-size image child per banner entry. setBannerInfo replaces all
 * children, loads each image with GlideUtil, and makes each one open its own jumpUrl through
 * OtherUtil.toPageByHref. Auto-flipping and animation are left to ViewFlipper's own settings.
 */
package com.valtario.xhs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.valtario.xhs.choose.bean.CmsPageContentBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;

/**
 * cms图片轮播：依次翻动bannerList中的图片，点击按图片的jumpUrl跳转
 */
public class CmsBanner extends ViewFlipper {

    public CmsBanner(Context context) {
        super(context);
    }

    public CmsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerInfo(CmsPageContentBean.LineItemBean lineItemBean) {
        // Old children are removed first, so a second call replaces rather than appends, and a
        // null banner list leaves the flipper empty.
        removeAllViews();
        ArrayList<CmsPageContentBean.BannerListItem> bannerList = lineItemBean.getBannerList();
        if (bannerList == null) {
            return;
        }
        for (int i = 0; i < bannerList.size(); i++) {
            // Captured as a final local on each pass, so every image opens its own link rather
            // than the last one's.
            final String jumpUrl = bannerList.get(i).getJumpUrl();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.displayView(getContext(), bannerList.get(i).getImageUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherUtil.toPageByHref(getContext(), jumpUrl);
                }
            });
            addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
