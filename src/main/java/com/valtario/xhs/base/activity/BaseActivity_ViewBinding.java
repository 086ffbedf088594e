/*
 * Binds and releases the three title-bar views of BaseActivity. The constructors look each view up
 * by id under the window's decor view or a given root and assign it directly into the activity's
 * fields, failing if a required view is missing or of the wrong type. unbind clears those fields
 * and may run only once; a second call throws IllegalStateException.
 */
package com.valtario.xhs.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mV_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mV_status_bar'");
    target.mLl_title_bar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLl_title_bar'", LinearLayout.class);
    target.mTv_title_bar_name = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_name, "field 'mTv_title_bar_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mV_status_bar = null;
    target.mLl_title_bar = null;
    target.mTv_title_bar_name = null;
  }
}
