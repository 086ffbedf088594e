/*
 * Shows each hot-brand item as a square tile sized so that four tiles fit across the screen, and
 * opens the brand's home page when a tile is tapped. The side length is worked out once in the
 * constructor and reused by every bind. On a tap, bid and bname are read from the query of the
 * item's link and passed in a Bundle to BrandHomeActivity; if either cannot be read, a toast shows
 * instead.
 */
package com.valtario.xhs.choose.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.enjoytoday.shadow.ShadowLayout;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.choose.activity.BrandHomeActivity;
import com.valtario.xhs.choose.bean.ChooseResultBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.ToastUtil;

import java.util.List;
import java.util.Map;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class ChooseHotBrandAdapter extends BaseRecyclerAdapter<ChooseResultBean.BrandItem> {

    private Context mContext;
    /**
     * Tile side in pixels, used for both the width and the height of each tile.
     */
    private int mBrandPicParams;

    public ChooseHotBrandAdapter(Context context, List<ChooseResultBean.BrandItem> data) {
        super(R.layout.choose_hot_brand_item, data);
        this.mContext = context;
        // Worked example: on a 1080-pixel-wide screen where dip2px(46.0F) gives 138, the side is
        // (1080 - 138) / 4 = 942 / 4 = 235, since integer division drops the fraction.
        int screenWidth = OtherUtil.getScreenWidth(context);
        //屏幕宽度减去边距后除以4，得到一个图标的大小
        mBrandPicParams = (screenWidth - OtherUtil.dip2px(46.0F)) / 4;
    }

    @Override
    protected void bindView(BaseByViewHolder<ChooseResultBean.BrandItem> holder, ChooseResultBean.BrandItem data, int position) {
        final ShadowLayout shadowLayout = holder.getView(R.id.sl_choose_hot_brand);
        ImageView brandImage = holder.getView(R.id.iv_choose_hot_brand);
        String images = data.getImages();
        final String adHref = data.getAdHref();

        GlideUtil.displayFitCenterRoundImage(mContext, images, 4, brandImage);

        // The cast requires the shadow layout's parent to be a RelativeLayout, and setting the
        // params again applies the computed size to a recycled tile as well.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shadowLayout.getLayoutParams();
        layoutParams.width = mBrandPicParams;
        layoutParams.height = mBrandPicParams;
        shadowLayout.setLayoutParams(layoutParams);

        shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreventFastClickUtil.isFastClick()) {
                    return;
                }
                // A null map and a map lacking bid or bname both end in the same error toast.
                Map<String, String> map = OtherUtil.getUrlParams(adHref);

                if (map != null) {
                    String bid = map.get("bid");
                    String bname = map.get("bname");
                    if (bid != null && bname != null) {

                        // mContext is cast to BaseActivity to start the page, so the adapter must
                        // be built with a BaseActivity as its context.
                        Bundle bundle = new Bundle();
                        bundle.putString("bid", bid);
                        bundle.putString("bname", bname);
                        ((BaseActivity) mContext).startActivity(BrandHomeActivity.class, bundle);
                    } else {
                        ToastUtil.showToast(mContext, "页面跳转参数解析错误");
                    }
                } else {
                    ToastUtil.showToast(mContext, "页面跳转参数解析错误");
                }
            }
        });
    }
}
