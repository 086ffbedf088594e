/*
 * Lists reason texts, each with a circle icon that is filled or empty depending on the bean's
 * check flag.
 */
package com.valtario.xhs.my.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.my.bean.ReasonBean;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class ChooseReasonAdapter extends BaseRecyclerAdapter<ReasonBean>
{
    private ArrayList<ReasonBean> mChooseReasons;

    public ChooseReasonAdapter(ArrayList<ReasonBean> data)
    {
        super(R.layout.choose_reason_item, data);
        mChooseReasons = data;
    }

    @Override
    protected void bindView(BaseByViewHolder<ReasonBean> holder, ReasonBean bean, int position)
    {
        String reason = bean.getReason();
        boolean check = bean.isCheck();

        TextView tv_cancel_reason = holder.getView(R.id.tv_cancel_reason);
        ImageView iv_reason_check_state = holder.getView(R.id.iv_reason_check_state);

        tv_cancel_reason.setText(reason);
        // The icon is chosen from isCheck on every bind. Changing a bean's flag and notifying the
        // adapter redraws that row with the new state.
        iv_reason_check_state.setImageResource(check ? R.drawable.icon_circle_selected : R.drawable.icon_circle_unselected);
    }


}
