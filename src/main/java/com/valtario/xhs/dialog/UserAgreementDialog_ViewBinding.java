/*
 * Connects UserAgreementDialog to its inflated layout. The constructor finds the required
 * description text and wires the agree and disagree views to the dialog's single click method
 * through debouncing listeners. unbind clears them and may run only once; a second call throws
 * IllegalStateException.
 */
package com.valtario.xhs.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class UserAgreementDialog_ViewBinding implements Unbinder {
  private UserAgreementDialog target;

  private View disagreeView;

  private View agreeView;

  @UiThread
  public UserAgreementDialog_ViewBinding(final UserAgreementDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView.
    target.mTv_user_agreement_desc = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement_desc, "field 'mTv_user_agreement_desc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_user_agreement_disagree, "method 'click'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The agree view shares the click method with disagree, and the dialog tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement_agree, "method 'click'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_user_agreement_desc = null;

    // Removing both listeners stops the views from holding on to the dialog.
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
