/*
 * Shows the user agreement text with tappable links and reports the user's choice as a boolean.
 * The text comes from OtherUtil as a spannable. The TextView gets a link movement method and a
 * transparent highlight so the embedded links react to taps without a colored press box. Neither
 * button closes the dialog; the caller decides when to call hideUserAgreementDialog.
 */
package com.valtario.xhs.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.my.presenter.impl.OnUserAgreementDialogClickListener;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

public class UserAgreementDialog {

    @BindView(R.id.tv_user_agreement_desc)
    TextView mTv_user_agreement_desc;

    private Context mContext;
    /**
     * Created once in the constructor and reused by every show call.
     */
    private AlertDialog mUserAgreementDialog;

    /**
     * Called with no null check, so the constructor must receive a non-null listener.
     */
    private OnUserAgreementDialogClickListener mOnUserAgreementDialogClickListener;

    public UserAgreementDialog(Context context, OnUserAgreementDialogClickListener onUserAgreementDialogClickListener) {
        mContext = context;
        mUserAgreementDialog = new AlertDialog.Builder(mContext).create();
        mOnUserAgreementDialogClickListener = onUserAgreementDialogClickListener;
    }

    public void showUserAgreementDialog() {
        View view = View.inflate(mContext, R.layout.user_agreement_dialog_view, null);
        ButterKnife.bind(this, view);

        SpannableStringBuilder spannableStringBuilder = OtherUtil.getDialogUserAgreement(mContext);
        // Without LinkMovementMethod, the clickable spans in the text would ignore taps.
        mTv_user_agreement_desc.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from showing a colored box behind it.
        mTv_user_agreement_desc.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
        mTv_user_agreement_desc.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        // Being cancelable lets the back key close the dialog without calling the listener, so
        // neither choice is reported in that case.
        mUserAgreementDialog.setCancelable(true);
        // show() runs before setContentView so the AlertDialog's own content setup does not
        // replace this view.
        mUserAgreementDialog.show();
        mUserAgreementDialog.setContentView(view);
        Window window = mUserAgreementDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.72);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }

    @OnClick({R.id.tv_user_agreement_agree,
            R.id.tv_user_agreement_disagree})
    public void click(View view) {
        //防止重复点击
        if (PreventFastClickUtil.isFastClick()) return;
        // Agree sends true and disagree sends false. Both leave the dialog open.
        switch (view.getId()) {
            case R.id.tv_user_agreement_agree:
                mOnUserAgreementDialogClickListener.onUserAgreementDialogClick(true);
                break;
            case R.id.tv_user_agreement_disagree:
                mOnUserAgreementDialogClickListener.onUserAgreementDialogClick(false);
                break;
        }
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    public void hideUserAgreementDialog() {
        if (mUserAgreementDialog != null && mUserAgreementDialog.isShowing()) {
            mUserAgreementDialog.dismiss();
        }
    }
}
