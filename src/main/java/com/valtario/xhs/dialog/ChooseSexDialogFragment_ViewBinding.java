/*
 * Wires the sex-choice dialog's three options (men, women and cancel) to the fragment's one click
 * method, each through its own debouncing listener, and keeps each view so that unbind can detach
 * it. The fragment tells the options apart by view id. No view fields are filled on the fragment,
 * so unbind only drops the target and the three listeners, and a second call throws.
 */
package com.valtario.xhs.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class ChooseSexDialogFragment_ViewBinding implements Unbinder {
  private ChooseSexDialogFragment target;

  /**
   * One held view per option, kept only so that unbind can clear the listener set on it.
   */
  private View view7f080321;

  private View view7f080322;

  private View view7f080320;

  @UiThread
  public ChooseSexDialogFragment_ViewBinding(final ChooseSexDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose_sex_men, "method 'click'");
    view7f080321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_sex_women, "method 'click'");
    view7f080322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_sex_cancel, "method 'click'");
    view7f080320 = view;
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
    // A second call throws here, before it reaches the view fields, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080321.setOnClickListener(null);
    view7f080321 = null;
    view7f080322.setOnClickListener(null);
    view7f080322 = null;
    view7f080320.setOnClickListener(null);
    view7f080320 = null;
  }
}
