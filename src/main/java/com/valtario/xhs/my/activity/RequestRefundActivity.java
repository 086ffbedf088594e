/*
 * Collects a refund or return-and-refund request for one purchased item and sends it. initView
 * reads the refund type and goods details from the Intent, fills the goods card and builds the
 * reason dialog. Taps on the trailing empty picture slot request storage and camera permissions,
 * then open the picker, whose results land in onActivityResult. Submitting validates the reason
 * and amount, then uploads the picture slots one at a time through the presenter. Each
 * uploadPicSucc callback starts the next upload, and the callback for the last slot joins the URLs
 * and posts the refund JSON. On success an event carrying the order id is posted and the service
 * detail screen opens.
 */
package com.valtario.xhs.my.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.dialog.ChooseReasonDialogFragment;
import com.valtario.xhs.my.adapter.RequsestRefundPicAdapter;
import com.valtario.xhs.my.bean.RequestRefundRequestBean;
import com.valtario.xhs.my.bean.ServiceGoodsDetailResultBean;
import com.valtario.xhs.my.presenter.RequestRefundPresenter;
import com.valtario.xhs.my.presenter.impl.IRequestRefundPresenter;
import com.valtario.xhs.my.presenter.impl.OnChooseReasonItemClickListener;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.MoneyTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jingbin.library.ByRecyclerView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款
 */
public class RequestRefundActivity extends BaseActivity<RequestRefundPresenter> implements IRequestRefundPresenter.IView, OnChooseReasonItemClickListener, ByRecyclerView.OnItemClickListener, ByRecyclerView.OnItemChildClickListener {
    /**
     * Built once in initView with the reason list for the current refund type; the user's choice
     * comes back through onChooseReasonItemClick.
     */
    private ChooseReasonDialogFragment mChooseReasonDialogFragment;

    /**
     * "1" selects the refund-only title, reasons and prompts; any other value selects the
     * return-and-refund variant. The value is also sent unchanged as the request type.
     */
    private String mRefundType;
    private ServiceGoodsDetailResultBean mServiceGoodsDetailResultBean;

    /**
     * Stays null until a reason is picked; submit refuses to proceed while it is null.
     */
    private String mRequestRefundReasonType;

    /**
     * Slots shown by the picture adapter. initView puts a single null entry, which onClick treats
     * as the add slot. Picked paths are inserted in front of it, so it stays last.
     */
    private ArrayList<String> mRequestRefunPicPaths = new ArrayList<>();
    private RequsestRefundPicAdapter mRequsestRefundPicAdapter;
    @BindView(R.id.brv_requsest_refund_pic)
    ByRecyclerView mBrv_requsest_refund_pic;

    /**
     * Index of the slot currently uploading. submit resets it to 0 and uploadPicSucc advances it,
     * so both methods share it across asynchronous callbacks.
     */
    private int mUploadPicPosition;
    /**
     * URLs returned during one submit, rebuilt on each submit so a retry starts empty.
     */
    private ArrayList<String> mUploadPicPaths;

    /**
     * Created fresh in each submit and filled in two stages: the form fields in submit, then
     * voucherImages once the last upload reports back.
     */
    private RequestRefundRequestBean mRequestRefundRequestBean;

    /**
     * Saved in submit so that requestRefundSucc can put the order id into the success event.
     */
    private String mOrderId;

    @BindView(R.id.tv_request_refund_reason_title)
    TextView mTv_request_refund_reason_title;
    @BindView(R.id.tv_request_refund_reason)
    TextView mTv_request_refund_reason;
    @BindView(R.id.iv_request_refund_goods_pic)
    ImageView mIv_request_refund_goods_pic;
    @BindView(R.id.tv_request_refund_goods_name)
    TextView mTv_request_refund_goods_name;
    @BindView(R.id.tv_request_refund_goods_spec)
    TextView mTv_request_refund_goods_spec;
    @BindView(R.id.tv_request_refund_price)
    TextView mTv_request_refund_price;
    @BindView(R.id.et_request_refund_price)
    EditText mEt_request_refund_price;
    @BindView(R.id.et_request_refund_voucher)
    EditText mEt_request_refund_voucher;

    @Override
    protected RequestRefundPresenter createPresenter() {
        // The presenter gets this activity as its view and reports results back through
        // uploadPicSucc and requestRefundSucc.
        return new RequestRefundPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_request_refund;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);

        Intent intent = getIntent();
        // Both extras are required, because mRefundType.equals and the bean getters are called on
        // them directly.
        mRefundType = intent.getStringExtra("refundType");
        mServiceGoodsDetailResultBean = (ServiceGoodsDetailResultBean) intent.getSerializableExtra("serviceGoodsDetail");

        /*-----------------------初始化图片-----------------------*/
        mRequestRefunPicPaths.add(null);
        mRequsestRefundPicAdapter = new RequsestRefundPicAdapter(getContext(), mRequestRefunPicPaths);
        mBrv_requsest_refund_pic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBrv_requsest_refund_pic.setAdapter(mRequsestRefundPicAdapter);
        mBrv_requsest_refund_pic.setOnItemClickListener(this);
        mBrv_requsest_refund_pic.setOnItemChildClickListener(this);

        mEt_request_refund_price.addTextChangedListener(new MoneyTextWatcher(mEt_request_refund_price));

        // A null refundType would throw here, because equals is called on the extra rather than on
        // the literal.
        if (mRefundType.equals("1")) {
            initTitleBarName("申请退款");
            mTv_request_refund_reason_title.setText("退款原因");
            mChooseReasonDialogFragment = new ChooseReasonDialogFragment("请选择退款原因", OtherUtil.getReturnRefundReasons(), this);
        } else {
            initTitleBarName("申请退货退款");
            mTv_request_refund_reason_title.setText("退货退款原因");
            mChooseReasonDialogFragment = new ChooseReasonDialogFragment("请选择退货退款原因", OtherUtil.getReturnGoodsRefundReasons(), this);
        }

        /*-----------------------设置数据-----------------------*/
        setDataToView();
    }

    @OnClick({R.id.iv_title_bar_back, R.id.ll_choose_refund_reason, R.id.tv_request_refund_submit})
    public void click(View view) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.iv_title_bar_back) {
            finish();
        } else if (id == R.id.ll_choose_refund_reason) {
            mChooseReasonDialogFragment.show(getSupportFragmentManager(), null);
        } else if (id == R.id.tv_request_refund_submit) {
            submit();
        }
    }

    private void setDataToView() {
        String goodsName = mServiceGoodsDetailResultBean.getGoodsName();
        String goodsImages = mServiceGoodsDetailResultBean.getGoodsImages();
        String parametersValue = mServiceGoodsDetailResultBean.getParametersValue();
        String maxRefundFee = mServiceGoodsDetailResultBean.getMaxRefundFee();
        // The same maximum fee is the cap that submit enforces and the amount it sends when the
        // field is left empty.
        mEt_request_refund_price.setHint("（可修改，最多¥" + OtherUtil.checkStr(maxRefundFee) + "）");
        mTv_request_refund_price.setText("¥" + OtherUtil.checkStr(maxRefundFee));
        mTv_request_refund_goods_name.setText(OtherUtil.checkStr(goodsName));
        // goodsImages is parsed as a JSON array of URLs. Only the first entry is shown, with
        // corner radius 4.
        if (!OtherUtil.checkStr(goodsImages).equals("")) {
            ArrayList<String> goodsImagesList = new Gson().fromJson(goodsImages, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (goodsImagesList != null && !goodsImagesList.isEmpty()) {
                GlideUtil.displayCenterCropRoundImage(getContext(), goodsImagesList.get(0), 4, mIv_request_refund_goods_pic);
            }
        }
        if (!OtherUtil.checkStr(parametersValue).equals("")) {
            // parametersValue is parsed as a JSON object and rendered as space-separated
            // "key:value" pairs.
            Map<String, String> parameterInfo = new Gson().fromJson(parametersValue, new TypeToken<Map<String, String>>() {
            }.getType());
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<String, String> map : parameterInfo.entrySet()) {
                String key = map.getKey();
                String value = map.getValue();
                sb.append(key + ":" + value + " ");
            }
            // Drops the single trailing space. For example, the buffer "color:red size:L " becomes
            // "color:red size:L".
            String result = sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
            mTv_request_refund_goods_spec.setText(result);
        }
    }

    @Override
    public void onChooseReasonItemClick(String orderId, String reason, String reasonType) {
        // Only the reason type is kept for the request; the reason text is just displayed.
        mRequestRefundReasonType = reasonType;
        mTv_request_refund_reason.setText(reason);
    }

    @Override
    public void onClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }

        // Only the null add slot starts the permission and picker flow; tapping an existing
        // picture does nothing here.
        String localMediaPath = mRequestRefunPicPaths.get(position);
        if (localMediaPath == null) {
            checkPermissions(FlagConfig.REQUEST_STORAGE_CAMERA, new String[][]{{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}});
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Removes whatever position the child click reports, then redraws the whole list.
        mRequestRefunPicPaths.remove(position);
        mRequsestRefundPicAdapter.notifyDataSetChanged();
    }

    private void checkPermissions(final int type, String[]... permissions) {
        XXPermissions.with(RequestRefundActivity.this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With every permission granted the picker opens. A partial grant
                        // re-requests both permissions, which repeats until all are granted or one
                        // is denied.
                        if (all) {
                            if (type == FlagConfig.REQUEST_STORAGE_CAMERA) {
                                selectPic();
                            }
                        } else {
                            String[] permissions1 = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            checkPermissions(type, new String[][]{permissions1});
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial shows a hint and opens the app's permission settings
                        // page for the denied permissions.
                        if (never) {
                            ToastUtil.showToast(getContext(), "请手动允许存储及相机权限");
                            // 永久拒绝时跳转到应用权限设置页
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            if (type == FlagConfig.REQUEST_STORAGE_CAMERA) {
                                ToastUtil.showToast(getContext(), "获取存储及相机权限失败");
                            }
                        }
                    }
                });
    }

    private void selectPic() {
        PictureSelector.create(RequestRefundActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_choose_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum((4 - mRequestRefunPicPaths.size()))// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE 或 PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(false)// ="true" 图片列表点击 缩放效果 默认true
                .compress(false)// 是否压缩 true or false
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/xhs")// 自定义拍照保存路径,可不填
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(FlagConfig.CHOOSE_PIC_REQUEST_CODE);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes are passed only to super.
        if (resultCode == RESULT_OK && requestCode == FlagConfig.CHOOSE_PIC_REQUEST_CODE) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            ArrayList<String> picPaths = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia localMedia = selectList.get(i);
                picPaths.add(localMedia.getPath());
            }
            // Inserting at index 0 keeps the null add slot at the end while preserving the
            // picker's order.
            mRequestRefunPicPaths.addAll(0, picPaths);

            mRequsestRefundPicAdapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        mRequestRefundRequestBean = new RequestRefundRequestBean();

        // The reason is checked first, so nothing is uploaded without one.
        if (mRequestRefundReasonType == null) {
            if (mRefundType.equals("1")) {
                ToastUtil.showToast(getContext(), "请选择退款原因");
            } else {
                ToastUtil.showToast(getContext(), "请选择退货退款原因");
            }
            return;
        } else {
            String price = mEt_request_refund_price.getText().toString().trim();
            // An empty field sends the full maximum fee. Otherwise the input is compared
            // numerically and the trimmed text is sent as entered. For example, with a maximum of
            // "50.00", "60" is rejected with a toast and "30" is sent as "30".
            if (!OtherUtil.checkStr(price).equals("")) {
                double priceDouble = Double.parseDouble(price);
                double maxRefundFeeDouble = Double.parseDouble(mServiceGoodsDetailResultBean.getMaxRefundFee());
                if (priceDouble > maxRefundFeeDouble) {
                    ToastUtil.showToast(getContext(), "最多可退款金额为" + mServiceGoodsDetailResultBean.getMaxRefundFee());
                    return;
                } else {
                    mRequestRefundRequestBean.setAmount(price);
                }
            } else {
                mRequestRefundRequestBean.setAmount(mServiceGoodsDetailResultBean.getMaxRefundFee());
            }
            String voucher = mEt_request_refund_voucher.getText().toString().trim();
            // The remark is set only when text was entered; otherwise the bean keeps its default.
            if (!OtherUtil.checkStr(voucher).equals("")) {
                mRequestRefundRequestBean.setRemark(voucher);
            }
            mOrderId = mServiceGoodsDetailResultBean.getOrderId();
            String goodsParametersInfoId = mServiceGoodsDetailResultBean.getGoodsParametersInfoId();
            mRequestRefundRequestBean.setGoodsParametersInfoId(goodsParametersInfoId);
            mRequestRefundRequestBean.setOrderId(mOrderId);

            mRequestRefundRequestBean.setType(mRefundType);
            mRequestRefundRequestBean.setReasonType(mRequestRefundReasonType);

            // The upload chain always starts at slot 0 and walks every slot, the null add slot
            // included. The refund itself is only sent from uploadPicSucc, after the presenter
            // reports the last slot.
            mUploadPicPaths = new ArrayList<>();
            mUploadPicPosition = 0;
            mPresenter.uploadPic(mUploadPicPosition, mRequestRefunPicPaths.get(mUploadPicPosition));
        }
    }

    @Override
    public void uploadPicSucc(int position, String picUrl) {
        // A null picUrl contributes nothing to the joined list but still advances the chain.
        if (picUrl != null) {
            mUploadPicPaths.add(picUrl);
        }

        // Uploads run strictly one after another: the next starts only when this callback arrives.
        // Completion is detected by position reaching the last index. For example, with size 3 the
        // positions run 0, 1, then 2, which triggers the send.
        if (position != mRequestRefunPicPaths.size() - 1) {
            mUploadPicPosition += 1;
            mPresenter.uploadPic(mUploadPicPosition, mRequestRefunPicPaths.get(mUploadPicPosition));
        } else {
            StringBuffer sb = new StringBuffer();
            int size = mUploadPicPaths.size();
            for (int i = 0; i < size; i++) {
                String path = mUploadPicPaths.get(i);
                sb.append(path + ",");
            }
            // Strips the last comma, so ["a","b"] becomes "a,b". An empty list yields "".
            String picPaths = sb.toString().endsWith(",") ? sb.toString().substring(0, sb.toString().length() - 1) : sb.toString();

            mRequestRefundRequestBean.setVoucherImages(picPaths);
            String jsonStr = new Gson().toJson(mRequestRefundRequestBean);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
            // The type is passed separately alongside the JSON body, which also contains it.
            mPresenter.requestRefund(mRequestRefundRequestBean.getType(), requestBody);
        }
    }

    @Override
    public void requestRefundSucc(String serviceType, String serviceOrdersId) {
        // Subscribers get REQUEST_REFUND_SUCC with the order id saved in submit. The detail screen
        // then opens with the ids returned by the server, and finish removes this form from the
        // back stack.
        BaseEventBean baseEvent = new BaseEventBean(FlagConfig.REQUEST_REFUND_SUCC, mOrderId);
        EventBus.getDefault().post(baseEvent);

        Bundle bundle = new Bundle();
        bundle.putString("serviceType", serviceType);
        bundle.putString("serviceOrdersId", serviceOrdersId);
        startActivity(ServiceDetailActivity.class, bundle);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
