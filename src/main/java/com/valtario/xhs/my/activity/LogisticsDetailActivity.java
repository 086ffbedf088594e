/*
 * Shows one shipment's tracking details from data passed in the launching Intent. initView reads
 * four extras, fills in the tracking code, the carrier name and the logo, and hands the trace list
 * to LogisticsDetailAdapter in a vertical list. The copy tap reuses the code stored at that point.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.adapter.LogisticsDetailAdapter;
import com.valtario.xhs.my.presenter.LogisticsDetailPresenter;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;

/**
 * 描述：物流详情
 */

public class LogisticsDetailActivity extends BaseActivity<LogisticsDetailPresenter> implements IBasePresenter.IView {

    /**
     * Kept as a field because the copy tap needs it after initView has returned.
     */
    private String mLogisticCode;
    @BindView(R.id.tv_logistics_detail_code)
    TextView mTv_logistics_detail_code;
    @BindView(R.id.tv_logistics_detail_name)
    TextView mTv_logistics_detail_name;
    @BindView(R.id.iv_logistics_detail_logo)
    ImageView mIv_logistics_detail_logo;
    @BindView(R.id.brv_logistics_detail)
    ByRecyclerView mBrv_logistics_detail;
    private LogisticsDetailAdapter mLogisticsDetailAdapter;

    @Override
    protected LogisticsDetailPresenter createPresenter() {
        return new LogisticsDetailPresenter(this);
    }

    @OnClick({R.id.tv_logistics_detail_code_copy, R.id.iv_title_bar_back})
    public void click(View view) {
        if (PreventFastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_logistics_detail_code_copy:
                // Copies only when OtherUtil.checkStr returns a non-empty string, so a code that
                // checkStr reduces to an empty string copies nothing.
                if (!OtherUtil.checkStr(mLogisticCode).equals("")) {
                    OtherUtil.copy(getContext(), mLogisticCode);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("物流详情");
        //获取传入信息
        mLogisticCode = getIntent().getStringExtra("logisticCode");
        String logisticName = getIntent().getStringExtra("logisticName");
        String logisticLogo = getIntent().getStringExtra("logisticLogo");
        // The serializable extra is cast to a raw ArrayList, so the sender must put an ArrayList
        // there or the cast throws ClassCastException. A missing extra passes null on to the
        // adapter.
        ArrayList traceList = (ArrayList) getIntent().getSerializableExtra("traceList");
        //初始化物流信息
        mTv_logistics_detail_code.setText("物流单号: " + mLogisticCode);
        mTv_logistics_detail_name.setText(logisticName);
        GlideUtil.displayFitCenterRoundImage(getContext(), logisticLogo, 4, mIv_logistics_detail_logo);
        mLogisticsDetailAdapter = new LogisticsDetailAdapter(getContext(), traceList);
        // A vertical, non-reversed layout shows the traces top to bottom in list order.
        mBrv_logistics_detail.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBrv_logistics_detail.setAdapter(mLogisticsDetailAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    public Context getContext() {
        return this;
    }

}
