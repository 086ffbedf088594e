/*
 * Binds SubmitTestActivity's fields to views found under a root view, routes three buttons to its
 * click method, and undoes all of it in unbind. The constructor fills each field by id, failing
 * with an error that names the field if the layout lacks that id. It gives the back, report and
 * save-report buttons debouncing listeners. Those button views are kept in this class because the
 * activity holds no field for them and unbind needs them to detach the listeners. unbind may run
 * once; a second call throws.
 */
package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;
import com.valtario.xhs.widget.NestedEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.jingbin.library.ByRecyclerView;

public class SubmitTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubmitTestActivity target;

  private View ivTitleBarBackView;

  private View tvSubmitTestReportView;

  private View tvSubmitTestSaveReportView;

  @UiThread
  public SubmitTestActivity_ViewBinding(SubmitTestActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitTestActivity_ViewBinding(final SubmitTestActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup casts to the declared field type, so changing a view's class in the layout
    // without changing the field type fails here at bind time.
    target.mRv_submit_test_problem = Utils.findRequiredViewAsType(source, R.id.rv_submit_test_problem, "field 'mRv_submit_test_problem'", RecyclerView.class);
    target.mTfl_submit_test_advantage = Utils.findRequiredViewAsType(source, R.id.tfl_submit_test_advantage, "field 'mTfl_submit_test_advantage'", TagFlowLayout.class);
    target.mTfl_submit_test_disadvantage = Utils.findRequiredViewAsType(source, R.id.tfl_submit_test_disadvantage, "field 'mTfl_submit_test_disadvantage'", TagFlowLayout.class);
    target.mTv_submit_test_advantage_title = Utils.findRequiredViewAsType(source, R.id.tv_submit_test_advantage_title, "field 'mTv_submit_test_advantage_title'", TextView.class);
    target.mTv_submit_test_disadvantage_title = Utils.findRequiredViewAsType(source, R.id.tv_submit_test_disadvantage_title, "field 'mTv_submit_test_disadvantage_title'", TextView.class);
    target.mIv_collection_goods_pic = Utils.findRequiredViewAsType(source, R.id.iv_collection_goods_pic, "field 'mIv_collection_goods_pic'", ImageView.class);
    target.mTv_collection_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_collection_goods_name, "field 'mTv_collection_goods_name'", TextView.class);
    target.mIv_collection_brand_logo = Utils.findRequiredViewAsType(source, R.id.iv_collection_brand_logo, "field 'mIv_collection_brand_logo'", ImageView.class);
    target.mTv_collection_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_collection_brand_name, "field 'mTv_collection_brand_name'", TextView.class);
    // This field is bound to tv_collection_test_num, not to an id matching its name, so renaming
    // either side must keep that pairing.
    target.mTv_test_detail_goods_specs = Utils.findRequiredViewAsType(source, R.id.tv_collection_test_num, "field 'mTv_test_detail_goods_specs'", TextView.class);
    target.mTv_collection_goods_to_see = Utils.findRequiredViewAsType(source, R.id.tv_collection_goods_to_see, "field 'mTv_collection_goods_to_see'", TextView.class);
    target.mLl_collection_goods_to_see = Utils.findRequiredViewAsType(source, R.id.ll_collection_goods_to_see, "field 'mLl_collection_goods_to_see'", LinearLayout.class);
    target.mTv_collection_goods_market_price = Utils.findRequiredViewAsType(source, R.id.tv_collection_goods_market_price, "field 'mTv_collection_goods_market_price'", TextView.class);
    target.mBrv_submit_test_pic = Utils.findRequiredViewAsType(source, R.id.brv_submit_test_pic, "field 'mBrv_submit_test_pic'", ByRecyclerView.class);
    target.mTv_submit_test_pass_get_sz = Utils.findRequiredViewAsType(source, R.id.tv_submit_test_pass_get_sz, "field 'mTv_submit_test_pass_get_sz'", TextView.class);
    target.mTv_submit_test_good_get_sz = Utils.findRequiredViewAsType(source, R.id.tv_submit_test_good_get_sz, "field 'mTv_submit_test_good_get_sz'", TextView.class);
    target.mLl_submit_test_insert_title = Utils.findRequiredViewAsType(source, R.id.ll_submit_test_insert_title, "field 'mLl_submit_test_insert_title'", LinearLayout.class);
    target.mRv_submit_test_insert_title = Utils.findRequiredViewAsType(source, R.id.rv_submit_test_insert_title, "field 'mRv_submit_test_insert_title'", RecyclerView.class);
    target.mEt_submit_test_comment = Utils.findRequiredViewAsType(source, R.id.et_submit_test_comment, "field 'mEt_submit_test_comment'", NestedEditText.class);
    // The scroll view's id uses the nsl prefix while the field uses nsv.
    target.mNsv_submit_test = Utils.findRequiredViewAsType(source, R.id.nsl_submit_test, "field 'mNsv_submit_test'", NestedScrollView.class);
    target.mRl_submit_test_state = Utils.findRequiredViewAsType(source, R.id.rl_submit_test_state, "field 'mRl_submit_test_state'", RelativeLayout.class);
    target.mLl_submit_test_disadvantage = Utils.findRequiredViewAsType(source, R.id.ll_submit_test_disadvantage, "field 'mLl_submit_test_disadvantage'", LinearLayout.class);
    target.mLl_submit_test_advantage = Utils.findRequiredViewAsType(source, R.id.ll_submit_test_advantage, "field 'mLl_submit_test_advantage'", LinearLayout.class);
    target.mLl_submit_test_adv_diaadv = Utils.findRequiredViewAsType(source, R.id.ll_submit_test_adv_diaadv, "field 'mLl_submit_test_adv_diaadv'", LinearLayout.class);
    target.mLl_submit_test_choose_tag = Utils.findRequiredViewAsType(source, R.id.ll_submit_test_choose_tag, "field 'mLl_submit_test_choose_tag'", LinearLayout.class);
    // One local is reused for each button, and each view is also stored in a field so unbind can
    // detach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    ivTitleBarBackView = view;
    // All three buttons call the same click method, so the activity tells them apart by view id;
    // the debouncing listener drops taps that follow too closely on a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Report button; its taps reach click just as the back button's do.
    view = Utils.findRequiredView(source, R.id.tv_submit_test_report, "method 'click'");
    tvSubmitTestReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Save-report button, bound the same way.
    view = Utils.findRequiredView(source, R.id.tv_submit_test_save_report, "method 'click'");
    tvSubmitTestSaveReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a repeated unbind hits the null check and throws
    // instead of clearing twice.
    SubmitTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to its views; activity code
    // touching these fields after unbind sees null.
    target.mRv_submit_test_problem = null;
    target.mTfl_submit_test_advantage = null;
    target.mTfl_submit_test_disadvantage = null;
    target.mTv_submit_test_advantage_title = null;
    target.mTv_submit_test_disadvantage_title = null;
    target.mIv_collection_goods_pic = null;
    target.mTv_collection_goods_name = null;
    target.mIv_collection_brand_logo = null;
    target.mTv_collection_brand_name = null;
    target.mTv_test_detail_goods_specs = null;
    target.mTv_collection_goods_to_see = null;
    target.mLl_collection_goods_to_see = null;
    target.mTv_collection_goods_market_price = null;
    target.mBrv_submit_test_pic = null;
    target.mTv_submit_test_pass_get_sz = null;
    target.mTv_submit_test_good_get_sz = null;
    target.mLl_submit_test_insert_title = null;
    target.mRv_submit_test_insert_title = null;
    target.mEt_submit_test_comment = null;
    target.mNsv_submit_test = null;
    target.mRl_submit_test_state = null;
    target.mLl_submit_test_disadvantage = null;
    target.mLl_submit_test_advantage = null;
    target.mLl_submit_test_adv_diaadv = null;
    target.mLl_submit_test_choose_tag = null;

    // Listeners are removed through the stored views, since the activity's fields do not include
    // these buttons.
    ivTitleBarBackView.setOnClickListener(null);
    ivTitleBarBackView = null;
    tvSubmitTestReportView.setOnClickListener(null);
    tvSubmitTestReportView = null;
    tvSubmitTestSaveReportView.setOnClickListener(null);
    tvSubmitTestSaveReportView = null;

    // The superclass releases its own bindings last.
    super.unbind();
  }
}
