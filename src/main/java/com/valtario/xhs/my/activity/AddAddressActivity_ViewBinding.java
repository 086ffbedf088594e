package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAddressActivity target;

  private View viewBack;

  private View viewArea;

  private View viewSave;

  private View viewDelete;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEt_add_address_name = Utils.findRequiredViewAsType(source, R.id.et_add_address_name, "field 'mEt_add_address_name'", EditText.class);
    target.mEt_add_address_phone = Utils.findRequiredViewAsType(source, R.id.et_add_address_phone, "field 'mEt_add_address_phone'", EditText.class);
    target.mTv_add_address_area = Utils.findRequiredViewAsType(source, R.id.tv_add_address_area, "field 'mTv_add_address_area'", TextView.class);
    target.mEt_add_address_detail = Utils.findRequiredViewAsType(source, R.id.et_add_address_detail, "field 'mEt_add_address_detail'", EditText.class);
    target.mTfl_add_address_tag = Utils.findRequiredViewAsType(source, R.id.tfl_add_address_tag, "field 'mTfl_add_address_tag'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address_delete, "field 'mTv_add_address_delete' and method 'click'");
    target.mTv_add_address_delete = Utils.castView(view, R.id.tv_add_address_delete, "field 'mTv_add_address_delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_address_area, "method 'click'");
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address_save, "method 'click'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEt_add_address_name = null;
    target.mEt_add_address_phone = null;
    target.mTv_add_address_area = null;
    target.mEt_add_address_detail = null;
    target.mTfl_add_address_tag = null;
    target.mTv_add_address_delete = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    super.unbind();
  }
}
