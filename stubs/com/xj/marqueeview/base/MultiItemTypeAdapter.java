package com.xj.marqueeview.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for MarqueeView's adapter (library not served by any reachable registry), written from
 * its callers in this app: gives MarqueeView one view per item.
 */
public abstract class MultiItemTypeAdapter<T> {
    protected Context mContext;
    protected List<T> mDatas;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract View getItemView(ViewGroup parent, int position);
}
