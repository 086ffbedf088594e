package com.xj.marqueeview.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Stand-in for MarqueeView's item holder (library not served by any reachable registry), written
 * from its callers in this app: finds the item's child views by id.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
