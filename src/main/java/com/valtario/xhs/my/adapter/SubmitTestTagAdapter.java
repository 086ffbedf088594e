/*
 * Multi-select tags for a flow layout. Each option is inflated fresh on every getView call, with
 * its background chosen by isCheck. A tap toggles only that option and asks the TagAdapter to
 * redraw. Other options stay as they are, unlike the single-choice option list.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.choose.bean.TestDetailResultBean.SubmitTestProblemOptionBean;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;

public class SubmitTestTagAdapter extends TagAdapter<SubmitTestProblemOptionBean> {
    private Context mContext;
    private ArrayList<SubmitTestProblemOptionBean> mSubmitTestProblemOptionBeans;

    public SubmitTestTagAdapter(Context context, ArrayList<SubmitTestProblemOptionBean> options) {
        super(options);
        mContext = context;
        mSubmitTestProblemOptionBeans = options;
    }

    @Override
    public View getView(FlowLayout parent, int position, final SubmitTestProblemOptionBean submitTestProblemOptionBean) {
        // Inflated with a null parent on every call, so views are not reused between redraws.
        View view = View.inflate(mContext, R.layout.test_tag_item, null);
        RelativeLayout rl_test_tag_item = view.findViewById(R.id.rl_test_tag_item);
        TextView tv_test_tag = view.findViewById(R.id.tv_test_tag);

        String optionName = submitTestProblemOptionBean.getOptionName();
        // Captured when the view is built. Because notifyDataChanged rebuilds the views with the
        // new value, each tap flips the current state: false becomes true, and a later tap on the
        // redrawn tag sets it back to false.
        final boolean isCheck = submitTestProblemOptionBean.isCheck();

        tv_test_tag.setText(OtherUtil.checkStr(optionName));
        rl_test_tag_item.setBackgroundResource(isCheck ? R.drawable.orange_gray_stroke_10_fillet : R.drawable.orange_gray_10_fillet);

        tv_test_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps before the flag flips, so a double tap does not toggle
                // twice.
                if (PreventFastClickUtil.isFastClick()) {
                    return;
                }

                submitTestProblemOptionBean.setCheck(!isCheck);
                SubmitTestTagAdapter.this.notifyDataChanged();
            }
        });

        return view;
    }
}
