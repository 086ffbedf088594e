package me.jingbin.library.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ByRecyclerView's list divider (library not served by any reachable registry), written
 * from its callers in this app: a divider of the given size and colour after each row (below it in a
 * vertical list, right of it in a horizontal one), drawn inset by the given margins, and none for
 * the leading and trailing rows named by setNoShowDivider.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final Context mContext;
    private final int mOrientation;
    private final Paint mPaint = new Paint();
    private int mDividerSize;
    private float mMarginStart;
    private float mMarginEnd;
    private int mNoShowStart;
    private int mNoShowEnd;

    public SpacesItemDecoration(Context context, int orientation) {
        mContext = context;
        mOrientation = orientation;
    }

    public SpacesItemDecoration setParam(@ColorRes int colorRes, int dividerSize, float marginStart, float marginEnd) {
        mPaint.setColor(ContextCompat.getColor(mContext, colorRes));
        mDividerSize = dividerSize;
        mMarginStart = marginStart;
        mMarginEnd = marginEnd;
        return this;
    }

    public SpacesItemDecoration setNoShowDivider(int headerNoShowSize, int footerNoShowSize) {
        mNoShowStart = headerNoShowSize;
        mNoShowEnd = footerNoShowSize;
        return this;
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position >= mNoShowStart && position < state.getItemCount() - mNoShowEnd;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            return;
        }
        if (mOrientation == RecyclerView.HORIZONTAL) {
            outRect.right = mDividerSize;
        } else {
            outRect.bottom = mDividerSize;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            if (mOrientation == RecyclerView.HORIZONTAL) {
                canvas.drawRect(child.getRight(), child.getTop() + mMarginStart,
                        child.getRight() + mDividerSize, child.getBottom() - mMarginEnd, mPaint);
            } else {
                canvas.drawRect(child.getLeft() + mMarginStart, child.getBottom(),
                        child.getRight() - mMarginEnd, child.getBottom() + mDividerSize, mPaint);
            }
        }
    }
}
