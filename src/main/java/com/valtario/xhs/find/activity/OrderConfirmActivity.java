/*
 * Shows an order confirmation screen for either a purchase or a trial order, chosen by the
 * "orderType" intent extra, and drives it through a chain of presenter calls and their callbacks.
 * initView requests the order detail. Each detail callback fills the goods and price views, then
 * settles on a delivery address, taken either from the order itself or from a default-address
 * request. Every chosen address passes through setAddressToView, which stores its id, clears
 * mIsSupportSend and asks the presenter whether that address can be delivered to;
 * checkGetGoodsAddressSucc then sets the flag. Tapping confirm saves the address, then either
 * fetches pay parameters and starts payment or submits the trial order, while address picks, edits
 * and deletions made on other screens arrive as EventBus events in onGetMessage.
 */
package com.valtario.xhs.find.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.bean.BuyOrderDetailResultBean;
import com.valtario.xhs.find.bean.CheckGetGoodsAddressResultBean;
import com.valtario.xhs.find.bean.PayParamsResultBean;
import com.valtario.xhs.find.bean.TryOrderDetailResultBean;
import com.valtario.xhs.find.presenter.OrderConfirmPresenter;
import com.valtario.xhs.find.presenter.impl.IOrderConfirmPresenter;
import com.valtario.xhs.my.activity.AddressManageActivity;
import com.valtario.xhs.my.bean.AddressListResultBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter built in createPresenter is used through mPresenter and reports back by calling
 * this class's IView methods, so each *Succ method runs the next step of the chain that the
 * previous call started.
 */
public class OrderConfirmActivity extends BaseActivity<OrderConfirmPresenter> implements IOrderConfirmPresenter.IView {

    /**
     * This row and mLl_order_confirm_address are toggled as a pair: the chooser row shows while no
     * address is selected, and the address row shows once setAddressToView has one.
     */
    @BindView(R.id.ll_order_confirm_choose_address)
    LinearLayout mLl_order_confirm_choose_address;

    @BindView(R.id.ll_order_confirm_address)
    LinearLayout mLl_order_confirm_address;

    @BindView(R.id.tv_order_confirm_address_detail)
    TextView mTv_order_confirm_address_detail;

    @BindView(R.id.tv_order_confirm_user_name_phone)
    TextView mTv_order_confirm_user_name_phone;

    @BindView(R.id.ll_order_confirm_address_tips)
    LinearLayout mLl_order_confirm_address_tips;

    @BindView(R.id.iv_order_confirm_goods_pic)
    ImageView mIv_order_confirm_goods_pic;

    @BindView(R.id.tv_order_confirm_goods_name)
    TextView mTv_order_confirm_goods_name;

    @BindView(R.id.tv_order_confirm_goods_specs)
    TextView mTv_order_confirm_goods_specs;

    @BindView(R.id.tv_order_confirm_goods_num)
    TextView mTv_order_confirm_goods_num;

    @BindView(R.id.tv_order_confirm_goods_price)
    TextView mTv_order_confirm_goods_price;

    @BindView(R.id.tv_order_confirm_freight)
    TextView mTv_order_confirm_freight;

    @BindView(R.id.tv_order_confirm_free_shipping_tag)
    TextView mTv_order_confirm_free_shipping_tag;

    /**
     * Visible only for trial orders; purchase orders show mLl_order_confirm_dis and
     * mLl_order_confirm_pay_price instead, as set in initView.
     */
    @BindView(R.id.ll_tomato_tips)
    LinearLayout mLl_tomato_tips;

    @BindView(R.id.ll_order_confirm_pay_price)
    LinearLayout mLl_order_confirm_pay_price;

    @BindView(R.id.tv_order_confirm_pay_price_front)
    TextView mTv_order_confirm_pay_price_front;

    @BindView(R.id.tv_order_confirm_pay_price_after)
    TextView mTv_order_confirm_pay_price_after;

    @BindView(R.id.tv_order_confirm)
    TextView mTv_order_confirm;

    @BindView(R.id.ll_order_confirm_dis)
    LinearLayout mLl_order_confirm_dis;

    @BindView(R.id.tv_order_confirm_price_type)
    TextView mTv_order_confirm_price_type;

    @BindView(R.id.tv_order_confirm_all_price)
    TextView mTv_order_confirm_all_price;

    @BindView(R.id.tv_order_confirm_dis_price)
    TextView mTv_order_confirm_dis_price;

    private String mOrderType;
    /**
     * Read from the "orderId" extra, sent with every presenter request, and compared with the
     * order id carried by incoming events.
     */
    private String mOrderId;
    /**
     * Starts false, is reset when an address is chosen and is set by the delivery check result, so
     * confirming fails until a check succeeds.
     */
    private boolean mIsSupportSend;

    //选择的地址id
    private String mChooseAddressId;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter(this);
    }


    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        // Both extras are read before any presenter call because the detail request and, later,
        // the delivery-check body need them. Only "1" and "2" are handled, so any other type
        // starts no detail request. For trials the pay-price row is made INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mOrderType = intent.getStringExtra("orderType");
        if (mOrderType.equals("1")){ //购买
            initTitleBarName("结算页");
            mTv_order_confirm.setText("去支付");
            mLl_tomato_tips.setVisibility(View.GONE);
            mLl_order_confirm_dis.setVisibility(View.VISIBLE);
            mLl_order_confirm_pay_price.setVisibility(View.VISIBLE);
            mPresenter.getBuyDetail(mOrderId);
        }else if (mOrderType.equals("2")){//试用
            initTitleBarName("试用订单确认");
            mTv_order_confirm.setText("确定");
            mLl_tomato_tips.setVisibility(View.VISIBLE);
            mLl_order_confirm_dis.setVisibility(View.GONE);
            mLl_order_confirm_pay_price.setVisibility(View.INVISIBLE);
            mPresenter.getTryUseDetail(mOrderId);
        }

    }



    @OnClick({R.id.iv_title_bar_back, R.id.ll_order_confirm_choose_address,R.id.ll_order_confirm_address,R.id.tv_order_confirm})
    public void click(View view) {
        // Taps that isFastClick reports as too quick are dropped, so a double tap on confirm does
        // not send two save requests.
        if (PreventFastClickUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            // Both address rows open the address list in picking mode. The pick is not returned
            // here; it arrives later as a CHOOSE_ADDRESS_SUCC event in onGetMessage.
            case R.id.ll_order_confirm_choose_address://跳转地址列表页
            case R.id.ll_order_confirm_address:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChooseAddress",true);
                startActivity(AddressManageActivity.class,bundle);
                break;
            case R.id.tv_order_confirm://确认订单
                // The checks run in order: missing address first, then delivery support.
                // mIsSupportSend stays false until the check for the current address answers "1",
                // so a tap made while that check is still pending is refused.
                if (mChooseAddressId == null){
                    ToastUtil.showToast(getContext(),"请选择收货地址");
                    return;
                }
                if (!mIsSupportSend){
                    ToastUtil.showToast(getContext(),"您选择的地址不支持配送");
                    return;
                }
                // The matching save callback picks the next step: saveBuyAddressSucc leads to
                // payment and saveTryAddressSucc leads to trial submission.
                if (mOrderType.equals("1")){//购买
                     mPresenter.saveBuyAddress(mChooseAddressId,mOrderId);
                }else if (mOrderType.equals("2")){
                     mPresenter.saveTryAddress(mChooseAddressId,mOrderId);
                }
                break;
        }
    }

    @Override
    public void onGetMessage(BaseEventBean eventBean) {
        super.onGetMessage(eventBean);
        AddressListResultBean.AddressListItem addressListItem;
        switch (eventBean.getTag()) {
            case FlagConfig.CHOOSE_ADDRESS_SUCC://选择地址
                addressListItem = (AddressListResultBean.AddressListItem) eventBean.getObject();
                setAddressToView(addressListItem);
                break;
            case FlagConfig.ADDRESS_DEL_SUCC://删除地址
                String deletedAddressId = (String) eventBean.getObject();
                // After the selection is cleared, confirm is blocked by the null-id check in
                // click, even though mIsSupportSend is left unchanged.
                if (OtherUtil.checkStr(mChooseAddressId).equals(deletedAddressId)){
                    //如果被删除的是已经选择的地址
                    mChooseAddressId = null;
                    mLl_order_confirm_choose_address.setVisibility(View.VISIBLE);
                    mLl_order_confirm_address.setVisibility(View.GONE);
                }
                break;
            case FlagConfig.ADDRESS_UPDATE_SUCC://修改地址
                addressListItem = (AddressListResultBean.AddressListItem) eventBean.getObject();
                // An edit to the selected address goes back through setAddressToView, which
                // redraws it and also repeats the delivery check with the edited region ids.
                if (OtherUtil.checkStr(mChooseAddressId).equals(addressListItem.getId())){
                    //如果被修改的是已经选择的地址
                   setAddressToView(addressListItem);
                }
                break;
            // Tag 14 carries an order id; when it matches this screen's order, the screen closes.
            case 14://删除订单
                String orderId = (String) eventBean.getObject();
                if (mOrderId.equals(orderId)){
                    //当前支付页面订单被删除
                    finish();
                }
                break;
        }
    }

    //获取试用订单详情成功
    @Override
    public void getTryUseDetailSucc(TryOrderDetailResultBean tryOrderDetailResultBean) {
        // A trial shows exchangeScore as its cost and always a quantity of x1; there is no
        // per-item price line.
        String exchangeScore = tryOrderDetailResultBean.getExchangeScore();
        String postage = tryOrderDetailResultBean.getPostage();
        TryOrderDetailResultBean.GoodsParametersInfo goodsParametersInfo = tryOrderDetailResultBean.getGoodsParametersInfo();
        String goodsName = goodsParametersInfo.getGoodsName();
        String parametersValue = goodsParametersInfo.getParametersValue();
        String spelImage = goodsParametersInfo.getSpelImage();
        String receiverProvinceId = tryOrderDetailResultBean.getReceiverProvinceId();
        String receiverCityId = tryOrderDetailResultBean.getReceiverCityId();
        String receiverAddress = tryOrderDetailResultBean.getReceiverAddress();
        String receiver = tryOrderDetailResultBean.getReceiver();
        String receiverPhone = tryOrderDetailResultBean.getReceiverPhone();
        String accountAddressId = tryOrderDetailResultBean.getAccountAddressId();
        String receiverProCityArea = tryOrderDetailResultBean.getReceiverProCityArea();
        String receiverAreaId = tryOrderDetailResultBean.getReceiverAreaId();

        //大标题
        mTv_order_confirm_goods_name.setText(OtherUtil.checkStr(goodsName));
        //小标题
        mTv_order_confirm_price_type.setText("共消耗小柿子（个）");
        mTv_order_confirm_all_price.setText(OtherUtil.checkStr(exchangeScore));
        mTv_order_confirm_goods_num.setText("x1");
        //配图
        GlideUtil.displayCenterCropRoundImage(getContext(), spelImage, 4, mIv_order_confirm_goods_pic);
        //规格
        if (!OtherUtil.checkStr(parametersValue).equals("")){
            //有规格
            Map<String,String> map = new Gson().fromJson(parametersValue, new TypeToken<Map<String, String>>(){}.getType());
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<String,String> entry : map.entrySet()){
                sb.append(entry.getKey()+":"+entry.getValue()+"  ");
            }
            String specs = sb.toString().substring(0,Math.max(0, sb.toString().length()-2));
            mTv_order_confirm_goods_specs.setText(specs);
        }

        //运费
        mTv_order_confirm_freight.setText(OtherUtil.checkStr(postage));
        // Only the exact string "0.00" counts as free here. setFlags replaces the whole flag set
        // with strike-through plus anti-aliasing.
        if (OtherUtil.checkStr(postage).equals("0.00")){
            mTv_order_confirm_freight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            mTv_order_confirm_free_shipping_tag.setVisibility(View.VISIBLE);
        }else {
            mTv_order_confirm_free_shipping_tag.setVisibility(View.GONE);
        }

        // A non-empty accountAddressId means the order already carries an address, so it is
        // rebuilt as an AddressListItem. The AddressListResultBean instance is needed only because
        // AddressListItem is an inner class and must be created through an outer instance with
        // .new.
        if (!OtherUtil.checkStr(accountAddressId).equals("")){
            //如果有地址，就默认选择
            AddressListResultBean addressListResultBean = new AddressListResultBean();
            AddressListResultBean.AddressListItem addressListItem = addressListResultBean.new AddressListItem();
            // receiverProCityArea is read as three parts joined by "-". For example, "P-C-A" gives
            // province P, city C and area A.
            String[] proCityArea = receiverProCityArea.split("-");
            addressListItem.setAddress(receiverAddress);
            addressListItem.setProvinceName(proCityArea[0]);
            addressListItem.setCityName(proCityArea[1]);
            addressListItem.setAreaName(proCityArea[2]);
            addressListItem.setPhone(OtherUtil.checkStr(receiverPhone));
            addressListItem.setUserName(OtherUtil.checkStr(receiver));
            addressListItem.setProvinceId(receiverProvinceId);
            addressListItem.setCityId(receiverCityId);
            addressListItem.setAreaId(receiverAreaId);
            addressListItem.setId(accountAddressId);
            setAddressToView(addressListItem);
        }else {
            //请求默认地址
            mPresenter.getDefalultAdress();
        }
    }


    @Override
    public void getDefalultAdressSucc(AddressListResultBean.AddressListItem addressListItem) {
        // null means there is no default address. Only the chooser row is shown and no delivery
        // check runs, so confirm stays blocked until the user picks an address.
        if (addressListItem == null){//没有默认地址，需要手动选择
            mLl_order_confirm_choose_address.setVisibility(View.VISIBLE);
        }else {
            String address = addressListItem.getAddress();
            String provinceName = addressListItem.getProvinceName();
            String cityName = addressListItem.getCityName();
            String areaName = addressListItem.getAreaName();
            String phone = addressListItem.getPhone();
            String userName = addressListItem.getUserName();

            // setAddressToView below sets these same views again and also starts the delivery
            // check.
            mLl_order_confirm_address.setVisibility(View.VISIBLE);
            mTv_order_confirm_address_detail.setText(provinceName+cityName+areaName+address);
            mTv_order_confirm_user_name_phone.setText(userName+"  "+phone);
            setAddressToView(addressListItem);
        }
    }

    @Override
    public void checkGetGoodsAddressSucc(String addressId, CheckGetGoodsAddressResultBean checkGetGoodsAddressResultBean) {
        // The address id given to checkGetGoodsAddress comes back here, so replies for an address
        // that is no longer selected are dropped. If the user switches from A to B before A's
        // reply arrives, A's answer cannot change the flag for B.
        if (!OtherUtil.checkStr(mChooseAddressId).equals(OtherUtil.checkStr(addressId))){
            return;
        }
        if (checkGetGoodsAddressResultBean == null){
            //该地区不支持配送
            mIsSupportSend = false;
            mLl_order_confirm_address_tips.setVisibility(View.VISIBLE);
        }else {
            String feeMode = checkGetGoodsAddressResultBean.getFeeMode();//运费模板
            String isSupporedDelivery = checkGetGoodsAddressResultBean.getIsSupporedDelivery();//是否支持配送
            String shippingFee = checkGetGoodsAddressResultBean.getShippingFee();//运费

            // Only "1" enables confirm. "0" shows the not-deliverable tip, and any other value
            // leaves the tip as it was while confirm stays refused.
            mIsSupportSend = isSupporedDelivery.equals("1");
            if (isSupporedDelivery.equals("0")){
                //不支持
                mLl_order_confirm_address_tips.setVisibility(View.VISIBLE);
            }else if (isSupporedDelivery.equals("1")){
                //支持配送
                mLl_order_confirm_address_tips.setVisibility(View.GONE);
                // The fee is compared as a number, so "0", "0.0" and "0.00" all show as a struck
                // ¥0.00 with the free-shipping tag. A fee of "12.5" shows as ¥12.5.
                if (Double.parseDouble(shippingFee) == 0){
                    mTv_order_confirm_freight.setText("¥0.00");
                    mTv_order_confirm_freight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                    mTv_order_confirm_free_shipping_tag.setVisibility(View.VISIBLE);
                }else {
                    // Only the strike-through bit is cleared and the other paint flags are kept,
                    // so a label struck for an earlier free address shows normally again.
                    mTv_order_confirm_freight.getPaint().setFlags(mTv_order_confirm_freight.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    mTv_order_confirm_freight.setText("¥"+ OtherUtil.checkStr(shippingFee));
                    mTv_order_confirm_free_shipping_tag.setVisibility(View.GONE);
                }
            }
        }
    }

    //保存地址成功(购买)
    @Override
    public void saveBuyAddressSucc() {
        // Sends the order id, the order type and a fixed "2" to getPayParams; the reply arrives in
        // getPayParamsSucc.
        mPresenter.getPayParams(mOrderId,mOrderType,"2");//获取支付参数
    }

    //保存地址成功(试用)
    @Override
    public void saveTryAddressSucc() {
        mPresenter.submitTryOrder(mOrderId);
    }


    @Override
    public void submitTryOrderSucc() {
        // Opens the success screen with the order id, posts TRY_USE_ORDER_SUBMIT_SUCC with that
        // same id for other subscribers, then closes this screen.
        Bundle bundle = new Bundle();
        bundle.putString("id",mOrderId);
        startActivity(TryOrderSubmitSuccActivity.class,bundle);

        EventBus.getDefault().post(new BaseEventBean(FlagConfig.TRY_USE_ORDER_SUBMIT_SUCC,mOrderId));

        finish();
    }


    //获取购买订单详情成功
    @Override
    public void getBuyDetailSucc(BuyOrderDetailResultBean buyOrderDetailResultBean) {
        String discount = buyOrderDetailResultBean.getDiscount();
        String payPrice = buyOrderDetailResultBean.getPayPrice();
        String postage = buyOrderDetailResultBean.getPostage();
        String totalPrice = buyOrderDetailResultBean.getTotalPrice();
        ArrayList<BuyOrderDetailResultBean.ProductListItem> productList = buyOrderDetailResultBean.getProductList();

        mTv_order_confirm_price_type.setText("商品金额");
        // The total is prefixed with ¥ and the discount with -¥, straight from the server strings
        // with no formatting.
        mTv_order_confirm_all_price.setText("¥"+totalPrice);
        mTv_order_confirm_dis_price.setText("-¥"+discount);
        mTv_order_confirm_freight.setText(OtherUtil.checkStr(postage));
        if (postage.equals("0.00")){
            mTv_order_confirm_freight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            mTv_order_confirm_free_shipping_tag.setVisibility(View.VISIBLE);
        }else {
            mTv_order_confirm_free_shipping_tag.setVisibility(View.GONE);
        }
        // This overwrites the plain postage set above, so the label ends up as ¥ plus postage;
        // "0.00" shows as a struck ¥0.00 with the free-shipping tag.
        mTv_order_confirm_freight.setText("¥"+postage);
        // split takes a regex, which is why the dot is escaped. "128.50" is shown as "¥128" in one
        // view and ".50" in the next.
        String[] payPriceParts = payPrice.split("\\.");
        mTv_order_confirm_pay_price_front.setText("¥"+payPriceParts[0]);
        mTv_order_confirm_pay_price_after.setText("."+payPriceParts[1]);


        // Only the first product is shown. goodsImages is parsed as a JSON array of strings, and
        // only its first entry is loaded.
        if (productList!=null && productList.size()>0) {
            BuyOrderDetailResultBean.ProductListItem productListItem = productList.get(0);
            String goodsCount = productListItem.getGoodsCount();
            String goodsImages = productListItem.getGoodsImages();
            String goodsName = productListItem.getGoodsName();
            String parametersValue = productListItem.getParametersValue();
            String price = productListItem.getPrice();

            ArrayList<String> goodsImageList = new Gson().fromJson(goodsImages,new TypeToken<ArrayList<String>>(){}.getType());

            if (goodsImageList != null && !goodsImageList.isEmpty()) {
                GlideUtil.displayCenterCropRoundImage(getContext(), goodsImageList.get(0), 4, mIv_order_confirm_goods_pic);
            }
            mTv_order_confirm_goods_price.setText("¥"+price);
            mTv_order_confirm_goods_name.setText(OtherUtil.checkStr(goodsName));
            mTv_order_confirm_goods_num.setText("x"+goodsCount);
            // Same flattening as the trial specs, but with a single space after each pair and one
            // character cut off: {"color":"red","size":"L"} becomes "color:red size:L".
            if (!OtherUtil.checkStr(parametersValue).equals("")){
                //有规格
                Map<String,String> map = new Gson().fromJson(parametersValue, new TypeToken<Map<String, String>>(){}.getType());
                StringBuffer sb = new StringBuffer();
                for (Map.Entry<String,String> entry : map.entrySet()){
                    sb.append(entry.getKey()+":"+entry.getValue()+" ");
                }
                String specs = sb.toString().substring(0,Math.max(0, sb.toString().length()-1));
                mTv_order_confirm_goods_specs.setText(specs);
            }
        }


        // A purchase detail is never used as an address source here, so the default address is
        // requested every time.
        mPresenter.getDefalultAdress();
    }


    /**
     * Last step of the purchase chain: the order id and the server's pay parameters go to the
     * presenter's sendPay.
     */
    @Override
    public void getPayParamsSucc(PayParamsResultBean payParamsResultBean) {
        //获取支付参数成功，发起支付
        mPresenter.sendPay(mOrderId,payParamsResultBean);
    }

    /**
     * Every path that selects an address ends here: event picks and edits, the trial order's own
     * address, and the default address. It keeps the stored id, the views and the delivery check
     * in step.
     */
    private void setAddressToView(AddressListResultBean.AddressListItem addressListItem) {
        String address = addressListItem.getAddress();
        String provinceName = addressListItem.getProvinceName();
        String cityName = addressListItem.getCityName();
        String areaName = addressListItem.getAreaName();
        String phone = addressListItem.getPhone();
        String userName = addressListItem.getUserName();
        String provinceId = addressListItem.getProvinceId();
        String cityId = addressListItem.getCityId();
        String areaId = addressListItem.getAreaId();
        mChooseAddressId = addressListItem.getId();
        // Reset before the check is sent, so an approval given for the previous address cannot be
        // used while the new check is pending.
        mIsSupportSend = false;

        mLl_order_confirm_choose_address.setVisibility(View.GONE);
        mLl_order_confirm_address.setVisibility(View.VISIBLE);
        mTv_order_confirm_address_detail.setText(provinceName+cityName+areaName+address);
        mTv_order_confirm_user_name_phone.setText(userName+"  "+phone);


        // The body is a UTF-8 JSON object with orderId, cityId, provinceId, areaId and orderType.
        // The address id is passed separately so that checkGetGoodsAddressSucc can match the reply
        // to the current selection.
        Map<String,String> map = new HashMap<>();
        map.put("orderId",mOrderId);
        map.put("cityId",cityId);
        map.put("provinceId",provinceId);
        map.put("areaId",areaId);
        map.put("orderType",mOrderType);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        //校验地址是否支持配送
        mPresenter.checkGetGoodsAddress(mChooseAddressId,requestBody);
    }
}
