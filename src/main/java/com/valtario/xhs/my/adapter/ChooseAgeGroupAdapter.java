/*
 * Shows a list of age-group strings as tappable rows, each displaying the string with "后"
 * appended. A tap hands the raw string to the listener's onChooseAgeGroupClick, unless
 * PreventFastClickUtil reports the tap as too quick. ViewHolder gets its TextView through
 * ButterKnife, which uses the matching binding class.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtario.xhs.R;
import com.valtario.xhs.my.presenter.impl.OnChooseDfItemClickListener;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.ArrayList;

public class ChooseAgeGroupAdapter extends RecyclerView.Adapter<ChooseAgeGroupAdapter.ViewHolder>
{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> mAgeGroups;
    private OnChooseDfItemClickListener mOnChooseDfItemClickListener;

    public ChooseAgeGroupAdapter(Context mContext, ArrayList<String> mAgeGroups,
                                 OnChooseDfItemClickListener mOnChooseDfItemClickListener)
    {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
        this.mAgeGroups = mAgeGroups;
        this.mOnChooseDfItemClickListener = mOnChooseDfItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = mLayoutInflater.inflate(R.layout.choose_age_group_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i)
    {
        String ageGroup = mAgeGroups.get(i);
        // Example: "90" is shown as "90后", while the listener later receives just "90".
        viewHolder.tv_choose_age_group.setText(ageGroup + "后");

        // A new listener is set on every bind and captures this row's string. A recycled view
        // therefore always reports the item it currently shows.
        viewHolder.tv_choose_age_group.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 快速点击
                if (PreventFastClickUtil.isFastClick()) return;

                mOnChooseDfItemClickListener.onChooseAgeGroupClick(ageGroup);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // The row count reads the caller's list directly, so changes to that list appear only
        // after the adapter is notified.
        return mAgeGroups.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_choose_age_group)
        TextView tv_choose_age_group;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
