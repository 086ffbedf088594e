/*
 * Shows test detail dimensions, one row each with a title, a progress bar and a nested grid of
 * level labels, and can collapse to the first three rows. getItemCount caps the count at three
 * unless mIsOpen is true. setIsOpen changes that flag and refreshes the whole list, and bindView
 * uses the current count to find the last row shown.
 */
package com.valtario.xhs.choose.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtario.xhs.R;
import com.valtario.xhs.choose.bean.TestDetailResultBean;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;
import java.util.Arrays;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class TestDetailIndexAdapter extends BaseRecyclerAdapter<TestDetailResultBean.DetailListItem> {
    private Context mContext;
    private boolean mIsOpen;
    private ArrayList<TestDetailResultBean.DetailListItem> mDetailListItems;

    public TestDetailIndexAdapter(Context context, boolean isOpen, ArrayList<TestDetailResultBean.DetailListItem> detailListItems) {
        super(R.layout.test_detail_index_item, detailListItems);

        mContext = context;
        mIsOpen = isOpen;
        mDetailListItems = detailListItems;
    }

    @Override
    protected void bindView(BaseByViewHolder<TestDetailResultBean.DetailListItem> holder, TestDetailResultBean.DetailListItem item, int position) {
        TextView tvTitle = holder.getView(R.id.tv_test_detail_index_title);
        ProgressBar percentageView = holder.getView(R.id.pb_test_detail_index);
        RecyclerView levelView = holder.getView(R.id.rv_test_level);
        LinearLayout llItem = holder.getView(R.id.ll_test_detail_index_item);

        // Reads from the list passed to the constructor by position rather than from the item
        // argument, so that list must match the adapter's data.
        TestDetailResultBean.DetailListItem detailListItem = mDetailListItems.get(position);
        String dimension = detailListItem.getDimension();
        String dimensionValue = detailListItem.getDimensionValue();
        String selectedDimensionRatio = detailListItem.getSelectedDimensionRatio();
        detailListItem.getWeightRatio();
        tvTitle.setText(OtherUtil.checkStr(dimension));
        ArrayList<String> labels = new ArrayList<>();
        // A comma-separated dimensionValue becomes one label per part. For example, "A,B,C" gives
        // three labels and a three-column grid, so all the labels sit on one row. A value with no
        // comma gives a single label.
        if (dimensionValue.contains(",")) {
            labels.addAll(Arrays.asList(dimensionValue.split(",")));
        } else {
            labels.add(dimensionValue);
        }
        // The ratio string is scaled to a percent and truncated, so "0.756" gives a progress of
        // 75. A non-numeric value makes parseDouble throw.
        percentageView.setProgress((int) (Double.parseDouble(selectedDimensionRatio) * 100));

        // A new level adapter and grid layout manager are made on every bind, with one column per
        // label.
        TestLevelAdapter testLevelAdapter = new TestLevelAdapter(mContext, labels);
        levelView.setLayoutManager(new GridLayoutManager(mContext, labels.size()));
        levelView.setAdapter(testLevelAdapter);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llItem.getLayoutParams();
        // Only the last row shown drops its bottom margin. When the list is collapsed with five
        // items, getItemCount is 3, so the row at position 2 gets 0 and the rows above it get 20
        // dp.
        if(position == getItemCount() - 1){
            layoutParams.bottomMargin = 0;
        }else{
            layoutParams.bottomMargin = OtherUtil.dip2px(20);
        }
        llItem.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // With five items, a closed list returns 3 and an open list returns 5. With three or fewer
        // items, the flag has no effect.
        if (mDetailListItems.size() > 3) {
            if (mIsOpen) {
                return mDetailListItems.size();
            } else {
                return 3;
            }
        } else {
            return mDetailListItems.size();
        }
    }

    public void setIsOpen(boolean isOpen) {
        mIsOpen = isOpen;
        // This makes the list ask getItemCount again and rebind every row, which also moves the
        // zero bottom margin to the new last row.
        notifyDataSetChanged();
    }

    public boolean isOpen() {
        return mIsOpen;
    }

}
