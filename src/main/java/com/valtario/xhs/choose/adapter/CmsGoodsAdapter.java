/*
 * Shows a list of image URLs, each in a cell whose width is fixed by the caller and whose height
 * follows the loaded image.
 */
package com.valtario.xhs.choose.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valtario.xhs.R;
import com.valtario.xhs.utils.GlideUtil;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class CmsGoodsAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Cell width in pixels, given by the caller and applied to every cell.
     */
    private int mItemWidth;
    private Context mContext;

    public CmsGoodsAdapter(Context context, int width, List<String> data) {
        super(R.layout.cms_goods_item, data);
        this.mContext = context;
        this.mItemWidth = width;
    }

    @Override
    protected void bindView(BaseByViewHolder<String> holder, String data, int position) {
        RelativeLayout relativeLayout = holder.getView(R.id.rv_cms_goods_item);
        ImageView imageView = holder.getView(R.id.iv_cms_goods_item);
        // The cast needs the RelativeLayout to be the item view itself, since only a direct
        // RecyclerView child carries these params; the height is reset to wrap content so the
        // image decides it.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.width = mItemWidth;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        relativeLayout.setLayoutParams(layoutParams);
        GlideUtil.displayView(mContext, data, imageView);
    }
}
