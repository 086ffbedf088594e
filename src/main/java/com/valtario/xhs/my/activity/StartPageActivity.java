/*
 * Splash screen that opens the main activity after a short delay, gated on a stored agreement
 * flag. If the "is_agree_agreement" preference is already true, the timer starts at once.
 * Otherwise the agreement dialog is shown, and its callback either saves the flag and starts the
 * timer or closes the activity. onDestroy cancels the timer so onFinish cannot launch the main
 * screen after the splash is gone.
 */
package com.valtario.xhs.my.activity;

import android.os.CountDownTimer;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.dialog.UserAgreementDialog;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.my.presenter.impl.OnUserAgreementDialogClickListener;
import com.valtario.xhs.utils.SPUtil;

public class StartPageActivity extends BaseActivity implements OnUserAgreementDialogClickListener {

    private UserAgreementDialog mUserAgreementDialog;
    /**
     * With 2000 ms total and 1000 ms ticks, onFinish runs about two seconds after start, and
     * onTick does nothing.
     */
    private CountDownTimer myCountDownTimer = new CountDownTimer(2000, 1000) {   // 总时长、计时间隔（毫秒）
        @Override
        public void onTick(long millisUntilFinished) {   //（每间隔一秒后执行）
        }

        @Override
        public void onFinish() {
            startActivity(MainActivity.class);
            // Finishing removes the splash, so going back from the main screen does not return
            // here.
            finish();
        }
    };

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        mUserAgreementDialog = new UserAgreementDialog(this, this);
        boolean isAgreeUserAgreement = SPUtil.getSPUtils(this).getBoolean("is_agree_agreement", false);
        if (isAgreeUserAgreement) {
            myCountDownTimer.start();
        } else {
            mUserAgreementDialog.showUserAgreementDialog();
        }
    }

    @Override
    protected void onDestroy() {
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onUserAgreementDialogClick(boolean isAgreeUserAgreement) {
        mUserAgreementDialog.hideUserAgreementDialog();
        if (isAgreeUserAgreement) {
            SPUtil.getSPUtils(this).save("is_agree_agreement", true);
            myCountDownTimer.start();
        } else {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_page;
    }
}
