package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for FlowLayout's TagFlowLayout (library not served by any reachable registry), written
 * from its callers in this app: one child per tag, made by its TagAdapter. The adapters handle their
 * own clicks and selection.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mTagFlowLayout = this;
        addTagViews();
    }

    @SuppressWarnings("unchecked")
    void addTagViews() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            addView(mTagAdapter.getView(this, i, mTagAdapter.getItem(i)));
        }
    }
}
