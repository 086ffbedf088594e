package com.valtario.xhs.my.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.dialog.ChooseAreaDialogFragment;
import com.valtario.xhs.my.bean.AddressListResultBean;
import com.valtario.xhs.my.bean.AddressTagItem;
import com.valtario.xhs.my.bean.AreaItemBean;
import com.valtario.xhs.my.bean.ChooseAreaBean;
import com.valtario.xhs.my.presenter.AddAddressPresenter;
import com.valtario.xhs.my.presenter.impl.IAddAddressPresenter;
import com.valtario.xhs.my.presenter.impl.OnAddressTagCheckListener;
import com.valtario.xhs.my.presenter.impl.OnAreaClickListener;
import com.valtario.xhs.my.presenter.impl.OnTipsDialogClickistener;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsDialogUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增或编辑收货地址（intent 带 addressItem 时为编辑）
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements IAddAddressPresenter.IView,
        OnAreaClickListener, OnAddressTagCheckListener {

    //省份列表的上级区域id
    private static final String TOP_REGION_ID = "0";

    @BindView(R.id.et_add_address_name)
    EditText mEt_add_address_name;//收货人
    @BindView(R.id.et_add_address_phone)
    EditText mEt_add_address_phone;//手机号码
    @BindView(R.id.tv_add_address_area)
    TextView mTv_add_address_area;//所在地区
    @BindView(R.id.et_add_address_detail)
    EditText mEt_add_address_detail;//详细地址
    @BindView(R.id.tfl_add_address_tag)
    TagFlowLayout mTfl_add_address_tag;//地址标签
    @BindView(R.id.tv_add_address_delete)
    TextView mTv_add_address_delete;

    private AddressListResultBean.AddressListItem mAddressListItem;
    private boolean mIsEdit;
    private ChooseAreaDialogFragment mChooseAreaDialogFragment;
    //最近一次给选择框的区域列表
    private ArrayList<AreaItemBean> mAreaItemBeans = new ArrayList<>();
    private ArrayList<AddressTagItem> mAddressTagItems = new ArrayList<>();
    private TagAdapter<AddressTagItem> mTagAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected AddAddressPresenter createPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);

        mAddressListItem = (AddressListResultBean.AddressListItem) getIntent().getSerializableExtra("addressItem");
        mIsEdit = mAddressListItem != null;
        if (mIsEdit) {
            initTitleBarName("编辑收货地址");
            mEt_add_address_name.setText(OtherUtil.checkStr(mAddressListItem.getUserName()));
            mEt_add_address_phone.setText(OtherUtil.checkStr(mAddressListItem.getPhone()));
            mTv_add_address_area.setText(OtherUtil.checkStr(mAddressListItem.getProvinceName()) + " "
                    + OtherUtil.checkStr(mAddressListItem.getCityName()) + " " + OtherUtil.checkStr(mAddressListItem.getAreaName()));
            mEt_add_address_detail.setText(OtherUtil.checkStr(mAddressListItem.getAddress()));
            mTv_add_address_delete.setVisibility(View.VISIBLE);
        } else {
            initTitleBarName("新增收货地址");
            mAddressListItem = new AddressListResultBean().new AddressListItem();
        }

        //地址标签（"add" 不是标签）
        for (AddressTagItem addressTagItem : OtherUtil.getAddressTagItems()) {
            if (!"add".equals(addressTagItem.getName())) {
                addressTagItem.setCheck(addressTagItem.getName().equals(mAddressListItem.getTag()));
                mAddressTagItems.add(addressTagItem);
            }
        }
        mTagAdapter = new TagAdapter<AddressTagItem>(mAddressTagItems) {
            @Override
            public View getView(FlowLayout parent, final int position, AddressTagItem addressTagItem) {
                View inflate = View.inflate(AddAddressActivity.this, R.layout.search_his_item, null);
                RelativeLayout relativeLayout = inflate.findViewById(R.id.rl_search_his_item);
                TextView textView = inflate.findViewById(R.id.tv_search_his);
                textView.setText(addressTagItem.getName());
                textView.setTextColor(getResources().getColor(addressTagItem.isCheck() ? R.color.orange : R.color.gray_67));
                relativeLayout.setBackgroundResource(addressTagItem.isCheck() ? R.drawable.orange_gray_stroke_10_fillet : R.drawable.gray_cc_stroke_fillet);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddressTagCheck(position);
                    }
                });
                return inflate;
            }
        };
        mTfl_add_address_tag.setAdapter(mTagAdapter);
    }

    @OnClick({R.id.iv_title_bar_back, R.id.ll_add_address_area, R.id.tv_add_address_save, R.id.tv_add_address_delete})
    public void click(View view) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.ll_add_address_area://选择省市区
                OtherUtil.hideKeyBoard(getContext(), view);
                mChooseAreaDialogFragment = new ChooseAreaDialogFragment(this);
                mChooseAreaDialogFragment.show(getSupportFragmentManager(), null);
                mPresenter.getAreaData(1, TOP_REGION_ID);
                break;
            case R.id.tv_add_address_save:
                saveAddress();
                break;
            case R.id.tv_add_address_delete:
                TipsDialogUtil.getInstance(getContext()).setTipsDialogTitle("提示").setTipsDialogContent("确定删除该收货地址吗？")
                        .setNegativeStr("取消").setPositiveStr("确定").setExtraData(mAddressListItem.getId())
                        .showTipsDialog().setOnTipsDialogClickistener(new OnTipsDialogClickistener() {
                    @Override
                    public void onTipsDialogNevativeClick() {
                        TipsDialogUtil.hideTipsDialog();
                    }

                    @Override
                    public void onTipsDialogPositiveClick(String extraData) {
                        TipsDialogUtil.hideTipsDialog();
                        mPresenter.deleteAddress(extraData);
                    }
                });
                break;
        }
    }

    private void saveAddress() {
        String userName = mEt_add_address_name.getText().toString().trim();
        String phone = mEt_add_address_phone.getText().toString().trim();
        String address = mEt_add_address_detail.getText().toString().trim();
        if (userName.isEmpty()) {
            ToastUtil.showToast(getContext(), "请输入收货人");
            return;
        }
        if (phone.isEmpty()) {
            ToastUtil.showToast(getContext(), "请输入手机号码");
            return;
        }
        if (mAddressListItem.getAreaId() == null) {
            ToastUtil.showToast(getContext(), "请选择所在地区");
            return;
        }
        if (address.isEmpty()) {
            ToastUtil.showToast(getContext(), "请输入详细地址");
            return;
        }
        mAddressListItem.setUserName(userName);
        mAddressListItem.setPhone(phone);
        mAddressListItem.setAddress(address);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mAddressListItem));
        if (mIsEdit) {
            mPresenter.updateAddress(body);
        } else {
            mPresenter.addAddress(body);
        }
    }

    @Override
    public void onAddressTagCheck(int position) {
        for (int i = 0; i < mAddressTagItems.size(); i++) {
            mAddressTagItems.get(i).setCheck(i == position);
        }
        mAddressListItem.setTag(mAddressTagItems.get(position).getName());
        mTagAdapter.notifyDataChanged();
    }

    @Override
    public void getAreaDataSucc(int level, BaseResultBean<ArrayList<AreaItemBean>> resultBean) {
        mAreaItemBeans = resultBean.getResult() == null ? new ArrayList<AreaItemBean>() : resultBean.getResult();
        if (mChooseAreaDialogFragment != null) {
            mChooseAreaDialogFragment.setAreaLevelAndData(level, mAreaItemBeans);
        }
    }

    //选中一个区域后，加载它的下一级
    @Override
    public void onAreaItemClick(int position, int areaLevel, AreaItemBean areaItemBean) {
        for (AreaItemBean itemBean : mAreaItemBeans) {
            itemBean.setCheck(itemBean == areaItemBean);
        }
        if (areaLevel < 3) {
            mPresenter.getAreaData(areaLevel + 1, areaItemBean.getId());
        } else {
            mChooseAreaDialogFragment.setAreaLevelAndData(areaLevel, mAreaItemBeans);
        }
    }

    //点击省份、地市标签，重新加载该级
    @Override
    public void onAreaLevelClick(int areaLevel, ChooseAreaBean chooseAreaBean) {
        if (areaLevel == 1) {
            mPresenter.getAreaData(1, TOP_REGION_ID);
        } else {
            mPresenter.getAreaData(2, chooseAreaBean.getProvinceId());
        }
    }

    @Override
    public void onChooseAreaCommit(ChooseAreaBean chooseAreaBean) {
        mAddressListItem.setProvinceId(chooseAreaBean.getProvinceId());
        mAddressListItem.setProvinceName(chooseAreaBean.getProvinceName());
        mAddressListItem.setCityId(chooseAreaBean.getCityId());
        mAddressListItem.setCityName(chooseAreaBean.getCityName());
        mAddressListItem.setAreaId(chooseAreaBean.getCountyId());
        mAddressListItem.setAreaName(chooseAreaBean.getCountyName());
        mTv_add_address_area.setText(chooseAreaBean.getProvinceName() + " " + chooseAreaBean.getCityName() + " " + chooseAreaBean.getCountyName());
    }

    @Override
    public void addressEditSucc(int type) {
        if (type == 1) {
            ToastUtil.showToast(getContext(), "添加地址成功");
        } else if (type == 2) {
            ToastUtil.showToast(getContext(), "修改地址成功");
            EventBus.getDefault().post(new BaseEventBean(FlagConfig.ADDRESS_UPDATE_SUCC, mAddressListItem));
        } else if (type == 3) {
            ToastUtil.showToast(getContext(), "删除地址成功");
            EventBus.getDefault().post(new BaseEventBean(FlagConfig.ADDRESS_DEL_SUCC, mAddressListItem.getId()));
        }
        //刷新地址簿列表
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.ADDRESS_CHNAGED, null));
        finish();
    }
}
