/*
 * RecyclerView subclass with only the two standard constructors and no added behaviour, so it acts
 * exactly like a RecyclerView.
 */
package com.valtario.xhs.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * cms卡片内的商品/测评列表
 */
public class CmsRecyclerView extends RecyclerView {

    public CmsRecyclerView(Context context) {
        super(context);
    }

    public CmsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
