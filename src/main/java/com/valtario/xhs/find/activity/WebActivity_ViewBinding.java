/*
 * Binds `WebActivity`'s web view field and its title-bar back click, and releases both in
 * `unbind`. The constructor injects the required web view into `target.mWv_web` and installs a
 * debounced listener that calls `target.click`. `unbind` may run once. It nulls the field, removes
 * the listener, then lets the parent binding release its own bindings.
 */
package com.valtario.xhs.find.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebActivity target;

  private View viewBack;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails at bind time if the layout has no web view with this id, or if that view is of another
    // class.
    target.mWv_web = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWv_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    // Stored so that `unbind` can detach the listener later.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Throws on a second call because the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWv_web = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
