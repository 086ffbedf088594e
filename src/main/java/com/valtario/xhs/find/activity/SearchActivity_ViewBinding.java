/*
 * Binds `SearchActivity`'s views and click handlers with ButterKnife's `Utils` helpers, then
 * releases them in `unbind`. The constructor looks up each required view by id, stores it in the
 * target's fields, and wires the back and search buttons to `target.click` through debounced
 * listeners. `unbind` may run only once: it clears the target reference, nulls the bound fields
 * and removes both listeners before delegating to the parent binding.
 */
package com.valtario.xhs.find.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;
import com.valtario.xhs.widget.MyRefreshRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  private View viewBack;

  private View viewSearch;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The parent binding runs first and binds whatever the base activity declares.
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredViewAsType` both finds the view and casts it. The description string names the
    // field in the error raised when the id is absent or of another type.
    target.mEt_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEt_search'", EditText.class);
    target.mLl_search_his = Utils.findRequiredViewAsType(source, R.id.ll_search_his, "field 'mLl_search_his'", LinearLayout.class);
    target.mTfl_search_his = Utils.findRequiredViewAsType(source, R.id.tfl_search_his, "field 'mTfl_search_his'", TagFlowLayout.class);
    target.mTv_search_recommend = Utils.findRequiredViewAsType(source, R.id.tv_search_recommend, "field 'mTv_search_recommend'", TextView.class);
    target.mMrrv_search = Utils.findRequiredViewAsType(source, R.id.mrrv_search, "field 'mMrrv_search'", MyRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    // The clicked views are kept so `unbind` can detach their listeners.
    viewBack = view;
    // Debounced listener: repeated taps in quick succession reach `click` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second `unbind` call fails here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEt_search = null;
    target.mLl_search_his = null;
    target.mTfl_search_his = null;
    target.mTv_search_recommend = null;
    target.mMrrv_search = null;

    // Detaching listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    super.unbind();
  }
}
