package me.jingbin.library.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ByRecyclerView's base adapter (library not served by any reachable registry), written
 * from its callers in this app: it holds the data list and has each holder bind its row.
 */
public abstract class BaseByRecyclerViewAdapter<T, K extends BaseByViewHolder> extends RecyclerView.Adapter<K> {
    private List<T> mData;

    public BaseByRecyclerViewAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.onBaseBindView(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }
}
