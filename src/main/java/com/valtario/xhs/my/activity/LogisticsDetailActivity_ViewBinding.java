/*
 * Binds LogisticsDetailActivity's four display views by id and routes the back and copy taps to
 * its click method through debouncing listeners. unbind clears those fields and detaches both
 * listeners from the views kept here. It throws if it is called a second time.
 */
package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

import me.jingbin.library.ByRecyclerView;

public class LogisticsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticsDetailActivity target;

  /**
   * Neither view has a field on the activity; these references exist so that unbind can remove
   * their listeners.
   */
  private View backView;
  private View copyView;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // The decor view is the search root, so the ids may sit anywhere in the window, the title bar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or holds a view of another type;
    // for example, the list must be a ByRecyclerView.
    target.mBrv_logistics_detail = Utils.findRequiredViewAsType(source, R.id.brv_logistics_detail, "field 'mBrv_logistics_detail'", ByRecyclerView.class);
    target.mTv_logistics_detail_code = Utils.findRequiredViewAsType(source, R.id.tv_logistics_detail_code, "field 'mTv_logistics_detail_code'", TextView.class);
    target.mTv_logistics_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_logistics_detail_name, "field 'mTv_logistics_detail_name'", TextView.class);
    target.mIv_logistics_detail_logo = Utils.findRequiredViewAsType(source, R.id.iv_logistics_detail_logo, "field 'mIv_logistics_detail_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics_detail_code_copy, "method 'click'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrv_logistics_detail = null;
    target.mTv_logistics_detail_code = null;
    target.mTv_logistics_detail_name = null;
    target.mIv_logistics_detail_logo = null;

    // Detaching the listeners drops their reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;

    super.unbind();
  }
}
