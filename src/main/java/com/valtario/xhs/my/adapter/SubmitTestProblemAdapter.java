/*
 * Lists test questions. Each is numbered from its position and holds a nested five-column grid of
 * its options, built by SubmitTestProblemOptionAdapter. The selection state is stored in the
 * option beans themselves, so rebinding a question redraws the choices already made.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtario.xhs.R;
import com.valtario.xhs.choose.bean.TestDetailResultBean.DetailListItem;
import com.valtario.xhs.choose.bean.TestDetailResultBean.SubmitTestProblemOptionBean;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class SubmitTestProblemAdapter extends BaseRecyclerAdapter<DetailListItem> {
    private Context mContext;

    public SubmitTestProblemAdapter(Context context, List<DetailListItem> detailListItems) {
        super(R.layout.submit_test_problem_item, detailListItems);
        mContext = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<DetailListItem> holder, final DetailListItem item, final int position) {
        TextView tv_submit_test_problem = holder.getView(R.id.tv_submit_test_problem);
        RecyclerView rv_submit_test_problem_option = holder.getView(R.id.rv_submit_test_problem_option);

        String description = item.getDescription();
        ArrayList<SubmitTestProblemOptionBean> dimensionValueList = item.getDimensionValueList();

        // Numbering is one-based: position 0 shows "1." and position 2 shows "3." before the
        // description.
        tv_submit_test_problem.setText((position + 1) + "." + OtherUtil.checkStr(description));

        rv_submit_test_problem_option.setVisibility(View.VISIBLE);
        // A fresh adapter and GridLayoutManager are built on every bind. The nested adapter reads
        // and writes the same option list taken from the item, so its checks are kept on that
        // item.
        SubmitTestProblemOptionAdapter optionAdapter = new SubmitTestProblemOptionAdapter(mContext, dimensionValueList);
        rv_submit_test_problem_option.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv_submit_test_problem_option.setAdapter(optionAdapter);
    }
}
