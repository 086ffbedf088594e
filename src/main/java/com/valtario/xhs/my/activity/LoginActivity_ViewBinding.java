/*
 * Connects LoginActivity's layout to its fields and click handler, and later undoes that. The
 * constructor looks up each view by id under the given root and casts it into the matching
 * activity field. For the six clickable views it installs a DebouncingOnClickListener that
 * forwards to target.click. Those six views are also kept here, so unbind can detach their
 * listeners after clearing the activity's fields; unbind may run only once.
 */
package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind, which treats null here as a sign that it has
   * already run.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener. The back and WeChat views have no activity field,
   * so these references are the only hold on them here.
   */
  private View checkCodeView;
  private View agreementCheckView;
  private View phoneClearView;
  private View loginButtonView;
  private View backView;
  private View loginByWxView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id only has to exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. A layout
    // change that drops or retypes one of these views therefore breaks at bind time rather than at
    // first use.
    target.mTv_login_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_login_user_agreement, "field 'mTv_login_user_agreement'", TextView.class);
    target.mEt_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEt_login_phone'", EditText.class);
    target.mEt_login_check_code = Utils.findRequiredViewAsType(source, R.id.et_login_check_code, "field 'mEt_login_check_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_check_code, "field 'mTv_login_get_check_code' and method 'click'");
    target.mTv_login_get_check_code = Utils.castView(view, R.id.tv_login_get_check_code, "field 'mTv_login_get_check_code'", TextView.class);
    checkCodeView = view;
    // Clicks pass through ButterKnife's debouncing before they reach click, which then applies its
    // own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement_check_state, "field 'mIv_agreement_check_state' and method 'click'");
    target.mIv_agreement_check_state = Utils.castView(view, R.id.iv_agreement_check_state, "field 'mIv_agreement_check_state'", ImageView.class);
    agreementCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_phone_clear, "field 'mIv_login_phone_clear' and method 'click'");
    target.mIv_login_phone_clear = Utils.castView(view, R.id.iv_login_phone_clear, "field 'mIv_login_phone_clear'", ImageView.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtn_login' and method 'click'");
    target.mBtn_login = Utils.castView(view, R.id.btn_login, "field 'mBtn_login'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound only for its click; LoginActivity has no field for the back button.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_by_wx, "method 'click'");
    loginByWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of repeating the work on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_login_user_agreement = null;
    target.mEt_login_phone = null;
    target.mEt_login_check_code = null;
    target.mTv_login_get_check_code = null;
    target.mIv_agreement_check_state = null;
    target.mIv_login_phone_clear = null;
    target.mBtn_login = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it after unbind.
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
    agreementCheckView.setOnClickListener(null);
    agreementCheckView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginByWxView.setOnClickListener(null);
    loginByWxView = null;

    // The base unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
