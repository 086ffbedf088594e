/*
 * Connects AddressManageActivity's two view fields and its click method to views found under a
 * root view, and undoes this in unbind. The add-address text and the title-bar back button both
 * forward clicks through DebouncingOnClickListener to target.click. The list view only gets a
 * field and no listener. unbind can run once; a second call throws IllegalStateException.
 */
package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

import me.jingbin.library.ByRecyclerView;

public class AddressManageActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddressManageActivity target;

  /**
   * Add-address text view, kept so unbind can remove its click listener.
   */
  private View view2131231451;

  /**
   * Back button view, kept only for unbind because it has no field on the activity.
   */
  private View view2131231036;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    // Uses the activity's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the view is missing or has the
    // wrong type.
    target.mBrv_address_manage = Utils.findRequiredViewAsType(source, R.id.brv_address_manage, "field 'mBrv_address_manage'", ByRecyclerView.class);
    // Looked up untyped first so the same View can be cast into the field and also stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_new_address, "field 'mTv_add_new_address' and method 'click'");
    target.mTv_add_new_address = Utils.castView(view, R.id.tv_add_new_address, "field 'mTv_add_new_address'", TextView.class);
    view2131231451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    AddressManageActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrv_address_manage = null;
    target.mTv_add_new_address = null;

    // Clearing the listeners keeps the views from holding a reference to the activity.
    view2131231451.setOnClickListener(null);
    view2131231451 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;

    super.unbind();
  }
}
