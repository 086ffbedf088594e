/*
 * Attaches a DebouncingOnClickListener to each of the photo dialog's three option views, each
 * forwarding to ChoosePhotoDialogFragment.click, and keeps the views so unbind can detach them. No
 * fields are bound on the target, so unbind only clears the target reference and the three
 * listeners.
 */
package com.valtario.xhs.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class ChoosePhotoDialogFragment_ViewBinding implements Unbinder {
  private ChoosePhotoDialogFragment target;

  /**
   * Kept only so unbind can reach these views again.
   */
  private View view7f08031d;

  private View view7f08031b;

  private View view7f08031c;

  @UiThread
  public ChoosePhotoDialogFragment_ViewBinding(final ChoosePhotoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view=Utils.findRequiredView(source, R.id.tv_choose_photo_take,"method 'click'");
    view7f08031d=view;
    view.setOnClickListener(new DebouncingOnClickListener()  {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view=Utils.findRequiredView(source, R.id.tv_choose_photo_album,"method 'click'");
    view7f08031b=view;
    view.setOnClickListener(new DebouncingOnClickListener()  {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view=Utils.findRequiredView(source, R.id.tv_choose_photo_cancel,"method 'click'");
    view7f08031c=view;
    view.setOnClickListener(new DebouncingOnClickListener()  {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePhotoDialogFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops the views from calling the fragment after unbinding.
    view7f08031d.setOnClickListener(null);
    view7f08031d = null;
    view7f08031b.setOnClickListener(null);
    view7f08031b = null;
    view7f08031c.setOnClickListener(null);
    view7f08031c = null;
  }
}
