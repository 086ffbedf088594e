/*
 * Draws a horizontal progress track of service nodes, each made of a left line, a point and a
 * right line, and a label. The current index comes from getCurrProgressIndex, which rescans the
 * whole node list on every bind. Status changes in that list therefore show up after a rebind.
 * Nodes before the current one are drawn blue. The current node uses its own icon and has a gray
 * right line. Later nodes are gray.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.my.bean.ServiceDetailResultBean;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class ServiceDetailProgressAdapter extends BaseRecyclerAdapter<ServiceDetailResultBean.ProgressNodeItem> {
    private Context mContext;
    /**
     * Same list given to the superclass; getCurrProgressIndex reads its statuses to find the
     * current node.
     */
    private ArrayList<ServiceDetailResultBean.ProgressNodeItem> mProgressNodeItems;

    public ServiceDetailProgressAdapter(Context context, ArrayList<ServiceDetailResultBean.ProgressNodeItem> progressNodeItems) {
        super(R.layout.service_detail_progress_item, progressNodeItems);
        mContext = context;
        mProgressNodeItems = progressNodeItems;
    }

    @Override
    protected void bindView(BaseByViewHolder<ServiceDetailResultBean.ProgressNodeItem> holder, final ServiceDetailResultBean.ProgressNodeItem item, final int position) {
        final View v_service_detail_progress_left_line = holder.getView(R.id.v_service_detail_progress_left_line);
        final View v_service_detail_progress_point = holder.getView(R.id.v_service_detail_progress_point);
        final View v_service_detail_progress_right_line = holder.getView(R.id.v_service_detail_progress_right_line);
        final TextView tv_service_detail_progress = holder.getView(R.id.tv_service_detail_progress);

        String name = item.getName();
        item.getStatus();
        // Recomputed for each row, so all rows in one pass agree on the same index.
        int currIndex = getCurrProgressIndex();

        tv_service_detail_progress.setText(OtherUtil.checkStr(name));

        // The first node hides its left line and the last node hides its right line. INVISIBLE
        // rather than GONE keeps each point at the same horizontal spot. In a single-node list
        // position 0 takes the first branch, so its right line stays visible.
        if (position == 0) {
            v_service_detail_progress_left_line.setVisibility(View.INVISIBLE);
            v_service_detail_progress_right_line.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            v_service_detail_progress_left_line.setVisibility(View.VISIBLE);
            v_service_detail_progress_right_line.setVisibility(View.INVISIBLE);
        } else {
            v_service_detail_progress_left_line.setVisibility(View.VISIBLE);
            v_service_detail_progress_right_line.setVisibility(View.VISIBLE);
        }

        // Example: statuses ["1","1","0","0"] give currIndex 2. Rows 0 and 1 take the blue branch,
        // row 2 the current branch and row 3 the gray branch.
        if (position > currIndex) {
            tv_service_detail_progress.setTextColor(mContext.getResources().getColor(R.color.gray_9A928E));
            v_service_detail_progress_point.setBackgroundResource(R.drawable.gray_9a928e_stroke_circle);
            v_service_detail_progress_left_line.setBackgroundColor(mContext.getResources().getColor(R.color.gray_9A928E));
            v_service_detail_progress_right_line.setBackgroundColor(mContext.getResources().getColor(R.color.gray_9A928E));
        } else if (position < currIndex) {
            tv_service_detail_progress.setTextColor(mContext.getResources().getColor(R.color.black_33));
            v_service_detail_progress_point.setBackgroundResource(R.drawable.blue_2a6e3f_stroke_circle);
            v_service_detail_progress_left_line.setBackgroundColor(mContext.getResources().getColor(R.color.blue_2A6E3F));
            v_service_detail_progress_right_line.setBackgroundColor(mContext.getResources().getColor(R.color.blue_2A6E3F));
        } else {
            tv_service_detail_progress.setTextColor(mContext.getResources().getColor(R.color.blue_2A6E3F));
            v_service_detail_progress_point.setBackgroundResource(R.drawable.icon_service_detail_curr_progress);
            v_service_detail_progress_left_line.setBackgroundColor(mContext.getResources().getColor(R.color.blue_2A6E3F));
            // The current node's right line is gray, so the track turns gray from that point on.
            v_service_detail_progress_right_line.setBackgroundColor(mContext.getResources().getColor(R.color.gray_9A928E));
        }
    }

    // The current node follows the last node whose status is "1"
    private int getCurrProgressIndex() {
        // Stays -1 when no status is "1". The step below then moves it to 0, the first node.
        int index = -1;

        // Scans from the end, so the first match is the last "1", whatever comes before it:
        // ["1","0","1","0"] stops at i = 2.
        for (int i = mProgressNodeItems.size() - 1; i >= 0; i--) {
            if (!mProgressNodeItems.get(i).getStatus().equals("1")) {
                continue;
            }
            index = i;
            break;
        }

        // Steps past the last completed node but never beyond the final index. With four nodes all
        // "1", index stays 3, so the last node becomes current. An empty list leaves -1.
        if (index < mProgressNodeItems.size() - 1) {
            index++;
        }

        return index;
    }
}
