package me.jingbin.library.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Stand-in for ByRecyclerView's grid spacing (library not served by any reachable registry), written
 * from its callers in this app: equal gaps between the columns and rows of a grid or staggered grid,
 * also on the outer edges when includeEdge is set, and none for the leading and trailing rows named
 * by setNoShowSpace (e.g. a header).
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    private final boolean mIncludeEdge;
    private int mNoShowStart;
    private int mNoShowEnd;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    public GridSpaceItemDecoration setNoShowSpace(int startFromSize, int endFromSize) {
        mNoShowStart = startFromSize;
        mNoShowEnd = endFromSize;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < mNoShowStart || position >= state.getItemCount() - mNoShowEnd) {
            return;
        }
        int index = position - mNoShowStart;
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) params;
            if (staggeredParams.isFullSpan()) {
                return;
            }
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            column = staggeredParams.getSpanIndex() >= 0 ? staggeredParams.getSpanIndex() : index % spanCount;
        } else if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            column = index % spanCount;
        }
        if (mIncludeEdge) {
            outRect.left = mSpacing - column * mSpacing / spanCount;
            outRect.right = (column + 1) * mSpacing / spanCount;
            if (index < spanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            outRect.left = column * mSpacing / spanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
            if (index >= spanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
