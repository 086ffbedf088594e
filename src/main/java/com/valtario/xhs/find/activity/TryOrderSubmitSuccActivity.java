/*
 * Confirmation screen shown after a trial order is submitted. It has no presenter. Its three
 * buttons go back, open the order's detail screen, or return to the main screen. Both forward
 * paths finish this screen, so going back from the next screen does not return here.
 */
package com.valtario.xhs.find.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.activity.TryUseOrderDetailActivity;
import com.valtario.xhs.utils.PreventFastClickUtil;

/**
 * 试用订单提交成功
 */
public class TryOrderSubmitSuccActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_try_order_submit_succ;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes no requests.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("提交成功");
    }

    @OnClick({R.id.iv_title_bar_back, R.id.tv_try_order_submit_succ_see_order, R.id.tv_try_order_submit_succ_back_home})
    public void click(View view) {
        // Ignores taps that come too soon after the previous one.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_try_order_submit_succ_see_order://查看订单
                bundle = new Bundle();
                // Forwards the order id this screen was started with, under the same `"id"` key.
                bundle.putString("id", getIntent().getStringExtra("id"));
                startActivity(TryUseOrderDetailActivity.class, bundle);
                // Finished so this confirmation is not left on the back stack.
                finish();
                break;
            case R.id.tv_try_order_submit_succ_back_home://回首页
                bundle = new Bundle();
                // The main screen reads `"currentItem"`, and 0 selects its first tab.
                bundle.putInt("currentItem", 0);
                startActivity(MainActivity.class, bundle);
                finish();
                break;
        }
    }
}
