/*
 * Drives the get-check-code button during a countdown: each tick disables it, grays it and shows
 * the whole seconds left, and on finish restores its label and re-enables it only when the account
 * field holds non-blank text.
 */
package com.valtario.xhs.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.valtario.xhs.R;

public class CheckCodeCountDownUtil extends CountDownTimer {
    private TextView mTv_get_check_code;
    private EditText mEt_account;

    public CheckCodeCountDownUtil(TextView tv_get_check_code, EditText et_account, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTv_get_check_code = tv_get_check_code;
        this.mEt_account = et_account;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long l) {
        mTv_get_check_code.setEnabled(false);
        // Integer division truncates, so 59400 ms left shows as 59S.
        mTv_get_check_code.setText(l / 1000 + "S");
        mTv_get_check_code.setBackgroundResource(R.drawable.gray_cc_circle);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFinish() {
        mTv_get_check_code.setText("获取验证码");
        // The text is trimmed, so an account field holding only spaces keeps the button disabled
        // and gray.
        if (TextUtils.isEmpty(mEt_account.getText().toString().trim())) {
            mTv_get_check_code.setEnabled(false);
            mTv_get_check_code.setBackgroundResource(R.drawable.gray_cc_circle);
        } else {
            mTv_get_check_code.setEnabled(true);
            mTv_get_check_code.setBackgroundResource(R.drawable.main_color_circle_bg);
        }
    }
}
