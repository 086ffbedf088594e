/*
 * Binds each saved shipping address to an address_manage_item row: recipient name, phone, and one
 * line that joins province, city, area and detail address. The edit button is registered as a
 * child click, so the screen's item-child listener, not this adapter, decides what editing does.
 */
package com.valtario.xhs.my.adapter;

import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.my.bean.AddressListResultBean;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

/**
 * 收货地址列表：收货人、电话、省市区+详细地址，编辑按钮为子控件点击
 */
public class AddressManageAdapter extends BaseRecyclerAdapter<AddressListResultBean.AddressListItem> {

    public AddressManageAdapter(ArrayList<AddressListResultBean.AddressListItem> addressListItems) {
        super(R.layout.address_manage_item, addressListItems);
    }

    @Override
    protected void bindView(BaseByViewHolder<AddressListResultBean.AddressListItem> holder, AddressListResultBean.AddressListItem item, int position) {
        TextView tv_address_manage_name = holder.getView(R.id.tv_address_manage_name);
        TextView tv_address_manage_phone = holder.getView(R.id.tv_address_manage_phone);
        TextView tv_address_manage_address = holder.getView(R.id.tv_address_manage_address);

        tv_address_manage_name.setText(OtherUtil.checkStr(item.getUserName()));
        tv_address_manage_phone.setText(OtherUtil.checkStr(item.getPhone()));
        // The four parts are joined with no separator between them, each passed through checkStr
        // first.
        tv_address_manage_address.setText(OtherUtil.checkStr(item.getProvinceName()) + OtherUtil.checkStr(item.getCityName())
                + OtherUtil.checkStr(item.getAreaName()) + OtherUtil.checkStr(item.getAddress()));
        //修改地址
        holder.addOnClickListener(R.id.tv_address_manage_edit);
    }
}
