/*
 * Binds a list of evaluation cards, setting each card's root to a width fixed at construction and
 * to a wrap-content height.
 */
package com.valtario.xhs.choose.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valtario.xhs.R;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class CmsTestAdapter extends BaseRecyclerAdapter<String> {

    private int mItemWidth;
    private Context mContext;

    /**
     * The width is either a pixel value computed by CmsLineAdapter for horizontal rows or
     * LinearLayout.LayoutParams.MATCH_PARENT for vertical lists.
     */
    public CmsTestAdapter(Context context, int mItemWidth, List<String> data) {
        super(R.layout.cms_test_item, data);
        this.mItemWidth = mItemWidth;
    }

    @Override
    protected void bindView(BaseByViewHolder<String> holder, String item, int position) {
        RelativeLayout rlCmsTest = holder.getView(R.id.rl_cms_test_item);
        ImageView ivCmsTest = holder.getView(R.id.iv_cms_test_item);
        // The card's root must sit directly in the RecyclerView, so its params cast to
        // RecyclerView.LayoutParams. Only the size is set here, and the string item is not read.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rlCmsTest.getLayoutParams();
        layoutParams.width = mItemWidth;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        rlCmsTest.setLayoutParams(layoutParams);
    }
}
