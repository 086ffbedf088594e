package com.xj.marqueeview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for MarqueeView's single-layout adapter (library not served by any reachable registry),
 * written from its callers in this app: every item uses the one layout, filled by convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    private final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    public View getItemView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        convert(new ViewHolder(view), mDatas.get(position), position);
        return view;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
