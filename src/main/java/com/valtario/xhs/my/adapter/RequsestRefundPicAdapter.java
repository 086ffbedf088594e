package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.valtario.xhs.R;
import com.valtario.xhs.utils.GlideUtil;

import java.io.File;
import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class RequsestRefundPicAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    /**
     * Same list handed to the superclass; kept here so getItemCount can cap what is shown.
     */
    private ArrayList<String> mRequestRefunPicPaths;

    public RequsestRefundPicAdapter(Context context, ArrayList<String> requestRefunPicPaths) {
        super(R.layout.request_refund_pic_item, requestRefunPicPaths);
        mContext = context;
        mRequestRefunPicPaths = requestRefunPicPaths;
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three. With five paths only indices 0 to 2 are bound, so an "add" null
        // placed after three pictures is never shown.
        return mRequestRefunPicPaths.size() > 3 ? 3 : mRequestRefunPicPaths.size();
    }

    @Override
    protected void bindView(BaseByViewHolder<String> holder, final String item, final int position) {
        final RelativeLayout rl_request_refund_pic = holder.getView(R.id.rl_request_refund_pic);
        final ImageView iv_request_refund_pic = holder.getView(R.id.iv_request_refund_pic);
        final ImageView iv_request_refund_pic_del = holder.getView(R.id.iv_request_refund_pic_del);
        LinearLayout ll_request_refund_add = holder.getView(R.id.ll_request_refund_add);

        // Null marks the add slot: the picture frame and delete icon are hidden and the add layout
        // is shown. The else branch sets all three views the other way, so a recycled row never
        // keeps the previous row's mix.
        if (item == null) {
            rl_request_refund_pic.setVisibility(View.GONE);
            ll_request_refund_add.setVisibility(View.VISIBLE);
            iv_request_refund_pic_del.setVisibility(View.GONE);
        } else {
            rl_request_refund_pic.setVisibility(View.VISIBLE);
            ll_request_refund_add.setVisibility(View.GONE);
            iv_request_refund_pic_del.setVisibility(View.VISIBLE);

            // Checks for the text anywhere in the string, not only as a prefix.
            if (item.contains("https://")) {
                GlideUtil.displayCenterCropRoundImage(mContext, item, 4, iv_request_refund_pic);
            } else {
                // The authority is the package name plus ".fileProvider", which must match the
                // provider declared for the app. A path outside that provider's configured roots
                // makes getUriForFile throw IllegalArgumentException.
                Uri imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", new File(item));
                GlideUtil.displayCenterCropRoundImage(mContext, imageUri, 4, iv_request_refund_pic);
            }
        }

        // Registered for every row, including the add tile where the icon is hidden.
        holder.addOnClickListener(R.id.iv_request_refund_pic_del);//删除
    }
}
