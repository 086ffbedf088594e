/*
 * Connects BindPhoneActivity's seven view fields and its click method to views found under a root
 * view. Five views forward clicks through DebouncingOnClickListener to target.click: the get-code
 * text, the agreement icon, the clear icon, the bind button and the back button. Each of these
 * five is also kept in a field so unbind can detach its listener. unbind nulls the activity's
 * fields, removes the listeners and then lets BaseActivity_ViewBinding unbind. It throws
 * IllegalStateException if called twice.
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

public class BindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {

  private BindPhoneActivity target;

  /**
   * Back button view, stored only for unbind because the activity has no field for it.
   */
  private View view2131231036;

  /**
   * Agreement check icon view.
   */
  private View view2131230938;

  /**
   * Phone clear icon view.
   */
  private View view2131230939;

  /**
   * Get-code text view.
   */
  private View view2131231459;

  /**
   * Bind button view.
   */
  private View view2131230814;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the activity's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The three fields with no click handling are looked up and cast in one step.
    target.mTv_bind_phone_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_user_agreement, "field 'mTv_bind_phone_user_agreement'", TextView.class);
    target.mEt_bind_phone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'mEt_bind_phone'", EditText.class);
    target.mEt_bind_check_code = Utils.findRequiredViewAsType(source, R.id.et_bind_check_code, "field 'mEt_bind_check_code'", EditText.class);
    // Views that also take clicks are first found untyped, so the same View can be cast into the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bind_get_check_code, "field 'mTv_bind_get_check_code' and method 'click'");
    target.mTv_bind_get_check_code = Utils.castView(view, R.id.tv_bind_get_check_code, "field 'mTv_bind_get_check_code'", TextView.class);
    view2131231459 = view;
    // click also checks PreventFastClickUtil, so a tap must pass both checks before it acts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bind_agreement_check_state, "field 'mIv_bind_agreement_check_state' and method 'click'");
    target.mIv_bind_agreement_check_state = Utils.castView(view, R.id.iv_bind_agreement_check_state, "field 'mIv_bind_agreement_check_state'", ImageView.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bind_phone_clear, "field 'mIv_bind_phone_clear' and method 'click'");
    target.mIv_bind_phone_clear = Utils.castView(view, R.id.iv_bind_phone_clear, "field 'mIv_bind_phone_clear'", ImageView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtn_bind' and method 'click'");
    target.mBtn_bind = Utils.castView(view, R.id.btn_bind, "field 'mBtn_bind'", Button.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Only the click method is bound here, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object is still
    // referenced.
    target.mTv_bind_phone_user_agreement = null;
    target.mEt_bind_phone = null;
    target.mEt_bind_check_code = null;
    target.mTv_bind_get_check_code = null;
    target.mIv_bind_agreement_check_state = null;
    target.mIv_bind_phone_clear = null;
    target.mBtn_bind = null;

    // Listeners are removed in the same order they were set in the constructor.
    view2131231459.setOnClickListener(null);
    view2131231459 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;

    // The base binding is unbound last, after this class has cleared its own bindings.
    super.unbind();
  }
}
