/*
 * Shows the user's saved delivery addresses in a vertical list and, depending on an intent flag,
 * either hands a tapped address back over EventBus or opens it for editing. initView attaches the
 * adapter to the shared mAddressListItems list and asks the presenter for the list with the
 * arguments "1" and "100". The presenter answers through getAddressListSucc or onNetError. Any
 * ADDRESS_CHNAGED event posted while the screen is listening triggers a reload. Every button and
 * row click first passes through PreventFastClickUtil, so rapid repeat taps are dropped.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.my.adapter.AddressManageAdapter;
import com.valtario.xhs.my.bean.AddressListResultBean;
import com.valtario.xhs.my.presenter.AddressManagePresenter;
import com.valtario.xhs.my.presenter.impl.IAddressManagePresenter;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址管理
 */
public class AddressManageActivity extends BaseActivity<AddressManagePresenter> implements IAddressManagePresenter.IView, ByRecyclerView.OnItemClickListener, ByRecyclerView.OnItemChildClickListener {

    //收货地址列表
    @BindView(R.id.brv_address_manage)
    ByRecyclerView mBrv_address_manage;

    //添加收货地址
    @BindView(R.id.tv_add_new_address)
    TextView mTv_add_new_address;

    //收货地址列表集合
    private ArrayList<AddressListResultBean.AddressListItem> mAddressListItems = new ArrayList<>();

    /**
     * Created in initView over mAddressListItems. getAddressListSucc refills that list in place
     * with clear and addAll, then calls notifyDataSetChanged, so the list object must never be
     * replaced.
     */
    private AddressManageAdapter mAddressManageAdapter;

    /**
     * Read from the "chooseAddressId" intent extra in initView.
     */
    private String mChooseAddressId;
    //是否"选择地址"
    private boolean mIsChooseAddress;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected AddressManagePresenter createPresenter() {
        return new AddressManagePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();

        setStatusColor(R.color.white);

        initTitleBarName("收货地址管理");

        // The adapter and both listeners are attached before the first request, so any result can
        // be shown and tapped.
        mAddressManageAdapter = new AddressManageAdapter(mAddressListItems);
        mBrv_address_manage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBrv_address_manage.setAdapter(mAddressManageAdapter);
        mBrv_address_manage.setOnItemClickListener(this);
        mBrv_address_manage.setOnItemChildClickListener(this);

        // LOAD_NORMAL marks this as the first load, which is the only case where onNetError
        // replaces the list with a retry view.
        mPresenter.getAddressList(FlagConfig.LOAD_NORMAL, "1", "100");

        mChooseAddressId = getIntent().getStringExtra("chooseAddressId");
        // Defaults to false when the extra is missing, so row taps then open the address for
        // editing instead of returning it.
        mIsChooseAddress = getIntent().getBooleanExtra("isChooseAddress", false);
    }

    @OnClick({R.id.iv_title_bar_back, R.id.tv_add_new_address})
    public void click(View view) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;

            case R.id.tv_add_new_address:
                //新增收货地址
                startActivity(AddAddressActivity.class);
                break;
        }
    }

    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);
        // Reloads with LOAD_REFRESH, so a network failure here keeps the list on screen instead of
        // showing the error view.
        if (baseEventBean.getTag() == FlagConfig.ADDRESS_CHNAGED) {  //刷新地址簿列表
            mPresenter.getAddressList(FlagConfig.LOAD_REFRESH, "1", "100");
        }
    }

    @Override
    public void onNetError(int get_data_state) {
        // Only a failed LOAD_NORMAL request swaps in the error view. Failed refreshes are ignored
        // here.
        if (get_data_state == FlagConfig.LOAD_NORMAL) {
            View tips_view = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_net_error)
                    .setTipsText("网络出问题啦~请检查网络情况")
                    .showLoad("重新加载")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventFastClickUtil.isFastClick()) {
                                return;
                            }
                            // The retry repeats the first-load request with LOAD_NORMAL, so a
                            // second failure shows this same tips view again.
                            mPresenter.getAddressList(FlagConfig.LOAD_NORMAL, "1", "100");
                        }
                    }).initTipsView();
            mBrv_address_manage.setStateView(tips_view);
        }
    }

    @Override
    public void getAddressListSucc(AddressListResultBean addressListResultBean) {
        mAddressListItems.clear();
        // The list was cleared above, so a null result empties the rows and shows the
        // empty-address view.
        if (addressListResultBean == null) {
            View tips_view = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_address_empty)
                    .setTipsText("收货地址列表为空")
                    .initTipsView();
            mBrv_address_manage.setStateView(tips_view);
        } else {
            // Turns off any error or empty view left by an earlier result before the rows are
            // filled.
            mBrv_address_manage.setStateViewEnabled(false);
            ArrayList<AddressListResultBean.AddressListItem> records = addressListResultBean.getRecords();
            mAddressListItems.addAll(records);
        }
        mAddressManageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        // The position indexes mAddressListItems directly. This matches the rows only because the
        // adapter was built over this same list.
        AddressListResultBean.AddressListItem addressListItem = mAddressListItems.get(position);
        // In choose mode, posts CHOOSE_ADDRESS_SUCC carrying the tapped item and closes. The
        // screen that opened this one is expected to be subscribed.
        if (mIsChooseAddress) {  //选择地址
            EventBus.getDefault().post(new BaseEventBean(FlagConfig.CHOOSE_ADDRESS_SUCC, addressListItem));
            finish();
        } else {  //查看修改地址
            Bundle bundle = new Bundle();
            // The item goes to the edit screen as a Serializable under the key "addressItem".
            bundle.putSerializable("addressItem", addressListItem);
            startActivity(AddAddressActivity.class, bundle);
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        //修改地址
        AddressListResultBean.AddressListItem addressListItem = mAddressListItems.get(position);
        // A child-view click opens the edit screen whatever mIsChooseAddress is, even in choose
        // mode.
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressItem", addressListItem);
        startActivity(AddAddressActivity.class, bundle);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
