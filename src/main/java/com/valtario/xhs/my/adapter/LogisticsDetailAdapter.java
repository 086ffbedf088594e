/*
 * Draws a vertical logistics timeline with one trace per row. The row at position 0 is marked as
 * the current step: red text, no connecting line above it, and the current-progress icon. Every
 * later row uses black text, a gray dot and a line linking it to the row above.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.my.bean.TryUserOrderListResultBean;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class LogisticsDetailAdapter extends BaseRecyclerAdapter<TryUserOrderListResultBean.TraceListBean>
{
    private Context mContext;

    public LogisticsDetailAdapter(Context mContext, ArrayList<TryUserOrderListResultBean.TraceListBean> data)
    {
        super(R.layout.logistics_detail_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(BaseByViewHolder<TryUserOrderListResultBean.TraceListBean> holder,
                            TryUserOrderListResultBean.TraceListBean bean, final int position)
    {
        TextView tv_logistics_time = holder.getView(R.id.tv_logistics_time);
        TextView tv_logistics_content = holder.getView(R.id.tv_logistics_content);
        View v_logistics_detail_item_top_line = holder.getView(R.id.v_logistics_detail_item_top_line);
        View v_logistics_detail_item_point = holder.getView(R.id.v_logistics_detail_item_point);

        String time = bean.getTime();
        String content = bean.getContent();

        tv_logistics_time.setText(time);
        tv_logistics_content.setText(content);
        // Only position 0 gets the red color. All other rows are reset to black, so recycled rows
        // do not keep the highlight.
        tv_logistics_content.setTextColor(position == 0 ?
                mContext.getResources().getColor(R.color.red_call_service) : mContext.getResources().getColor(R.color.black_33));

        // The line above the dot is hidden for the first row because nothing sits above it to
        // connect to.
        v_logistics_detail_item_top_line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        v_logistics_detail_item_point.setBackgroundResource(position == 0 ?
                R.drawable.icon_logistics_curr_progress : R.drawable.icon_logistics_gray_point);
    }
}
