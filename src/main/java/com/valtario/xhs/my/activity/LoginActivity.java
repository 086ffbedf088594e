/*
 * Runs the phone-and-code login screen and the WeChat login screen, handing each network step to
 * LoginPresenter and reacting to its callbacks. Asking for an SMS code goes through a slider check
 * first. The code label asks the presenter for a slider, and getSliderVerifySucc shows the dialog.
 * onSliderVerifyComplete sends the drag value, and sliderVerifySucc then either requests the code
 * or fetches a new slider; getCheckCodeSucc starts the countdown. Both login paths end by saving
 * the returned token under "token" and closing the screen, and the login button's enabled state is
 * recomputed whenever either field or the agreement flag changes.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.dialog.SliderVerifyDialog;
import com.valtario.xhs.my.bean.SliderVerifyResult;
import com.valtario.xhs.my.presenter.LoginPresenter;
import com.valtario.xhs.my.presenter.impl.ILoginPresenter;
import com.valtario.xhs.my.presenter.impl.OnSliderVerifyCompleteListener;
import com.valtario.xhs.utils.CheckCodeCountDownUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.SPUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 描述：登录
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginPresenter.IView, OnSliderVerifyCompleteListener {

    @BindView(R.id.et_login_phone)
    EditText mEt_login_phone;
    @BindView(R.id.tv_login_get_check_code)
    TextView mTv_login_get_check_code;
    @BindView(R.id.et_login_check_code)
    EditText mEt_login_check_code;
    @BindView(R.id.iv_agreement_check_state)
    ImageView mIv_agreement_check_state;
    @BindView(R.id.tv_login_user_agreement)
    TextView mTv_login_user_agreement;
    @BindView(R.id.btn_login)
    Button mBtn_login;
    @BindView(R.id.iv_login_phone_clear)
    ImageView mIv_login_phone_clear;
    private CheckCodeCountDownUtil mTimeCountUtil;
    /**
     * Whether the user has ticked the agreement. It starts false, so the login button stays
     * disabled and WeChat login is refused until the icon is tapped.
     */
    private boolean mIsAgreeAgreement;
    /**
     * Created in initView with this activity as its listener, so slider drags and refresh taps
     * come back through onSliderVerifyComplete and onSliderVerifyRefreshClick.
     */
    private SliderVerifyDialog mSliderVerifyDialog;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @OnClick({R.id.iv_agreement_check_state, R.id.tv_login_get_check_code, R.id.btn_login, R.id.iv_title_bar_back, R.id.iv_login_phone_clear, R.id.ll_login_by_wx})
    public void click(View view) {
        // Taps that PreventFastClickUtil flags as too quick are dropped before any branch runs.
        if (PreventFastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_agreement_check_state://用户协议选择状态
                // The icon is picked from the old flag before it flips: if the agreement was
                // ticked, the unselected circle is shown, and the reverse.
                mIv_agreement_check_state.setImageResource(mIsAgreeAgreement ? R.drawable.icon_circle_unselected : R.drawable.icon_circle_selected);
                mIsAgreeAgreement = !mIsAgreeAgreement;
                changeBtnLoginState();
                break;
            case R.id.tv_login_get_check_code://获取验证码
                String telNumber = mEt_login_phone.getText().toString().trim();
                // Starts the slider step instead of asking for a code directly; the code is only
                // requested once sliderVerifySucc sees a passing result.
                mPresenter.getSliderVerify("1", telNumber);
                break;
            case R.id.btn_login://登录
                String phoneNumber = mEt_login_phone.getText().toString().trim();
                String checkCode = mEt_login_check_code.getText().toString().trim();
                // No agreement check is made here because changeBtnLoginState keeps this button
                // disabled unless the flag is set and both fields are non-empty.
                mPresenter.login(phoneNumber, checkCode, null, "0");
                break;
            case R.id.iv_login_phone_clear://清除手机号
                mEt_login_phone.setText("");
                break;
            case R.id.ll_login_by_wx://微信快捷登录
                // changeBtnLoginState does not disable the WeChat entry, so the agreement is
                // checked here and a toast is shown instead.
                if (!mIsAgreeAgreement) {
                    ToastUtil.showToast(getContext(), "请阅读并同意相关协议");
                    return;
                }
                mPresenter.thirdLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_title_bar_back://返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        //设置用户协议TextView的Span
        SpannableStringBuilder spannableString = OtherUtil.getLoginUserAgreement(getContext());
        // LinkMovementMethod makes the clickable spans in the agreement text respond to taps, and
        // the transparent highlight colour hides the tint drawn over a tapped link.
        mTv_login_user_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTv_login_user_agreement.setHighlightColor(getResources().getColor(R.color.transparent));
        mTv_login_user_agreement.setText(spannableString, TextView.BufferType.SPANNABLE);
        //手机验证码CountDownTimer
        mTimeCountUtil = new CheckCodeCountDownUtil(mTv_login_get_check_code, mEt_login_phone, 60000, 1000);
        mSliderVerifyDialog = new SliderVerifyDialog(getContext(), this);
        addTextChangedListener();
    }

    private void addTextChangedListener() {
        mEt_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeBtnLoginState();
                mIv_login_phone_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // The code label's enabled state is only changed while its text has no "S";
                // otherwise typing leaves it alone. It is enabled only when the raw text is
                // exactly 11 characters: at 10 digits it stays disabled, and the 11th digit
                // enables it.
                if (!mTv_login_get_check_code.getText().toString().contains("S")) {
                    if (s.length() == 11) {
                        mTv_login_get_check_code.setEnabled(true);
                    } else {
                        mTv_login_get_check_code.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEt_login_check_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeBtnLoginState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onGetMessage(BaseEventBean eventBean) {
        super.onGetMessage(eventBean);
        // A LOGIN_SUCC event also closes this screen, whichever path produced the login.
        if (eventBean.getTag() == FlagConfig.LOGIN_SUCC) finish();
    }

    /**
     * Enabled only when the trimmed phone and code are both non-empty and the agreement is ticked.
     * Whitespace-only input counts as empty, so a code of "  " keeps the button disabled.
     */
    private void changeBtnLoginState() {
        String telStr = mEt_login_phone.getText().toString().trim();
        String checkCodeStr = mEt_login_check_code.getText().toString().trim();
        if (TextUtils.isEmpty(telStr) || TextUtils.isEmpty(checkCodeStr) || !mIsAgreeAgreement) {
            mBtn_login.setEnabled(false);
        } else {
            mBtn_login.setEnabled(true);
        }
    }

    @Override
    public void loginSuccess(BaseResultBean<String> baseResultBean) {
        // The result of a phone login is the token string itself. It is stored before finish so
        // that it outlives this screen.
        String token = baseResultBean.getResult();
        SPUtil.getSPUtils(getContext()).save("token", token);
        finish();
    }

    @Override
    public void getCheckCodeSucc() {
        mTimeCountUtil.start();
    }

    @Override
    public void thirdLoginSucc(SHARE_MEDIA platform, String accessToken, String openId) {
        // Second step of WeChat login: the platform access token and openId from the third-party
        // step go back to the presenter, and the app token arrives in loginAppSucc.
        mPresenter.loginApp(platform, accessToken, openId);
    }

    @Override
    public void loginAppSucc(String token) {
        SPUtil.getSPUtils(getContext()).save("token", token);
        finish();
    }

    @Override
    public void getSliderVerifySucc(SliderVerifyResult sliderVerifyResult,String phone) {
        mSliderVerifyDialog.showSliderVerifyDialog(sliderVerifyResult, phone);
    }

    @Override
    public void sliderVerifySucc(BaseResultBean baseResultBean,String phone) {
        // A code of 0 means the slider passed: the dialog closes and the SMS code is requested for
        // the same phone. Any other code shows a toast and fetches a fresh slider, which
        // getSliderVerifySucc then shows again.
        if (baseResultBean.getCode() == 0) {
            mSliderVerifyDialog.hideSliderVerifyDialog();
            mPresenter.getCheckCode(phone);
        } else {
            ToastUtil.showToast(getContext(), "滑块验证没有通过");
            mPresenter.getSliderVerify("1",phone);
        }
    }

    @Override
    public void onSliderVerifyComplete(float horizontalValue, String phoneNumber) {
        // The drag position is sent in its String.valueOf form, so 123.5f becomes "123.5".
        mPresenter.sliderVerify("1",String.valueOf(horizontalValue),phoneNumber);
    }

    @Override
    public void onSliderVerifyRefreshClick(String phoneNumber) {
        mPresenter.getSliderVerify("1",phoneNumber);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a teardown in which the helper was never created. The countdown is
        // cancelled and the reference cleared before the base class tears down.
        if (mTimeCountUtil != null) {
            mTimeCountUtil.cancel();
            mTimeCountUtil = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context that the presenter's view interface asks for.
        return this;
    }

}
