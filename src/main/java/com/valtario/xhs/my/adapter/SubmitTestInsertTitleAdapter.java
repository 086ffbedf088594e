/*
 * Lists insertable title strings as tappable chips. A tap passes the chip's own text to the
 * listener given at construction. A fast-click guard first drops rapid repeat taps. Every chip
 * gets a 16dp left margin, and only the last also gets a 16dp right margin, so the row ends with
 * the same inset it starts with.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.my.presenter.impl.OnSubmitTestInsertTitleClickListener;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class SubmitTestInsertTitleAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    /**
     * Must be non-null, because onClick calls it directly on every accepted tap.
     */
    private OnSubmitTestInsertTitleClickListener mOnSubmitTestInsertTitleClickListener;

    public SubmitTestInsertTitleAdapter(Context context, List<String> items, OnSubmitTestInsertTitleClickListener onSubmitTestInsertTitleClickListener) {
        super(R.layout.submit_test_insert_title_item, items);
        mContext = context;
        mOnSubmitTestInsertTitleClickListener = onSubmitTestInsertTitleClickListener;
    }

    @Override
    protected void bindView(BaseByViewHolder<String> holder, final String item, final int position) {
        final TextView tv_submit_test_insert_title = holder.getView(R.id.tv_submit_test_insert_title);
        tv_submit_test_insert_title.setText(item.toString());

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_submit_test_insert_title.getLayoutParams();

        // Both branches set both margins, so a recycled chip loses an earlier right margin. With
        // three titles, only position 2 gets the trailing 16dp.
        if (position == getItemCount() - 1) {
            lp.leftMargin = OtherUtil.dip2px(16);
            lp.rightMargin = OtherUtil.dip2px(16);
        } else {
            lp.leftMargin = OtherUtil.dip2px(16);
            lp.rightMargin = 0;
        }
        tv_submit_test_insert_title.setLayoutParams(lp);

        // A new listener is set on each bind and captures this row's item, so a recycled view
        // fires with its current text, not its old text.
        tv_submit_test_insert_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the guard reports a fast click, the tap is dropped entirely and the
                // listener is not called.
                if (PreventFastClickUtil.isFastClick()) {
                    return;
                }
                mOnSubmitTestInsertTitleClickListener.onSubmitTestInsertTitleClick(item.toString());
            }
        });
    }
}
