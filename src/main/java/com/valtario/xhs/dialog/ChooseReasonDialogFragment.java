/*
 * Shows a title and a list of reasons in a dialog. Tapping a reason makes it the only checked one,
 * reports the order id, reason text and type to the listener, and closes the dialog. The reasons
 * are the caller's own list, so the check flags changed here are visible to the caller. setOrderId
 * has to be called before a reason is picked, or the listener receives a null order id.
 */
package com.valtario.xhs.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.dialog_framgnet.BaseDialogFragment;
import com.valtario.xhs.my.adapter.ChooseReasonAdapter;
import com.valtario.xhs.my.bean.ReasonBean;
import com.valtario.xhs.my.presenter.impl.OnChooseReasonItemClickListener;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;

/**
 * 选择原因弹框
 */
@SuppressLint("ValidFragment")
public class ChooseReasonDialogFragment extends BaseDialogFragment implements ByRecyclerView.OnItemClickListener {

    @BindView(R.id.tv_cancel_reason_title)
    TextView mTv_cancel_reason_title;

    @BindView(R.id.brv_calcel_reason)
    ByRecyclerView mBrv_calcel_reason;

    /**
     * Same list instance as the constructor argument; the adapter reads it and onClick changes its
     * check flags.
     */
    private ArrayList<ReasonBean> mCancelReasons;
    private ChooseReasonAdapter mChooseReasonAdapter;

    private String mCancelReasonTitle;

    private OnChooseReasonItemClickListener mOnChooseReasonItemClickListener;

    /**
     * Passed unchanged to the listener; null unless setOrderId has run.
     */
    private String mOrderId;

    @Override
    protected View initView() {
        return View.inflate(mContext, R.layout.choose_reason_view, null);
    }

    public ChooseReasonDialogFragment(String cancelReasonTitle,
                                      ArrayList<ReasonBean> cancelReasons,OnChooseReasonItemClickListener onChooseReasonItemClickListener) {
        this.mCancelReasonTitle = cancelReasonTitle;
        this.mCancelReasons = cancelReasons;
        this.mOnChooseReasonItemClickListener = onChooseReasonItemClickListener;
    }

    @Override
    protected void init() {
        super.init();
        mTv_cancel_reason_title.setText(mCancelReasonTitle);

        mChooseReasonAdapter = new ChooseReasonAdapter(mCancelReasons);
        mBrv_calcel_reason.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBrv_calcel_reason.setAdapter(mChooseReasonAdapter);
        mBrv_calcel_reason.setOnItemClickListener(this);
    }

    @OnClick({R.id.iv_close})
    public void click(View view) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close: //关闭按钮
                dismiss();
                break;
        }
    }

    /**
     * position indexes mCancelReasons directly, so it has to fall within the list.
     */
    @Override
    public void onClick(View holder, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }

        //设置选中状态
        int size = mCancelReasons.size();
        // Exactly one reason ends up checked; for example, tapping position 2 of 4 sets false,
        // false, true, false.
        for (int i = 0; i < size; i++) {
            ReasonBean reasonBean = mCancelReasons.get(i);
            reasonBean.setCheck(i == position);
        }
        mChooseReasonAdapter.notifyDataSetChanged();

        String reasonType = mCancelReasons.get(position).getType();
        String reasonStr = mCancelReasons.get(position).getReason();

        // The listener gets the order id first, then the reason text, then the type, in that
        // order.
        mOnChooseReasonItemClickListener.onChooseReasonItemClick(mOrderId,reasonStr,reasonType);

        dismiss();
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }
}
