/*
 * Lays out service-detail pictures as equal squares, three across, and loads each URL with rounded
 * corners. The square size is computed once, in the constructor, from the screen width.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtario.xhs.R;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class ServiceDetailPicAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    /**
     * Side length in pixels: screen width minus 158dp, divided by three. On a 1080px screen where
     * 158dp converts to 474px, each side is (1080 - 474) / 3 = 202px.
     */
    private int mPicWidth;

    public ServiceDetailPicAdapter(Context context, List<String> requestRefunPicPaths) {
        super(R.layout.service_detail_pic_item, requestRefunPicPaths);
        mContext = context;
        //减去左右边距
        mPicWidth = (OtherUtil.getScreenWidth(mContext) - OtherUtil.dip2px(158)) / 3;
    }

    @Override
    protected void bindView(BaseByViewHolder<String> holder, final String item, final int position) {
        final ImageView iv_service_detail_pic = holder.getView(R.id.iv_service_detail_pic);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_service_detail_pic.getLayoutParams();
        params.width = mPicWidth;
        params.height = mPicWidth;

        // The last item gets no right margin and every other item gets 10dp, so gaps appear only
        // between pictures. Both branches assign the margin, so a recycled view drops its old
        // value.
        if (position == getItemCount() - 1) {
            params.rightMargin = 0;
        } else {
            params.rightMargin = OtherUtil.dip2px(10);
        }

        iv_service_detail_pic.setLayoutParams(params);

        GlideUtil.displayCenterCropRoundImage(mContext, item.toString(), 4, iv_service_detail_pic);
    }
}
