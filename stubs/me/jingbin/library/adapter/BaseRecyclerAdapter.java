package me.jingbin.library.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stand-in for ByRecyclerView's single-layout adapter (library not served by any reachable
 * registry), written from its callers in this app: every row uses the one layout, bound by bindView.
 */
public abstract class BaseRecyclerAdapter<T> extends BaseByRecyclerViewAdapter<T, BaseByViewHolder<T>> {
    private final int mLayoutId;

    public BaseRecyclerAdapter(@LayoutRes int layoutId, List<T> data) {
        super(data);
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseByViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseByViewHolder<T>(parent, mLayoutId) {
            @Override
            protected void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position) {
                bindView(holder, bean, position);
            }
        };
    }

    protected abstract void bindView(BaseByViewHolder<T> holder, T bean, int position);
}
