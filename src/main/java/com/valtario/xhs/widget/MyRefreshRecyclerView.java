/*
 * Extends ByRecyclerView, which supplies the refresh and load-more behavior, with one helper that
 * puts an empty full-width view in as a header row.
 */
package com.valtario.xhs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import me.jingbin.library.ByRecyclerView;

/**
 * 带刷新、加载更多的列表
 */
public class MyRefreshRecyclerView extends ByRecyclerView {

    public MyRefreshRecyclerView(Context context) {
        // Null attributes go to the super constructor, as for a view created in code.
        super(context, null);
    }

    public MyRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加一个空白头部，调用方的分割线据此跳过1个头部
     */
    public void addHeadView(Context context) {
        View headView = new View(context);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addHeaderView(headView);
    }
}
