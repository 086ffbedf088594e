/*
 * Dialog for choosing the spec combination of a trial item. It shows spec groups in a list,
 * selects the SKU whose parameter JSON matches the checked options, and on confirm hands that
 * SKU's id, exchange score and image to the commit listener. Call setSkuTryList before
 * setTryUseSpecsAndNormalSpecsAndHeatNum, because the latter looks up the default SKU in that
 * list. init renders from the stored state, so both setters need to run before it. Each option tap
 * comes back through onChooseSpecItemClick, which rebuilds the selection and selects the SKU
 * again, and a touch outside the content panel dismisses the dialog.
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
import com.valtario.xhs.find.presenter.impl.OnChooseSpecsTryCommitListener;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ChooseTrySpecsDialogFragment extends BaseDialogFragment implements OnChooseSpecItemClickListener, View.OnTouchListener {
    @BindView(R.id.rv_choose_specs)
    RecyclerView mRv_choose_specs;
    @BindView(R.id.iv_choose_specs_pic)
    ImageView mIv_choose_specs_pic;
    @BindView(R.id.tv_choose_check_specs)
    TextView mTv_choose_check_specs;
    @BindView(R.id.iv_choose_specs_view_sz)
    ImageView mIv_choose_specs_view_sz;
    @BindView(R.id.tv_choose_specs_price)
    TextView mTv_choose_specs_price;
    @BindView(R.id.ll_choose_specs_hot)
    LinearLayout mLl_choose_specs_hot;
    @BindView(R.id.tv_choose_specs_hot_num)
    TextView mTv_choose_specs_hot_num;
    @BindView(R.id.tv_choose_specs_to_try_buy)
    TextView mTv_choose_specs_to_try_buy;
    @BindView(R.id.ll_choose_specs_view)
    LinearLayout mLl_choose_specs_view;
    /**
     * Refilled in place rather than reassigned, so the list given to the adapter in init stays the
     * one that onChooseSpecItemClick reads.
     */
    private ArrayList<SpecsBean> mSpecsBeans = new ArrayList<>();
    private ChooseSpecsAdapter mChooseSpecsAdapter;
    private OnChooseSpecsTryCommitListener mOnChooseSpecsTryCommitListener;
    /**
     * JSON object that maps each group name to its chosen tag, for example
     * {"Color":"Red","Size":"M"}. init passes it to setSkuTryInfo.
     */
    private String mNormalSpecsValue; // 所有规格属性
    private ArrayList<GoodsDetailResultBean.SkuItem> mSkuTryList = new ArrayList<>(); // 所有的可试用信息
    private String mChooseSpecsSkuId; // 当前选中的规格sku的id
    /**
     * Score and image of the selected SKU. Together with mChooseSpecsSkuId, they are what the
     * confirm button sends to the listener.
     */
    private String mChooseSkuExchangeScore;
    private String mChooseSkuSpelImage;
    private String mHeadNum; // 热度

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.choose_specs_view, null);
        view.setOnTouchListener(this);
        return view;
    }

    public ChooseTrySpecsDialogFragment(OnChooseSpecsTryCommitListener listener) {
        mOnChooseSpecsTryCommitListener = listener;
    }

    @Override
    protected void init() {
        super.init();
        setMaxHeight(OtherUtil.dip2px(600.0F));
        mTv_choose_specs_to_try_buy.setText("选好了");
        mIv_choose_specs_view_sz.setVisibility(View.VISIBLE);
        mChooseSpecsAdapter = new ChooseSpecsAdapter(getContext(), mSpecsBeans, this);
        mRv_choose_specs.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv_choose_specs.setAdapter(mChooseSpecsAdapter);
        // Shows the default selection's SKU before any tap. If mNormalSpecsValue was never set, it
        // is null, nothing matches, and the first SKU is used.
        setSkuTryInfo(mNormalSpecsValue);
        // Because of the short-circuit, parseInt runs only on a non-empty string. For example, 850
        // hides the heat row (INVISIBLE, so it still takes up space), and 2500 shows it through
        // formatHeatNum.
        if (OtherUtil.checkStr(mHeadNum).equals("") || Integer.parseInt(mHeadNum) <= 1000) {
            mLl_choose_specs_hot.setVisibility(View.INVISIBLE);
        } else {
            mLl_choose_specs_hot.setVisibility(View.VISIBLE);
            mTv_choose_specs_hot_num.setText(OtherUtil.formatHeatNum(Integer.parseInt(mHeadNum)));
        }

    }

    @OnClick({R.id.iv_choose_specs_close, R.id.tv_choose_specs_to_try_buy})
    public void click(View v) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_choose_specs_close:
                dismiss();
                break;
            case R.id.tv_choose_specs_to_try_buy:
                // Without a token the user is sent to login and the dialog stays open. With one,
                // the selection is committed and the dialog closes.
                if (((BaseActivity) mContext).getToken() == null) {
                    ((BaseActivity) mContext).startActivity(LoginActivity.class);
                } else {
                    // mChooseSpecsSkuId is still null here when the SKU list was empty, because
                    // setSkuTryInfo then had nothing to fall back to.
                    mOnChooseSpecsTryCommitListener.onChooseSpecsTryCommit(mChooseSpecsSkuId, mChooseSkuExchangeScore, mChooseSkuSpelImage);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Parses specsValue as a JSON array of spec groups and marks the default options as checked.
     * If skuId names an SKU in mSkuTryList, that SKU's parametersValue becomes the default and its
     * tags are checked. Otherwise the first option of each group is checked, and a map in group
     * order is saved as the default.
     */
    public void setTryUseSpecsAndNormalSpecsAndHeatNum(String specsValue, String skuId, String headNum) {
        mHeadNum = headNum;
        // Returns null for a null skuId or for one that is not in mSkuTryList, which selects the
        // first-option branch below.
        String defaultNormalSpecsValue = getNormalSpecsBySkuId(skuId); // 普通情况下的默认规格
        ArrayList<SpecsBean> specsBeans = new Gson().fromJson(specsValue, new TypeToken<ArrayList<SpecsBean>>() {
        }.getType());
        if (defaultNormalSpecsValue == null) {
            Map<String, String> specsMap = new LinkedHashMap<>();
            int specsBeansSize = specsBeans.size();
            for (int i = 0; i < specsBeansSize; i++) {
                SpecsBean specsBean = specsBeans.get(i);
                String name = specsBean.getSpecificationsName();
                // Takes the first option of each group, so each group needs at least one option,
                // or get(0) throws IndexOutOfBoundsException.
                SpecsBean.SpecsItemBean specsItemBean = specsBean.getSpecifications().get(0);
                String tag = specsItemBean.getTag();
                specsItemBean.setCheck(true);
                specsMap.put(name, tag);
            }
            // For example, groups Color [Red, Blue] and Size [M, L] give
            // {"Color":"Red","Size":"M"}. The LinkedHashMap keeps the groups in list order.
            mNormalSpecsValue = new Gson().toJson(specsMap);
        } else {
            mNormalSpecsValue = defaultNormalSpecsValue;
            Map<String, String> specsMap = new Gson().fromJson(mNormalSpecsValue, new TypeToken<Map<String, String>>() {
            }.getType());
            int specsBeansSize = specsBeans.size();
            for (int i = 0; i < specsBeansSize; i++) {
                SpecsBean specsBean = specsBeans.get(i);
                String name = specsBean.getSpecificationsName();
                ArrayList<SpecsBean.SpecsItemBean> specs = specsBean.getSpecifications();
                String tag = specsMap.get(name);
                int specsSize = specs.size();
                for (int j = 0; j < specsSize; j++) {
                    SpecsBean.SpecsItemBean specsItemBean = specs.get(j);
                    // Only the first option whose tag equals the SKU's value for this group is
                    // checked. If no option equals it, the group is left unchecked.
                    if (tag.equals(specsItemBean.getTag())) {
                        specsItemBean.setCheck(true);
                        break;
                    }
                }
            }
        }
        mSpecsBeans.clear();
        mSpecsBeans.addAll(specsBeans);
    }

    public void setSkuTryList(ArrayList<GoodsDetailResultBean.SkuItem> skuList) {
        // Read by getNormalSpecsBySkuId and setSkuTryInfo, so it must be set before the other
        // setter.
        mSkuTryList = skuList;
    }


    /**
     * Shows the SKU whose parametersValue equals specsValue exactly, or the first SKU when none
     * matches.
     */
    private void setSkuTryInfo(String specsValue) {
        // Reset first so that the fallback below can tell whether the loop found a match.
        mChooseSpecsSkuId = null;
        int size = mSkuTryList.size();
        for (int i = 0; i < size; i++) {
            GoodsDetailResultBean.SkuItem skuItem = mSkuTryList.get(i);
            String id = skuItem.getId();
            String str = skuItem.getParametersValue();
            // Compares the JSON text exactly, so key order and spacing must match the SKU's stored
            // value. The maps built in this class follow the groups' list order.
            if (str != null && str.equals(specsValue)) {
                mChooseSpecsSkuId = id;
                mChooseSkuExchangeScore = skuItem.getExchangeScore();
                Map<String, String> specsMap = new Gson().fromJson(str, new TypeToken<Map<String, String>>() {
                }.getType());
                StringBuffer stringBuffer = new StringBuffer();
                for (Map.Entry<String, String> stringStringEntry : specsMap.entrySet()) {
                    String value = stringStringEntry.getValue();
                    stringBuffer.append(value + " | ");
                }
                // Cuts the trailing "| " but keeps the space before it, so Red and M give "Red | M
                // ". With an empty map the buffer is empty, and Math.max keeps the result at "".
                String specsName = stringBuffer.toString().substring(0, Math.max(0, stringBuffer.toString().length() - 2));
                mTv_choose_check_specs.setText(specsName);
                mChooseSkuSpelImage = skuItem.getSpelImage();
                break;
            }
        }
        // This fallback applies when no SKU matches the selection.
        if (mChooseSpecsSkuId == null && mSkuTryList.size() > 0) { // 若没有默认的，则取列表的第一个
            // Score and image are set before parsing, so they are filled even when the first SKU
            // has no parametersValue. In that case the spec text keeps its previous value.
            GoodsDetailResultBean.SkuItem skuItem = mSkuTryList.get(0);
            mChooseSpecsSkuId = skuItem.getId();
            mChooseSkuExchangeScore = skuItem.getExchangeScore();
            mChooseSkuSpelImage = skuItem.getSpelImage();
            String str = skuItem.getParametersValue();
            if (!OtherUtil.checkStr(str).equals("")) {
                mChooseSkuExchangeScore = skuItem.getExchangeScore();
                Map<String, String> specsMap = new Gson().fromJson(str, new TypeToken<Map<String, String>>() {
                }.getType());
                StringBuffer stringBuffer = new StringBuffer();
                for (Map.Entry<String, String> stringStringEntry : specsMap.entrySet()) {
                    String value = stringStringEntry.getValue();
                    stringBuffer.append(value + " | ");
                }
                String specsName = stringBuffer.toString().substring(0, Math.max(0, stringBuffer.toString().length() - 2));
                mTv_choose_check_specs.setText(specsName);
            }
        }
        // Price and image are refreshed on every call. With an empty list they keep the values
        // from an earlier call, or null on the first call.
        mTv_choose_specs_price.setText(OtherUtil.checkStr(mChooseSkuExchangeScore));
        GlideUtil.displayCenterCropRoundImage(mContext, mChooseSkuSpelImage, 4, mIv_choose_specs_pic);
    }

    @Override
    public void onChooseSpecItemClick() {
        // Callback given to ChooseSpecsAdapter in init. It takes the first checked option of each
        // group in list order, so its JSON has the same key order as the default built by the
        // setter. A group with nothing checked is left out of the map.
        int specsSize = mSpecsBeans.size();
        Map<String, String> specsMap = new LinkedHashMap<>();
        for (int i = 0; i < specsSize; i++) {
            SpecsBean specsBean = mSpecsBeans.get(i);
            String name = specsBean.getSpecificationsName();
            ArrayList<SpecsBean.SpecsItemBean> specs = specsBean.getSpecifications();
            int specsSize2 = specs.size();
            for (int j = 0; j < specsSize2; j++) {
                SpecsBean.SpecsItemBean specsItemBean = specs.get(j);
                String tag = specsItemBean.getTag();
                if (specsItemBean.isCheck()) {
                    specsMap.put(name, tag);
                    break;
                }
            }
        }
        String value = new Gson().toJson(specsMap);
        setSkuTryInfo(value);
    }

    /**
     * Returns the parametersValue JSON of the SKU with the given id, or null when no id is given
     * or none matches.
     */
    private String getNormalSpecsBySkuId(String skuId) {
        String specsValue = null;
        if (skuId == null) {
            return specsValue;
        }
        int size = mSkuTryList.size();
        for (int i = 0; i < size; i++) {
            if (mSkuTryList.get(i).getId().equals(skuId)) {
                specsValue = mSkuTryList.get(i).getParametersValue();
                break;
            }
        }
        return specsValue;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Event x and y are in the root view's coordinates, while getLeft and getTop are in the
        // panel parent's coordinates, so the test holds when the panel is a direct child of that
        // root.
        float y = event.getY();
        float x = event.getX();
        int top = mLl_choose_specs_view.getTop();
        int bottom = mLl_choose_specs_view.getBottom();
        int left = mLl_choose_specs_view.getLeft();
        int right = mLl_choose_specs_view.getRight();
        if (x < left || x > right || y < top || y > bottom) {
            dismiss();
        }
        // Returns true for every event, so the root consumes the whole gesture whether or not it
        // dismissed the dialog.
        return true;
    }
}
