/*
 * Binds a phone number as part of login: the user enters a phone number, passes a slider check to
 * get an SMS code, accepts the agreement, and submits. Getting a code is a chain. click asks the
 * presenter for a slider puzzle, and getSliderVerifySucc shows it in SliderVerifyDialog.
 * onSliderVerifyComplete sends the drag position back, and sliderVerifySucc then either requests
 * the SMS code or fetches a new puzzle. getCheckCodeSucc starts a 60 second countdown. The bind
 * request carries the temporary token and login type from the intent. On success the returned
 * token is saved and LOGIN_SUCC is posted before the screen closes.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.content.Intent;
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
import com.valtario.xhs.my.presenter.BindPhonePresenter;
import com.valtario.xhs.my.presenter.impl.IBindPhonePresenter;
import com.valtario.xhs.my.presenter.impl.OnSliderVerifyCompleteListener;
import com.valtario.xhs.utils.CheckCodeCountDownUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.SPUtil;
import com.valtario.xhs.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements IBindPhonePresenter.IView, OnSliderVerifyCompleteListener {

    @BindView(R.id.tv_bind_phone_user_agreement)
    TextView mTv_bind_phone_user_agreement;

    @BindView(R.id.et_bind_phone)
    EditText mEt_bind_phone;

    @BindView(R.id.et_bind_check_code)
    EditText mEt_bind_check_code;

    @BindView(R.id.tv_bind_get_check_code)
    TextView mTv_bind_get_check_code;

    @BindView(R.id.iv_bind_agreement_check_state)
    ImageView mIv_bind_agreement_check_state;

    @BindView(R.id.iv_bind_phone_clear)
    ImageView mIv_bind_phone_clear;

    /**
     * Its enabled state is set only by changeBtnBindState.
     */
    @BindView(R.id.btn_bind)
    Button mBtn_bind;

    //同意协议状态
    private boolean mIsAgreeAgreement;
    //验证码获取倒计时
    private CheckCodeCountDownUtil mTimeCountUtil;
    //临时令牌
    private String mTemporaryToken;
    //登陆方式
    private String mLoginType;
    //滑块验证码
    private SliderVerifyDialog mSliderVerifyDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();

        setStatusColor(R.color.white);

        SpannableStringBuilder loginUserAgreement = OtherUtil.getLoginUserAgreement(getContext());
        mTv_bind_phone_user_agreement.setMovementMethod(LinkMovementMethod.getInstance());  //要让TextView中的ClickableSpan生效，就必须setMovementMethod
        mTv_bind_phone_user_agreement.setHighlightColor(getResources().getColor(R.color.transparent));  //将背景色（被选中时）置为透明
        mTv_bind_phone_user_agreement.setText(loginUserAgreement, TextView.BufferType.SPANNABLE);

        Intent intent = getIntent();
        // Either extra may be null if absent; both are passed to bindPhone unchanged.
        mTemporaryToken = intent.getStringExtra("token");
        mLoginType = intent.getStringExtra("type");

        addTextChangedListener();

        // Runs 60 000 ms in total with 1 000 ms ticks, driving the get-code text and also given
        // the phone field.
        mTimeCountUtil = new CheckCodeCountDownUtil(mTv_bind_get_check_code, mEt_bind_phone, 60 * 1000L, 1000L);

        //滑块验证码
        mSliderVerifyDialog = new SliderVerifyDialog(getContext(), this);
    }

    @OnClick({R.id.iv_title_bar_back, R.id.iv_bind_agreement_check_state, R.id.iv_bind_phone_clear, R.id.tv_bind_get_check_code, R.id.btn_bind})
    public void click(View view) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;

            case R.id.iv_bind_agreement_check_state:
                //同意协议
                mIv_bind_agreement_check_state.setImageResource(mIsAgreeAgreement ? R.drawable.icon_circle_unselected : R.drawable.icon_circle_selected);
                mIsAgreeAgreement = !mIsAgreeAgreement;
                changeBtnBindState();
                break;

            case R.id.iv_bind_phone_clear:
                //清空手机号
                mEt_bind_phone.setText("");
                break;

            // The trimmed phone goes straight to the presenter; the watcher enables this button
            // only when the phone text is exactly 11 characters.
            case R.id.tv_bind_get_check_code:
                //获取验证码--需要获取滑块验证码（验证滑块验证码正确后才能获取短信验证码）
                String phone_get_check_code = mEt_bind_phone.getText().toString().trim();
                //1.获取滑块验证码
                mPresenter.getSliderVerify("1", phone_get_check_code);
                break;

            case R.id.btn_bind:
                //去绑定
                String phone = mEt_bind_phone.getText().toString().trim();
                String check_code = mEt_bind_check_code.getText().toString().trim();
                // changeBtnBindState enables this button only when both fields are non-empty and
                // the agreement is accepted.
                mPresenter.bindPhone(phone, check_code, mTemporaryToken, mLoginType);
                break;
        }
    }

    private void addTextChangedListener() {
        mEt_bind_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeBtnBindState();
                // The clear icon is shown only while the phone field has text.
                mIv_bind_phone_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                //业务逻辑：手机号输入框发生变化 且 验证码获取倒计时结束后才给验证码获取按钮设置可用
                if (!mTv_bind_get_check_code.getText().toString().contains("S")) {
                    // While the get-code text contains "S", its enabled state is left alone.
                    // Otherwise exactly 11 characters enable it; 10 or 12 disable it. The count
                    // includes untrimmed spaces.
                    if (s.length() == 11) {  //当输入的手机号为11位时，才给验证码获取按钮设置可用
                        mTv_bind_get_check_code.setEnabled(true);
                    } else {
                        mTv_bind_get_check_code.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEt_bind_check_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Code edits only re-check the bind button; they do not affect the get-code
                // button.
                changeBtnBindState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 改变绑定按钮可点击状态
     */
    private void changeBtnBindState() {
        String phone = mEt_bind_phone.getText().toString().trim();
        String check_code = mEt_bind_check_code.getText().toString().trim();
        // Both values are trimmed, so input made only of spaces counts as empty and keeps the
        // button disabled.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(check_code) && mIsAgreeAgreement) {  //手机号和验证码不为空 且 同意协议
            mBtn_bind.setEnabled(true);
        } else {
            mBtn_bind.setEnabled(false);
        }
    }

    @Override
    public void getCheckCodeSucc() {
        //接口调用后开始倒计时
        mTimeCountUtil.start();
    }

    @Override
    public void getSliderVerifySucc(SliderVerifyResult sliderVerifyResult, String currentPhone) {
        //弹出滑块验证码对话框
        mSliderVerifyDialog.showSliderVerifyDialog(sliderVerifyResult, currentPhone);
    }

    @Override
    public void sliderVerifySucc(BaseResultBean baseResultBean, String currentPhone) {
        // Code 0 means the puzzle was solved. Any other code shows a toast and loads a fresh
        // puzzle without hiding the dialog.
        if (baseResultBean.getCode() == 0) {  //滑块验证成功
            //隐藏滑块验证对话框
            mSliderVerifyDialog.hideSliderVerifyDialog();
            //2.获取验证码
            mPresenter.getCheckCode(currentPhone);
        } else {
            ToastUtil.showToast(getContext(), "滑块验证不通过");
            //重新获取滑块验证码
            mPresenter.getSliderVerify("1", currentPhone);
        }
    }

    /**
     * 滑块验证码拖动到指定位置
     */
    @Override
    public void onSliderVerifyComplete(float xPercent, String currentPhone) {
        //请求接口，核对拼图坐标点
        mPresenter.sliderVerify("1", String.valueOf(xPercent), currentPhone);
    }

    /**
     * 滑块验证码刷新
     */
    @Override
    public void onSliderVerifyRefreshClick(String currentPhone) {
        //重新获取滑块验证码
        mPresenter.getSliderVerify("1", currentPhone);
    }

    @Override
    public void bindPhoneSucc(BaseResultBean<String> baseResultBean) {
        // The result is saved under "token" as the current login token, replacing the temporary
        // one used in the request.
        String result = baseResultBean.getResult();
        //保存最新token
        SPUtil.getSPUtils(getContext()).save("token", result);
        // LOGIN_SUCC is posted with a null payload before finishing, so subscribers learn of the
        // login while this screen is still closing.
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.LOGIN_SUCC, null));
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
