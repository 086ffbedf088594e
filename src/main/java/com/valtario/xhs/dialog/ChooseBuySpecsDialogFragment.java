/*
 * Lets the user pick one option in each specification group and a quantity, then passes the
 * matching SKU id and the count to the listener given in the constructor. The caller supplies the
 * SKU list through setBuyList and the group JSON through setBuySpecsAndNormalSpecs. The second
 * call looks up SKUs, so setBuyList has to come first, and both must run before init, which
 * resolves the first SKU to show. When the adapter reports a click through onChooseSpecItemClick,
 * the checked tags are serialized to JSON, and setSkuInfo finds the SKU whose parameter JSON is
 * exactly that string and refreshes the label, price and image. Touches outside the content panel
 * close the dialog.
 */
package com.valtario.xhs.dialog;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.dialog_framgnet.BaseDialogFragment;
import com.valtario.xhs.find.adapter.ChooseSpecsAdapter;
import com.valtario.xhs.find.bean.GoodsDetailResultBean;
import com.valtario.xhs.find.bean.SpecsBean;
import com.valtario.xhs.find.presenter.impl.OnChooseSpecItemClickListener;
import com.valtario.xhs.find.presenter.impl.OnChooseSpecsBuyCommitListener;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 选择规格购买弹框
 */
@SuppressLint("ValidFragment")
public class ChooseBuySpecsDialogFragment extends BaseDialogFragment implements
        OnChooseSpecItemClickListener, View.OnTouchListener {

    /**
     * These views are assigned by ChooseBuySpecsDialogFragment_ViewBinding from the inflated
     * layout, so they are null before binding and again after unbind.
     */
    @BindView(R.id.rv_choose_specs)
    RecyclerView mRv_choose_specs;
    @BindView(R.id.iv_choose_specs_pic)
    ImageView mIv_choose_specs_pic;
    @BindView(R.id.tv_choose_check_specs)
    TextView mTv_choose_check_specs;
    @BindView(R.id.ll_choose_specs_num)
    LinearLayout mLl_choose_specs_num;
    @BindView(R.id.tv_choose_specs_num_cut)
    TextView mTv_choose_specs_num_cut;
    @BindView(R.id.tv_choose_specs_num_add)
    TextView mTv_choose_specs_num_add;
    @BindView(R.id.tv_choose_specs_num)
    TextView mTv_choose_specs_num;
    @BindView(R.id.tv_choose_specs_price)
    TextView mTv_choose_specs_price;
    @BindView(R.id.tv_choose_specs_to_try_buy)
    TextView mTv_choose_specs_to_try_buy;
    /**
     * Content panel whose bounds onTouch uses to decide whether a touch landed outside the dialog.
     */
    @BindView(R.id.ll_choose_specs_view)
    LinearLayout mLl_choose_specs_view;

    /**
     * Specification groups shown by the adapter; setBuySpecsAndNormalSpecs refills this same
     * instance instead of replacing it, and onChooseSpecItemClick reads the check flags back from
     * it.
     */
    private ArrayList<SpecsBean> mSpecsBeans = new ArrayList<>();
    private OnChooseSpecsBuyCommitListener mOnChooseSpecsBuyCommitListener;
    private ChooseSpecsAdapter mChooseSpecsAdapter;
    /**
     * SKUs carrying id, parameter JSON, image and price; replaced as a whole by setBuyList and
     * searched by setSkuInfo and getNormalSpecsBySkuId.
     */
    private ArrayList<GoodsDetailResultBean.SkuItem> mSkuList = new ArrayList<>();
    /**
     * SKU id sent on purchase; it stays null only when mSkuList was empty during the last
     * setSkuInfo.
     */
    private String mChooseSpecsSkuId;
    private String mNormalSpecsValue; //sku对应的普通规格值

    /**
     * Quantity to buy, kept between 1 and 20 by the cut and add handlers.
     */
    private int mBuyNum=1;

    /**
     * The listener receives the chosen SKU id and quantity when the buy button is pressed.
     */
    public ChooseBuySpecsDialogFragment(OnChooseSpecsBuyCommitListener onChooseSpecsBuyCommitListener) {
        this.mOnChooseSpecsBuyCommitListener = onChooseSpecsBuyCommitListener;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.choose_specs_view, null);
        // The root view gets the touches that no child consumes, and onTouch uses them to dismiss
        // on an outside tap.
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    protected void init() {
        super.init();

        setMaxHeight(OtherUtil.dip2px(600));
        mTv_choose_specs_to_try_buy.setText("立即购买");
        mLl_choose_specs_num.setVisibility(View.VISIBLE);

        // 规格列表
        mChooseSpecsAdapter = new ChooseSpecsAdapter(getContext(), mSpecsBeans, this);
        mRv_choose_specs.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRv_choose_specs.setAdapter(mChooseSpecsAdapter);

        //设置sku规格、商品图、价格信息
        setSkuInfo(mNormalSpecsValue);
    }

    @OnClick({R.id.iv_choose_specs_close, R.id.tv_choose_specs_num_cut, R.id.tv_choose_specs_num_add,
            R.id.tv_choose_specs_to_try_buy})
    public void click(View view) {
        // A rejected fast click returns before any branch, so the count and the dialog stay as
        // they were.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_choose_specs_close: //关闭
                dismiss();
                break;
            case R.id.tv_choose_specs_num_cut: //减少数量
                // At the lower bound of 1 the click does nothing.
                if(mBuyNum==1)
                    return;

                mBuyNum--;
                // Example: going from 2 to 1 disables and greys the cut button, while going from
                // 20 to 19 re-enables the add button.
                if(mBuyNum==1){
                    //最小值
                    mTv_choose_specs_num_cut.setEnabled(false);
                    mTv_choose_specs_num_cut.setTextColor(mContext.getResources().getColor(R.color.gray_cc));
                }else{
                    mTv_choose_specs_num_add.setEnabled(true);
                    mTv_choose_specs_num_add.setTextColor(mContext.getResources().getColor(R.color.black_33));
                }

                mTv_choose_specs_num.setText(String.valueOf(mBuyNum));

                break;
            case R.id.tv_choose_specs_num_add: //增加数量
                // Upper bound is 20; for example 19 to 20 disables and greys add, while 1 to 2
                // re-enables cut.
                if(mBuyNum==20)
                    return;

                mBuyNum++;

                if(mBuyNum==20){
                    //最大值
                    mTv_choose_specs_num_add.setEnabled(false);
                    mTv_choose_specs_num_add.setTextColor(mContext.getResources().getColor(R.color.gray_cc));
                }else{
                    mTv_choose_specs_num_cut.setEnabled(true);
                    mTv_choose_specs_num_cut.setTextColor(mContext.getResources().getColor(R.color.black_33));
                }

                mTv_choose_specs_num.setText(String.valueOf(mBuyNum));

                break;

            case R.id.tv_choose_specs_to_try_buy: //立即购买
                // Without a token the user is sent to login and the dialog stays open; the
                // listener is not called.
                if(((BaseActivity)mContext).getToken()==null){
                    ((BaseActivity)mContext).startActivity(LoginActivity.class);
                    return;
                }
                // mChooseSpecsSkuId holds whatever the last setSkuInfo resolved, and it is null if
                // no SKUs were supplied.
                mOnChooseSpecsBuyCommitListener.onChooseSpecsBuyCommit(mChooseSpecsSkuId,mBuyNum);
                dismiss();
                break;
        }
    }

    /**
     * 设置购买规格的信息，转成实体类
     *
     * @param buySpecsJson
     */
    public void setBuySpecsAndNormalSpecs(String buySpecsJson, String skuId) {
        // Parses the group JSON into fresh beans, marks one option per group as checked and stores
        // the matching parameter JSON in mNormalSpecsValue; mSkuList must already be set so skuId
        // can be resolved.
        ArrayList<SpecsBean> specsBeanTmps = new Gson().fromJson(buySpecsJson, new
                TypeToken<ArrayList<SpecsBean>>() {
                }.getType());

        String normalSpecsTmp = getNormalSpecsBySkuId(skuId);

        // Runs when skuId is null, matches no SKU, or maps to a null parameter value: the first
        // option of every group is checked, so each group needs at least one option. Example:
        // groups Color [t1, t2] and Size [t3, t4] give {"Color":"t1","Size":"t3"}, with keys in
        // group order because the map is a LinkedHashMap.
        if (normalSpecsTmp == null) {
            //无规格值时，生成规格值，默认使用第一个
            LinkedHashMap<String, String> normalSpecsMap = new LinkedHashMap<>();
            for (int i = 0, j = specsBeanTmps.size(); i < j; i++) {
                SpecsBean specsBean = specsBeanTmps.get(i);
                String name = specsBean.getSpecificationsName();
                SpecsBean.SpecsItemBean specsItemBean = specsBean.getSpecifications().get(0);
                String specsItemBeanTag = specsItemBean.getTag();

                //设置能购买的规格为选中状态
                specsItemBean.setCheck(true);

                normalSpecsMap.put(name, specsItemBeanTag);
            }
            mNormalSpecsValue = new Gson().toJson(normalSpecsMap);
        } else {
            //有规格值
            mNormalSpecsValue = normalSpecsTmp;
            // Known SKU: its parameter JSON is kept as it is and parsed into group name to tag,
            // which decides the option to check.
            Map<String, String> normalMap = new Gson().fromJson(mNormalSpecsValue, new
                    TypeToken<Map<String, String>>() {
                    }.getType());
            //设置规格为选中状态
            for (int x = 0, y = specsBeanTmps.size(); x < y; x++) {
                SpecsBean specsBean = specsBeanTmps.get(x);
                //规格组名称
                String name = specsBean.getSpecificationsName();

                ArrayList<SpecsBean.SpecsItemBean> specsItemBeans = specsBean.getSpecifications();
                //sku规格值的tag
                String skuTag = normalMap.get(name);

                for (int i = 0, j = specsItemBeans.size(); i < j; i++) {
                    SpecsBean.SpecsItemBean specsItemBean = specsItemBeans.get(i);
                    //规格值tag
                    String tag = specsItemBean.getTag();
                    // The first option whose tag equals the SKU's tag is checked; every group name
                    // must be a key of normalMap, because the looked-up tag is the receiver of
                    // equals.
                    if (skuTag.equals(tag)) {
                        specsItemBean.setCheck(true);
                        break;
                    }
                }
            }

        }
        // The new beans replace the old contents of the shared list only after all check flags are
        // set.
        mSpecsBeans.clear();
        mSpecsBeans.addAll(specsBeanTmps);
    }

    /**
     * 设置购买的SKU列表
     *
     * @param skuList
     */
    public void setBuyList(ArrayList<GoodsDetailResultBean.SkuItem> skuList) {
        this.mSkuList = skuList;
    }

    /**
     * 设置sku信息
     *
     * @param curNormalSpecs 当前选中的普通规格值
     */
    private void setSkuInfo(String curNormalSpecs) {
        // Finds the SKU whose parameter JSON string equals curNormalSpecs exactly, so key order
        // and formatting must match, and shows its values, price and image; the id is cleared
        // first so the fallback below can tell that nothing matched.
        mChooseSpecsSkuId = null;
        int length = mSkuList.size();
        for (int i = 0; i < length; i++) {
            GoodsDetailResultBean.SkuItem skuItem = mSkuList.get(i);
            String obj = skuItem.getParametersValue();
            String skuId = skuItem.getId();
            String gImg = skuItem.getSpelImage();
            String gPrice = skuItem.getCouponPrice();

            // An SKU with a null parameter value can never match.
            if (obj != null) {
                if (obj.equals(curNormalSpecs)) {
                    //找到对应的sku，跳出循环
                    mChooseSpecsSkuId = skuId;
                    Map<String, String> normalMap = new Gson().fromJson(obj, new
                            TypeToken<Map<String, String>>() {
                            }.getType());

                    // Joins the map values in JSON order with " | " and then drops the last two
                    // characters; {"Color":"Red","Size":"L"} builds "Red | L | " and shows "Red |
                    // L ". Math.max keeps an empty map at an empty string instead of a negative
                    // end index.
                    StringBuffer specsTextStringBuffer = new StringBuffer();
                    Iterator it = normalMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                        specsTextStringBuffer.append(entry.getValue() + " | ");
                    }

                    String specsText = specsTextStringBuffer.toString();
                    String specsTextReal = specsText.substring(0, Math.max(0, specsText.length() - 2));

                    mTv_choose_check_specs.setText(specsTextReal);

                    mTv_choose_specs_price.setText("¥" + OtherUtil.checkStr(gPrice));

                    GlideUtil.displayCenterCropRoundImage(mContext, gImg, 4, mIv_choose_specs_pic);
                    break;
                }
            }
        }

        //未获取到sku信息,直接选择第一个
        if (mChooseSpecsSkuId == null && mSkuList.size() > 0) {
            GoodsDetailResultBean.SkuItem skuItem = mSkuList.get(0);
            mChooseSpecsSkuId = skuItem.getId();
            String gImg = skuItem.getSpelImage();
            String gPrice = skuItem.getCouponPrice();
            String parametersValue = skuItem.getParametersValue();
            String obj = OtherUtil.checkStr(parametersValue);

            if (!obj.equals("")) {
                Map<String, String> normalMap = new Gson().fromJson(parametersValue, new
                        TypeToken<Map<String, String>>() {
                        }.getType());

                StringBuffer specsTextStringBuffer = new StringBuffer();
                Iterator it = normalMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                    specsTextStringBuffer.append(entry.getValue() + " | ");
                }

                String specsText = specsTextStringBuffer.toString();
                String specsTextReal = specsText.substring(0, Math.max(0, specsText.length() - 2));

                mTv_choose_check_specs.setText(specsTextReal);
                mTv_choose_specs_price.setText("¥" + OtherUtil.checkStr(gPrice));
                GlideUtil.displayCenterCropRoundImage(mContext, gImg, 4, mIv_choose_specs_pic);
            }
        }
    }

    /**
     * Rebuilds the selection from the check flags in mSpecsBeans, taking the first checked option
     * in each group and leaving out groups with nothing checked, then serializes it with Gson so
     * setSkuInfo can compare it to each SKU's parameter JSON.
     */
    @Override
    public void onChooseSpecItemClick() {
        LinkedHashMap<String, String> normalMap = new LinkedHashMap<>();
        for (int i = 0, j = mSpecsBeans.size(); i < j; i++) {
            SpecsBean specsBean = mSpecsBeans.get(i);
            //规格组名称
            String name = specsBean.getSpecificationsName();
            ArrayList<SpecsBean.SpecsItemBean> specsItemBeans = specsBean.getSpecifications();
            for (int h = 0, k = specsItemBeans.size(); h < k; h++) {
                SpecsBean.SpecsItemBean specsItemBean = specsItemBeans.get(h);
                String tag = specsItemBean.getTag();
                if (specsItemBean.isCheck()) {
                    normalMap.put(name, tag);
                    break;
                }
            }
        }
        String curNormalSpecs = new Gson().toJson(normalMap);
        setSkuInfo(curNormalSpecs);
    }

    /**
     * 通过skuId获取普通规格值字符串
     *
     * @return
     */
    private String getNormalSpecsBySkuId(String skuId) {
        // Returns the parameter JSON of the first SKU whose id equals skuId, or null for a null id
        // or when nothing matches; the matched SKU's own value may also be null.
        if (skuId == null) {
            return null;
        }
        int length = mSkuList.size();
        String normalSpecs = null;
        for (int i = 0; i < length; i++) {
            if (mSkuList.get(i).getId().equals(skuId)) {
                //规格值
                normalSpecs = mSkuList.get(i).getParametersValue();
                break;
            }
        }
        return normalSpecs;
    }

    /**
     * Touch coordinates are relative to the root view, while getTop and the other bounds are
     * relative to the panel's parent, so the test holds when the panel sits directly in the root.
     * Any point outside the panel's rectangle dismisses, and true is returned for every event, so
     * the root consumes every touch it receives.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float clickY = event.getY();
        float clickX = event.getX();
        int top = mLl_choose_specs_view.getTop();
        int bottom = mLl_choose_specs_view.getBottom();
        int left = mLl_choose_specs_view.getLeft();
        int right = mLl_choose_specs_view.getRight();

        if (clickX < left || clickX > right || clickY < top || clickY > bottom) {
            dismiss();
        }
        return true;
    }
}
