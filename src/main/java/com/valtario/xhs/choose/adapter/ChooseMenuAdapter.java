/*
 * Binds each menu entry to an icon and a title and, on a tap, passes the entry's link and the
 * adapter's context to OtherUtil.toPageByHref. Nothing is sized or cached here; each bind loads
 * the image and sets a fresh click listener on the row.
 */
package com.valtario.xhs.choose.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.choose.bean.ChooseResultBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class ChooseMenuAdapter extends BaseRecyclerAdapter<ChooseResultBean.ChooseMenuItem> {
    private Context mContext;

    public ChooseMenuAdapter(Context context, List<ChooseResultBean.ChooseMenuItem> data) {
        super(R.layout.choose_menu_item, data);
        this.mContext = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<ChooseResultBean.ChooseMenuItem> holder, ChooseResultBean.ChooseMenuItem data, int position) {
        LinearLayout linearLayout = holder.getView(R.id.ll_choose_menu_item);
        ImageView picImage = holder.getView(R.id.iv_choose_menu_pic);
        TextView titleText = holder.getView(R.id.tv_choose_menu_title);
        // These are final so the anonymous click listener can capture this bind's values; a
        // recycled row gets a new listener carrying the new item's link.
        final String adName = data.getAdName();
        final String adHref = data.getAdHref();
        String images = data.getImages();
        GlideUtil.displayView(mContext, images, picImage);
        titleText.setText(OtherUtil.checkStr(adName));

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that isFastClick() flags are dropped before any navigation starts.
                if (PreventFastClickUtil.isFastClick()) {
                    return;
                }
                OtherUtil.toPageByHref(mContext, adHref);
            }
        });
    }
}
