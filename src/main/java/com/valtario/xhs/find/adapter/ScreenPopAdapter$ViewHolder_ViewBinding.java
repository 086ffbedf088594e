/*
 * Connects the tv_screen_pop field of a ScreenPopAdapter.ViewHolder to its view when the holder is
 * created, and clears the field again on unbind. findRequiredViewAsType throws if the view is
 * missing or is not a TextView.
 */
package com.valtario.xhs.find.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class ScreenPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenPopAdapter.ViewHolder target;

  @UiThread
  public ScreenPopAdapter$ViewHolder_ViewBinding(ScreenPopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_screen_pop = Utils.findRequiredViewAsType(source, R.id.tv_screen_pop, "field 'tv_screen_pop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenPopAdapter.ViewHolder target = this.target;
    // Once target has been cleared, a second unbind throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_screen_pop = null;
  }
}
