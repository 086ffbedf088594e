/*
 * A single-choice list of options. Each row's label color and icon follow the option's isCheck
 * flag. Tapping any row sets that option checked, clears every other option in the shared list,
 * and redraws the whole list. Options named exactly "男" or "女" get their own icon pair. Every
 * other name uses a generic pair.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.choose.bean.TestDetailResultBean.SubmitTestProblemOptionBean;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class SubmitTestProblemOptionAdapter extends BaseRecyclerAdapter<SubmitTestProblemOptionBean> {
    private Context mContext;
    /**
     * Same list passed to the superclass. onClick writes the selection flags into it, so the
     * caller's beans carry the chosen answer.
     */
    private ArrayList<SubmitTestProblemOptionBean> mSubmitTestProblemOptionBeans;

    public SubmitTestProblemOptionAdapter(Context context, ArrayList<SubmitTestProblemOptionBean> options) {
        super(R.layout.submit_test_problem_option_item, options);
        mContext = context;
        mSubmitTestProblemOptionBeans = options;
    }

    @Override
    protected void bindView(BaseByViewHolder<SubmitTestProblemOptionBean> holder, final SubmitTestProblemOptionBean item, final int position) {
        LinearLayout ll_submit_test_problem_option_item = holder.getView(R.id.ll_submit_test_problem_option_item);
        TextView tv_submit_test_problem_option = holder.getView(R.id.tv_submit_test_problem_option);
        ImageView iv_submit_test_problem_option = holder.getView(R.id.iv_submit_test_problem_option);

        String optionName = item.getOptionName();
        boolean isCheck = item.isCheck();

        tv_submit_test_problem_option.setText(OtherUtil.checkStr(optionName));
        // Color is set for both states, so a recycled row does not keep an old highlight.
        tv_submit_test_problem_option.setTextColor(isCheck ? mContext.getResources().getColor(R.color.orange_end_color)
                : mContext.getResources().getColor(R.color.black_33));

        if (optionName.equals("男")) {
            iv_submit_test_problem_option.setImageResource(isCheck ? R.drawable.icon_body_selected : R.drawable.icon_body_normal);
        } else if (optionName.equals("女")) {
            iv_submit_test_problem_option.setImageResource(isCheck ? R.drawable.icon_girl_selected : R.drawable.icon_girl_normal);
        } else {
            iv_submit_test_problem_option.setImageResource(isCheck ? R.drawable.icon_orange_sz : R.drawable.icon_submit_test_problem_option_normal);
        }

        ll_submit_test_problem_option_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: three options, tap at position 1, and the flags become false, true,
                // false. Tapping an already checked option leaves it checked, so a choice is never
                // cleared this way. position is the value captured at bind time.
                for (int i = 0, len = mSubmitTestProblemOptionBeans.size(); i < len; i++) {
                    SubmitTestProblemOptionBean testProblemOptionBean = mSubmitTestProblemOptionBeans.get(i);
                    testProblemOptionBean.setCheck(i == position);
                }
                // Rebinds every row so the previously checked option loses its highlight in the
                // same pass.
                notifyDataSetChanged();
            }
        });
    }
}
