/*
 * Renders each CMS content row as its own horizontal list, built from that row's line items by a
 * new CmsLineAdapter.
 */
package com.valtario.xhs.choose.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtario.xhs.R;
import com.valtario.xhs.choose.bean.CmsPageContentBean;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class CmsAdapter extends BaseRecyclerAdapter<CmsPageContentBean> {

    private Context mContext;

    public CmsAdapter(Context context, List<CmsPageContentBean> data) {
        super(R.layout.cms_item, data);
        this.mContext = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<CmsPageContentBean> holder, CmsPageContentBean data, int position) {
        ByRecyclerView cmsLineRecyclerView = holder.getView(R.id.brv_cms_line);
        ArrayList<CmsPageContentBean.LineItemBean> line = data.getLine();
        // A fresh inner adapter and layout manager are created on every bind, so a recycled row
        // drops its old contents and shows only the current row's line items.
        CmsLineAdapter cmsLineAdapter = new CmsLineAdapter(mContext, line);
        cmsLineRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cmsLineRecyclerView.setAdapter(cmsLineAdapter);
        // Turning off nested scrolling keeps the inner list out of the parent's nested scroll
        // handling.
        cmsLineRecyclerView.setNestedScrollingEnabled(false);
    }
}
