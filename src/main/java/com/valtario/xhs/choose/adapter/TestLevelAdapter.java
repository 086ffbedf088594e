/*
 * Shows a list of test-level labels as RecyclerView rows, each row inflated from test_level_item.
 * Each row's view references come from a ViewHolder bound through ButterKnife. onBindViewHolder
 * sets the label text and also aligns each row's LinearLayout by its place in the list: the first
 * row to the left, the last to the right, and every other row centred.
 */
package com.valtario.xhs.choose.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtario.xhs.R;

import java.util.ArrayList;

public class TestLevelAdapter extends RecyclerView.Adapter<TestLevelAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the caller's own list, not a copy. Later changes to that list show only after the
     * adapter is notified.
     */
    private ArrayList<String> mTestLevels;

    public TestLevelAdapter(Context context, ArrayList<String> testLevels) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mTestLevels = testLevels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved against it.
        View inflate = mLayoutInflater.inflate(R.layout.test_level_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With three levels, position 0 is left-aligned, 2 is right-aligned and 1 is centred. With
        // a single level, position 0 is also size minus 1, but the first branch wins, so it goes
        // left.
        if (position == 0) {
            holder.ll_test_level.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        } else if (position == mTestLevels.size() - 1) {
            holder.ll_test_level.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        } else {
            holder.ll_test_level.setGravity(Gravity.CENTER);
        }
        holder.tv_test_level.setText(mTestLevels.get(position));
    }

    @Override
    public int getItemCount() {
        return mTestLevels.size();
    }

    /**
     * The fields are package-private so the ButterKnife binding class can assign them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_test_level)
        TextView tv_test_level;
        @BindView(R.id.ll_test_level)
        LinearLayout ll_test_level;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run in the constructor so both fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
