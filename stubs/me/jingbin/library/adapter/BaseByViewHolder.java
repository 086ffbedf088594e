package me.jingbin.library.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jingbin.library.ByRecyclerView;

/**
 * Stand-in for ByRecyclerView's view holder (library not served by any reachable registry), written
 * from its callers in this app: it inflates its layout, finds child views by id, and routes clicks on
 * the children given to addOnClickListener to the ByRecyclerView's OnItemChildClickListener with the
 * position in the data.
 */
public abstract class BaseByViewHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseByViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    protected abstract void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position);

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public BaseByViewHolder<T> addOnClickListener(@IdRes int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(itemView.getParent() instanceof ByRecyclerView) || getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ByRecyclerView recyclerView = (ByRecyclerView) itemView.getParent();
                    ByRecyclerView.OnItemChildClickListener listener = recyclerView.getOnItemChildClickListener();
                    if (listener != null) {
                        listener.onItemChildClick(v, getAdapterPosition() - recyclerView.getHeaderViewCount());
                    }
                }
            });
        }
        return this;
    }
}
