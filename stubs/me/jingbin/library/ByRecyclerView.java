/*
 * Wraps the caller's adapter so that header rows and a state row come first. Unlike the library's
 * ByRecyclerView, it adds no pull-to-refresh header row and no load-more footer row, so refresh
 * and load-more exist here only as flags and listener calls.
 */
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

/**
 * Stand-in for ByRecyclerView's RecyclerView (library not served by any reachable registry), written
 * from its callers in this app. The caller's adapter is wrapped in one that puts the header views
 * first and, while the adapter has no items, the state view after them. Item and child clicks give
 * the position in the data (headers not counted). Load-more fires once when a scroll brings the last
 * row into view, and again only after loadMoreComplete() or loadMoreFail(); loadMoreEnd() stops it
 * until the next setRefreshing(false). setRefreshing(true) runs the refresh listener on the next
 * frame.
 */
public class ByRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = -10000;
    private static final int TYPE_STATE = -20000;

    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final WrapAdapter mWrapAdapter = new WrapAdapter();
    private Adapter mAdapter;
    private View mStateView;
    private boolean mStateViewEnabled;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mLoadMoreEnd;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnRefreshListener mOnRefreshListener;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter == null ? null : mWrapAdapter);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        mWrapAdapter.notifyDataSetChanged();
    }

    public int getHeaderViewCount() {
        return mHeaderViews.size();
    }

    public void setStateView(@LayoutRes int layoutId) {
        setStateView(LayoutInflater.from(getContext()).inflate(layoutId, new FrameLayout(getContext()), false));
    }

    /**
     * Also enables the state view: it shows while the adapter has no items.
     */
    public void setStateView(View view) {
        mStateView = view;
        mStateViewEnabled = true;
        mWrapAdapter.notifyDataSetChanged();
    }

    public void setStateViewEnabled(boolean enabled) {
        mStateViewEnabled = enabled;
        mWrapAdapter.notifyDataSetChanged();
    }

    /**
     * Only records the flag and posts the listener; no refresh header is shown or animated here,
     * unlike the library's ByRecyclerView.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !mRefreshing && mOnRefreshListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    mOnRefreshListener.onRefresh();
                }
            });
        }
        if (!refreshing) {
            mLoadMoreEnd = false;
        }
        mRefreshing = refreshing;
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    public void loadMoreFail() {
        mLoadingMore = false;
    }

    /**
     * No footer row shows the loading or end-of-list state here; only the flags change, unlike the
     * library's ByRecyclerView.
     */
    public void loadMoreEnd() {
        mLoadingMore = false;
        mLoadMoreEnd = true;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if ((dx == 0 && dy == 0) || mOnLoadMoreListener == null || mLoadingMore || mLoadMoreEnd
                || mAdapter == null || mAdapter.getItemCount() == 0) {
            return;
        }
        int last = -1;
        for (int i = 0; i < getChildCount(); i++) {
            last = Math.max(last, getChildAdapterPosition(getChildAt(i)));
        }
        if (last == mWrapAdapter.getItemCount() - 1) {
            mLoadingMore = true;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        mWrapAdapter.notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * Read by BaseByViewHolder.addOnClickListener when one of its child views is clicked.
     */
    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Headers and the state view take the whole row, also in a staggered grid.
     */
    private ViewHolder fullRowHolder(View view, int height) {
        if (view.getLayoutParams() != null) {
            height = view.getLayoutParams().height;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params =
                    new StaggeredGridLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, height);
            params.setFullSpan(true);
            view.setLayoutParams(params);
        } else {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        return new ViewHolder(view) {
        };
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private boolean showsStateView() {
            return mStateViewEnabled && mStateView != null && mAdapter.getItemCount() == 0;
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + (showsStateView() ? 1 : mAdapter.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderViews.size()) {
                return TYPE_HEADER + position;
            }
            return showsStateView() ? TYPE_STATE : mAdapter.getItemViewType(position - mHeaderViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_STATE) {
                return fullRowHolder(new FrameLayout(parent.getContext()), LayoutParams.MATCH_PARENT);
            }
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
                return fullRowHolder(mHeaderViews.get(viewType - TYPE_HEADER), LayoutParams.WRAP_CONTENT);
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            int viewType = holder.getItemViewType();
            if (viewType == TYPE_STATE) {
                FrameLayout box = (FrameLayout) holder.itemView;
                box.removeAllViews();
                if (mStateView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mStateView.getParent()).removeView(mStateView);
                }
                box.addView(mStateView);
                return;
            }
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
                return;
            }
            if (mOnItemClickListener != null) {
                // Set before the adapter binds, so a click listener the adapter sets on the row wins.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null && holder.getAdapterPosition() != NO_POSITION) {
                            mOnItemClickListener.onClick(v, holder.getAdapterPosition() - mHeaderViews.size());
                        }
                    }
                });
            }
            mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
        }
    }
}
