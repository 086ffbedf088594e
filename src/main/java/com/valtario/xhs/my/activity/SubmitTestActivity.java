/*
 * Runs a screen where the user fills in a product trial report and either saves it as a draft or
 * submits it. On start it reads goodsId and orderId from the Intent, shows a loading or
 * network-error view, and asks the presenter for the report template. getTestTemplateSucc then
 * fills the question, tag, title and photo lists that initView already bound to their adapters.
 * Save and submit both go through submitTest, which checks the answers strictly only for flag "1",
 * copies them into mSubmitTestRequestBean and starts uploading photos one at a time. Each
 * uploadPicSucc callback starts the next upload until the last index, then sends the bean as JSON,
 * and submitTestSucc closes the screen.
 */
package com.valtario.xhs.my.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.valtario.xhs.choose.bean.TestDetailResultBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.bean.TryOrderDetailResultBean;
import com.valtario.xhs.my.adapter.SubmitTestInsertTitleAdapter;
import com.valtario.xhs.my.adapter.SubmitTestPicAdapter;
import com.valtario.xhs.my.adapter.SubmitTestProblemAdapter;
import com.valtario.xhs.my.adapter.SubmitTestTagAdapter;
import com.valtario.xhs.my.bean.SubmitTestRequestBean;
import com.valtario.xhs.my.bean.TestTemplateResultBean;
import com.valtario.xhs.my.presenter.SubmitTestPresenter;
import com.valtario.xhs.my.presenter.impl.ISubmitTestPresenter;
import com.valtario.xhs.my.presenter.impl.OnSubmitTestInsertTitleClickListener;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.NestedEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.GridSpaceItemDecoration;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the listener for taps on the photo grid, its delete
 * buttons and the insert-title chips; the presenter comes from createPresenter and is reached
 * through mPresenter.
 */
public class SubmitTestActivity extends BaseActivity<SubmitTestPresenter> implements ISubmitTestPresenter.IView, ByRecyclerView.OnItemClickListener, ByRecyclerView.OnItemChildClickListener, OnSubmitTestInsertTitleClickListener {
    @BindView(R.id.iv_collection_brand_logo)
    ImageView mIv_collection_brand_logo;
    @BindView(R.id.tv_collection_brand_name)
    TextView mTv_collection_brand_name;
    @BindView(R.id.tv_collection_goods_name)
    TextView mTv_collection_goods_name;
    @BindView(R.id.iv_collection_goods_pic)
    ImageView mIv_collection_goods_pic;
    @BindView(R.id.tv_collection_goods_market_price)
    TextView mTv_collection_goods_market_price;
    @BindView(R.id.ll_collection_goods_to_see)
    LinearLayout mLl_collection_goods_to_see;
    @BindView(R.id.tv_collection_goods_to_see)
    TextView mTv_collection_goods_to_see;
    /**
     * Although bound to the view with id tv_collection_test_num, this field receives the formatted
     * specification string built in getTestTemplateSucc.
     */
    @BindView(R.id.tv_collection_test_num)
    TextView mTv_test_detail_goods_specs; // 商品规格

    @BindView(R.id.rv_submit_test_problem)
    RecyclerView mRv_submit_test_problem; // 问题列表
    @BindView(R.id.tfl_submit_test_advantage)
    TagFlowLayout mTfl_submit_test_advantage; // 优点标签
    @BindView(R.id.tfl_submit_test_disadvantage)
    TagFlowLayout mTfl_submit_test_disadvantage; // 缺点标签
    @BindView(R.id.rv_submit_test_insert_title)
    RecyclerView mRv_submit_test_insert_title; // 插入标题
    @BindView(R.id.et_submit_test_comment)
    NestedEditText mEt_submit_test_comment; // 评价
    // 图片上传
    @BindView(R.id.brv_submit_test_pic)
    ByRecyclerView mBrv_submit_test_pic;

    /**
     * Hidden together with mLl_submit_test_choose_tag when the template yields neither advantage
     * nor disadvantage tags.
     */
    @BindView(R.id.ll_submit_test_adv_diaadv)
    LinearLayout mLl_submit_test_adv_diaadv;


    @BindView(R.id.tv_submit_test_good_get_sz)
    TextView mTv_submit_test_good_get_sz; // 获得嘻饭优测小柿子数量

    @BindView(R.id.tv_submit_test_pass_get_sz)
    TextView mTv_submit_test_pass_get_sz; // 审核通过可获得小柿子数量

    @BindView(R.id.ll_submit_test_choose_tag)
    LinearLayout mLl_submit_test_choose_tag;

    @BindView(R.id.ll_submit_test_advantage)
    LinearLayout mLl_submit_test_advantage;
    @BindView(R.id.ll_submit_test_disadvantage)
    LinearLayout mLl_submit_test_disadvantage;
    @BindView(R.id.ll_submit_test_insert_title)
    LinearLayout mLl_submit_test_insert_title;

    @BindView(R.id.tv_submit_test_advantage_title)
    TextView mTv_submit_test_advantage_title;
    @BindView(R.id.tv_submit_test_disadvantage_title)
    TextView mTv_submit_test_disadvantage_title;

    /**
     * Stays hidden behind mRl_submit_test_state until getTestTemplateSucc swaps their visibility.
     */
    @BindView(R.id.nsl_submit_test)
    NestedScrollView mNsv_submit_test;

    /**
     * Holds exactly one of the loading or network-error views at a time, because each swap calls
     * removeAllViews before addView.
     */
    @BindView(R.id.rl_submit_test_state)
    RelativeLayout mRl_submit_test_state;

    private View mNetErrorView; // 网络错误
    private View mLoadingView;  // loading

    private SubmitTestInsertTitleAdapter mSubmitTestInsertTitleAdapter; // 插入标题Adapter
    private SubmitTestProblemAdapter mSubmitTestProblemAdapter; // 提交测评问题Adapter
    private SubmitTestTagAdapter mSubmitTestTagAdvantageTagAdapter; // 提交测评优点标签Adapter
    private SubmitTestTagAdapter mSubmitTestTagDisAdvantageTagAdapter; // 提交测评缺点标签Adapter
    private SubmitTestPicAdapter mSubmitTestPicAdapter; // 提交测评图片Adapter

    /**
     * Null until the template request succeeds; submitTest shows a toast and does nothing while it
     * is null.
     */
    private TestTemplateResultBean mTestTemplateResultBean;

    private String mGoodsId;
    private String mOrderId;

    /**
     * Index into mTestPicPaths of the photo being uploaded; reset to 0 by submitTest and advanced
     * only by uploadPicSucc.
     */
    private int mUploadPicPosition; // 当前正在上传第几张图片 , 从0开始
    /**
     * Recreated on every submitTest, so a second save or submit does not keep URLs from an earlier
     * attempt.
     */
    private ArrayList<String> mUploadPicPaths; // 测评照片上传后得到的url .保存起来
    /**
     * The last element is always the null add-photo slot; saved images and newly picked photos are
     * inserted at index 0 so that slot stays at the end.
     */
    private ArrayList<String> mTestPicPaths = new ArrayList<>(); // 测评照片
    private ArrayList<String> mSubmitTestSmallTitles = new ArrayList<>(); // 小标题
    /**
     * Shared with the problem adapter; holds the template or saved questions followed by the
     * gender and age questions that getTestTemplateSucc may append.
     */
    private ArrayList<TestDetailResultBean.DetailListItem> mDetailListItems = new ArrayList<>();  // 测评问题
    private ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> mSubmitTestAdvantageTags = new ArrayList<>(); // 优点标签
    private ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> mSubmitTestDisAdvantageTags = new ArrayList<>(); // 缺点标签

    /**
     * One bean reused for every save and submit; ids are set in initView, answers in submitTest,
     * and flag and image URLs in uploadPicSucc just before sending.
     */
    private SubmitTestRequestBean mSubmitTestRequestBean = new SubmitTestRequestBean(); // 测评请求bean

    @Override
    protected SubmitTestPresenter createPresenter() {
        return new SubmitTestPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("提交测评报告");

        mLl_collection_goods_to_see.setVisibility(View.VISIBLE);
        mTv_collection_goods_to_see.setVisibility(View.GONE);

        // 测评照片
        mTestPicPaths.add(null);
        // The null added just above is the add-photo cell; the grid shows four cells per row.
        mSubmitTestPicAdapter = new SubmitTestPicAdapter(getContext(), mTestPicPaths);
        mBrv_submit_test_pic.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mBrv_submit_test_pic.setAdapter(mSubmitTestPicAdapter);
        mBrv_submit_test_pic.setOnItemClickListener(this);
        mBrv_submit_test_pic.setOnItemChildClickListener(this);

        // 图片之间分割线
        GridSpaceItemDecoration decor = new GridSpaceItemDecoration(OtherUtil.dip2px(10), false);
        mBrv_submit_test_pic.addItemDecoration(decor.setNoShowSpace(0, 0));

        // 小柿子
        mTv_submit_test_pass_get_sz.setText(Html.fromHtml("(审核通过可获得 " + "<font color=\"#F5672F\">" + "8" + "</font> " + "个小柿子奖励)"));
        // Both reward hints embed fixed counts, 8 and 20, inside a font tag so that Html.fromHtml
        // renders the number in a highlight color.
        mTv_submit_test_good_get_sz.setText(Html.fromHtml("获得“嘻饭优测”将会再得 " + "<font color=\"#F5672F\">" + "20" + "</font> " + "个小柿子"));

        // 测评问题展示
        mSubmitTestProblemAdapter = new SubmitTestProblemAdapter(getContext(), mDetailListItems);
        mRv_submit_test_problem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Every adapter is bound here to an empty list; getTestTemplateSucc later fills the same
        // list objects and notifies, so the lists must never be replaced with new instances.
        mRv_submit_test_problem.setAdapter(mSubmitTestProblemAdapter);

        // 插入标题
        mSubmitTestInsertTitleAdapter = new SubmitTestInsertTitleAdapter(getContext(), mSubmitTestSmallTitles, this);
        mRv_submit_test_insert_title.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Passing this as the listener routes chip taps to onSubmitTestInsertTitleClick.
        mRv_submit_test_insert_title.setAdapter(mSubmitTestInsertTitleAdapter);

        // 优缺点标签
        mSubmitTestTagAdvantageTagAdapter = new SubmitTestTagAdapter(getContext(), mSubmitTestAdvantageTags);
        // The tag flow layouts are refreshed with notifyDataChanged, not RecyclerView's
        // notifyDataSetChanged.
        mTfl_submit_test_advantage.setAdapter(mSubmitTestTagAdvantageTagAdapter);

        mSubmitTestTagDisAdvantageTagAdapter = new SubmitTestTagAdapter(getContext(), mSubmitTestDisAdvantageTags);
        mTfl_submit_test_disadvantage.setAdapter(mSubmitTestTagDisAdvantageTagAdapter);

        Intent intent = getIntent();
        // A missing extra leaves the id null, and it is passed on unchanged to the request bean
        // and the presenter.
        mGoodsId = intent.getStringExtra("goodsId");
        mOrderId = intent.getStringExtra("orderId");

        mSubmitTestRequestBean.setGoodsSkuId(mGoodsId);
        mSubmitTestRequestBean.setGoodsUsageId(mOrderId);

        // Must run before the network check below, because that check adds the views created here.
        initPageStateView();

        // When offline, the error view is shown and no request is made; its retry button repeats
        // this check. When online, the loading view stays until getTestTemplateSucc hides the
        // container.
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            mRl_submit_test_state.removeAllViews();
            mRl_submit_test_state.addView(mNetErrorView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        } else {
            mRl_submit_test_state.removeAllViews();
            mRl_submit_test_state.addView(mLoadingView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        mPresenter.getTestTemplate(mGoodsId, mOrderId);
    }

    /**
     * Save passes flag "0" and submit passes flag "1"; the flag is carried through every upload
     * callback to submitTestSucc.
     */
    @OnClick({R.id.iv_title_bar_back, R.id.tv_submit_test_save_report, R.id.tv_submit_test_report})
    public void click(View view) {
        // 防止重复点击
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_submit_test_save_report: //保存报告
                submitTest("0");
                break;
            case R.id.tv_submit_test_report: // 提交测告
                submitTest("1");
                break;
        }

    }

    /**
     * 设置页面状态View , 网络错误View和loading
     */
    private void initPageStateView() {
        // Both state views are created once and reused; the retry listener checks the network
        // again, shows the loading view and repeats the template request with the same ids.
        mLoadingView = View.inflate(getContext(), R.layout.loading_view, null);
        mNetErrorView = TipsViewHelper.getDefault(getContext())
                .setTipsPic(R.drawable.icon_net_error)
                .setTipsText("网络出问题啦~请检查网络情况")
                .showLoad("重新加载")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PreventFastClickUtil.isFastClick()) {
                            return;
                        }
                        
                        if (!OtherUtil.isNetConnected(getContext())) {
                            ToastUtil.showToast(getContext(), "请检查网络连接");
                            return;
                        } else {
                            mRl_submit_test_state.removeAllViews();
                            mRl_submit_test_state.addView(mLoadingView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        }

                        // 请求数据
                        mPresenter.getTestTemplate(mGoodsId, mOrderId);
                    }
                })
                .initTipsView();
    }

    @Override
    public void getTestTemplateSucc(TestTemplateResultBean testTemplateResultBean) {
        // Hiding the container here is what dismisses the loading view; no other code shown
        // removes it after a successful load.
        mRl_submit_test_state.setVisibility(View.GONE);
        mNsv_submit_test.setVisibility(View.VISIBLE);

        // Kept for submitTest, which reads status, the question lists and the template-level
        // fields from it.
        mTestTemplateResultBean = testTemplateResultBean;

        ArrayList<TestDetailResultBean.DetailListItem> detailList = testTemplateResultBean.getDetailList(); // 信息列表-问题列表
        ArrayList<TestDetailResultBean.DetailListItem> templateList = testTemplateResultBean.getTemplateList(); // 模板列表
        String advantageTagTitle = testTemplateResultBean.getAdvantageTagTitle();
        String disadvantageTagTitle = testTemplateResultBean.getDisadvantageTagTitle();
        String advantageTags = testTemplateResultBean.getAdvantageTags(); // 优点标签
        String smallTitle = testTemplateResultBean.getSmallTitle(); // 小标题
        String images = testTemplateResultBean.getImages(); // 图片
        String specialComment = testTemplateResultBean.getSpecialComment(); // 特别评论
        String disadvantageTags = testTemplateResultBean.getDisadvantageTags(); // 缺点标签
        String brandIcon = testTemplateResultBean.getBrandIcon(); // 品牌icon
        String seletedAdvantageTags = testTemplateResultBean.getSeletedAdvantageTags(); // 已选优点标签
        String seletedDisadvantageTags = testTemplateResultBean.getSeletedDisadvantageTags(); // 已选缺点标签
        String age = testTemplateResultBean.getAge(); //  年龄段
        String gender = testTemplateResultBean.getGender(); // 性别
        String status = testTemplateResultBean.getStatus();
        String cnName = testTemplateResultBean.getCnName(); // 品牌中文名字

        // goodsParametersInfo is dereferenced without a check, so the template must always carry
        // it.
        TryOrderDetailResultBean.GoodsParametersInfo goodsParametersInfo = testTemplateResultBean.getGoodsParametersInfo();
        String goodsName = goodsParametersInfo.getGoodsName();
        String parametersValue = goodsParametersInfo.getParametersValue();
        String price = goodsParametersInfo.getPrice();
        String spelImage = goodsParametersInfo.getSpelImage();

        // Glide
        GlideUtil.displayCenterCropRoundImage(getContext(), OtherUtil.checkStr(spelImage), 4, mIv_collection_goods_pic);
        GlideUtil.displayCenterCropRoundImage(getContext(), OtherUtil.checkStr(brandIcon), 4, mIv_collection_brand_logo);

        mTv_collection_brand_name.setText(OtherUtil.checkStr(cnName));
        mTv_collection_goods_name.setText(OtherUtil.checkStr(goodsName));
        // The price is shown with a ¥ prefix added on the client.
        mTv_collection_goods_market_price.setText("¥" + OtherUtil.checkStr(price));
        // Restores the comment saved with an earlier draft into the editor.
        mEt_submit_test_comment.setText(OtherUtil.checkStr(specialComment));

        // 商品规格
        if (!OtherUtil.checkStr(parametersValue).equals("")) {
            Gson gson = new Gson();
            Map<String, String> parameStringMap = gson.fromJson(parametersValue, new TypeToken<Map<String, String>>() {
            }.getType());

            StringBuffer parameStringBuffer = new StringBuffer();
            Set<Map.Entry<String, String>> entries = parameStringMap.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                parameStringBuffer.append(entry.getKey() + ":" + entry.getValue() + " ");
            }
            // The length check avoids substring(0, -1) when the parsed map is empty.
            String parameString = parameStringBuffer.length() == 0 ? "" : parameStringBuffer.toString().substring(0, parameStringBuffer.toString().length() - 1);

            mTv_test_detail_goods_specs.setText(parameString);
        }

        // Status "0" means a fresh template whose options all start unchecked; status "1" means a
        // saved report whose chosen option is restored. Any other status adds no template
        // questions.
        if (status.equals("0")) {
            int size = templateList.size();
            for (int i = 0; i < size; i++) {
                TestDetailResultBean.DetailListItem detailListItem = templateList.get(i);
                String dimensionValue = detailListItem.getDimensionValue();

                if (!OtherUtil.checkStr(dimensionValue).equals("")) {
                    ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> dimensionValueList = new ArrayList<>();
                    // A value with no comma becomes a single option; otherwise each
                    // comma-separated part becomes one option, so "A,B,C" yields three unchecked
                    // options.
                    if (!dimensionValue.contains(",")) {
                        TestDetailResultBean testDetailResultBean = new TestDetailResultBean();
                        dimensionValueList.add(testDetailResultBean.new SubmitTestProblemOptionBean(dimensionValue, false));
                    } else {
                        String[] split = dimensionValue.split(",");
                        int lengthK = split.length;
                        for (int k = 0; k < lengthK; k++) {
                            TestDetailResultBean testDetailResultBean = new TestDetailResultBean();
                            dimensionValueList.add(testDetailResultBean.new SubmitTestProblemOptionBean(split[k], false));
                        }
                    }

                    detailListItem.setDimensionValueList(dimensionValueList);
                }
            }

            // The same item objects stay in templateList, so submitTest later reads the check
            // state of exactly the options shown in the problem list.
            mDetailListItems.addAll(templateList);
            mSubmitTestProblemAdapter.notifyDataSetChanged();
        } else if (status.equals("1")) {
            int size = detailList.size();
            for (int i = 0; i < size; i++) {
                TestDetailResultBean.DetailListItem detailListItem = detailList.get(i);
                String dimensionValue = detailListItem.getDimensionValue();
                // An option is marked checked when its text equals selectedDimensionValue; with
                // "A,B,C" and a saved value of "B", only B starts checked.
                String selectedDimensionValue = detailListItem.getSelectedDimensionValue();

                if (!OtherUtil.checkStr(dimensionValue).equals("")) {
                    ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> dimensionValueList = new ArrayList<>();
                    if (!dimensionValue.contains(",")) {
                        TestDetailResultBean testDetailResultBean = new TestDetailResultBean();
                        dimensionValueList.add(testDetailResultBean.new SubmitTestProblemOptionBean(dimensionValue, selectedDimensionValue.equals(dimensionValue)));
                    } else {
                        String[] split = dimensionValue.split(",");
                        int lengthK = split.length;
                        for (int k = 0; k < lengthK; k++) {
                            TestDetailResultBean testDetailResultBean = new TestDetailResultBean();
                            if (selectedDimensionValue.equals(split[k])) {
                                dimensionValueList.add(testDetailResultBean.new SubmitTestProblemOptionBean(split[k], true));
                            } else {
                                dimensionValueList.add(testDetailResultBean.new SubmitTestProblemOptionBean(split[k], false));
                            }
                        }
                    }

                    detailListItem.setDimensionValueList(dimensionValueList);
                }
            }

            // As with templateList, these are the same objects that submitTest later walks through
            // mTestTemplateResultBean.getDetailList().
            mDetailListItems.addAll(detailList);
            mSubmitTestProblemAdapter.notifyDataSetChanged();
        }

        // 如果性别没有答 , 则加上性别问题
        if (OtherUtil.checkStr(gender).equals("")) {
            ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> dimensionValueList1 = new ArrayList<>();

            TestDetailResultBean testDetailResultBean = new TestDetailResultBean();
            TestDetailResultBean.DetailListItem detailListItem = testDetailResultBean.new DetailListItem();
            detailListItem.setDescription("您的性别是？");
            detailListItem.setDimensionValue("男,女");

            String[] dimensionValueArray = detailListItem.getDimensionValue().split(",");
            int dimensionValueArrayLength = dimensionValueArray.length;
            for (int k = 0; k < dimensionValueArrayLength; k++) {
                dimensionValueList1.add(testDetailResultBean.new SubmitTestProblemOptionBean(dimensionValueArray[k], false));
            }

            detailListItem.setDimensionValueList(dimensionValueList1);

            mDetailListItems.add(detailListItem);
            mSubmitTestProblemAdapter.notifyDataSetChanged();
        }

        // 如果年龄段没有答 , 则加上年龄段问题
        if (OtherUtil.checkStr(age).equals("")) {
            ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> dimensionValueList2 = new ArrayList<>();

            TestDetailResultBean testDetailResultBean = new TestDetailResultBean();
            TestDetailResultBean.DetailListItem detailListItem = testDetailResultBean.new DetailListItem();
            detailListItem.setDescription("您的年龄段是？");
            detailListItem.setDimensionValue("80后,85后,90后,95后,00后");

            String[] dimensionValueArray = detailListItem.getDimensionValue().split(",");
            int dimensionValueArrayLength = dimensionValueArray.length;
            for (int k = 0; k < dimensionValueArrayLength; k++) {
                dimensionValueList2.add(testDetailResultBean.new SubmitTestProblemOptionBean(dimensionValueArray[k], false));
            }

            detailListItem.setDimensionValueList(dimensionValueList2);

            mDetailListItems.add(detailListItem);
            mSubmitTestProblemAdapter.notifyDataSetChanged();
        }

        // The tag titles are shown even when their tag lists are empty; they are also used in the
        // submit toasts.
        mTv_submit_test_advantage_title.setText(OtherUtil.checkStr(advantageTagTitle));
        mTv_submit_test_disadvantage_title.setText(OtherUtil.checkStr(disadvantageTagTitle));

        // advantageTags is a JSON array of strings. The saved selection is parsed again for each
        // tag, and a tag starts checked if it is in that selection, so ["a","b"] with a saved
        // ["b"] gives a unchecked and b checked. With no tags the section is hidden.
        if (!OtherUtil.checkStr(advantageTags).equals("")) {
            Gson gson = new Gson();
            ArrayList<String> advantageTagList = gson.fromJson(advantageTags, new TypeToken<ArrayList<String>>() {
            }.getType());

            ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> submitTestAdvantageTag = new ArrayList<>();
            int size = advantageTagList.size();
            for (int i = 0; i < size; i++) {
                String advantageTag = advantageTagList.get(i);
                TestDetailResultBean testDetailResultBean = new TestDetailResultBean();
                if (!OtherUtil.checkStr(seletedAdvantageTags).equals("")) {
                    ArrayList<String> seletedAdvantageTagList = gson.fromJson(seletedAdvantageTags, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    submitTestAdvantageTag.add(testDetailResultBean.new SubmitTestProblemOptionBean(advantageTag, seletedAdvantageTagList.contains(advantageTag)));
                } else {
                    submitTestAdvantageTag.add(testDetailResultBean.new SubmitTestProblemOptionBean(advantageTag, false));
                }
            }

            mSubmitTestAdvantageTags.addAll(submitTestAdvantageTag);
            mSubmitTestTagAdvantageTagAdapter.notifyDataChanged();
        } else {
            mLl_submit_test_advantage.setVisibility(View.GONE);
        }

        // Same parsing and restore as the advantage tags, applied to the disadvantage list and its
        // saved selection.
        if (!OtherUtil.checkStr(disadvantageTags).equals("")) {
            Gson gson = new Gson();
            ArrayList<String> disAdvantageTagList = gson.fromJson(disadvantageTags, new TypeToken<ArrayList<String>>() {
            }.getType());

            ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> submitTestDisAdvantageTag = new ArrayList<>();
            int size = disAdvantageTagList.size();
            for (int i = 0; i < size; i++) {
                String disAdvantageTag = disAdvantageTagList.get(i);
                TestDetailResultBean testDetailResultBean = new TestDetailResultBean();
                if (!OtherUtil.checkStr(seletedDisadvantageTags).equals("")) {
                    ArrayList<String> seletedDisAdvantageTagList = gson.fromJson(seletedDisadvantageTags, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    submitTestDisAdvantageTag.add(testDetailResultBean.new SubmitTestProblemOptionBean(disAdvantageTag, seletedDisAdvantageTagList.contains(disAdvantageTag)));
                } else {
                    submitTestDisAdvantageTag.add(testDetailResultBean.new SubmitTestProblemOptionBean(disAdvantageTag, false));
                }
            }

            mSubmitTestDisAdvantageTags.addAll(submitTestDisAdvantageTag);
            mSubmitTestTagDisAdvantageTagAdapter.notifyDataChanged();
        } else {
            mLl_submit_test_disadvantage.setVisibility(View.GONE);
        }

        // The lists are checked after both branches have run, so the shared tag block is hidden
        // only when both sections are empty.
        if (mSubmitTestAdvantageTags.size() == 0 && mSubmitTestDisAdvantageTags.size() == 0) {
            mLl_submit_test_adv_diaadv.setVisibility(View.GONE);
            mLl_submit_test_choose_tag.setVisibility(View.GONE);
        }

        // smallTitle is comma-separated, so "a,b" gives two chips; the row is made visible only
        // when at least one title exists.
        if (!OtherUtil.checkStr(smallTitle).equals("")) {
            mLl_submit_test_insert_title.setVisibility(View.VISIBLE);
            List<String> arrayTags = Arrays.asList(smallTitle.split(","));
            mSubmitTestSmallTitles.addAll(arrayTags);
            mSubmitTestInsertTitleAdapter.notifyDataSetChanged();
        }

        // images is a JSON array of uploaded URLs; inserting them at index 0 keeps the add-photo
        // slot last, and they are sent through the same upload loop as local photos.
        if (!OtherUtil.checkStr(images).equals("")) {
            Gson gson = new Gson();
            ArrayList<String> imagesList = gson.fromJson(images, new TypeToken<ArrayList<String>>() {
            }.getType());
            mTestPicPaths.addAll(0, imagesList);
            mSubmitTestPicAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v, int position) {
        // 防止重复点击
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }

        // Only the null add-photo slot starts the permission and picker flow; tapping an existing
        // photo does nothing here.
        String path = mTestPicPaths.get(position);
        if (path == null) {
            checkPermissions(FlagConfig.REQUEST_STORAGE_CAMERA, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        }
    }


    //检测权限
    private void checkPermissions(int type, String[]... permissions) {
        // type chooses what runs after every permission is granted, and only
        // REQUEST_STORAGE_CAMERA is handled. A partial grant requests the same two permissions
        // again. A permanent denial sends the user to the system permission page, and a temporary
        // denial only shows a toast.
        XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissionList, boolean isAll) {
                if (isAll) {
                    // 根据不同的type做不同的操作
                    if (type == FlagConfig.REQUEST_STORAGE_CAMERA) {
                        selectPic();
                    }
                } else {
                    String[] newPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    checkPermissions(type, newPermissions);
                }
            }

            @Override
            public void onDenied(List<String> permissionList, boolean isNever) {
                if (isNever) {
                    // 判断用户是否 勾选了不再询问并且拒绝权限
                    ToastUtil.showToast(getContext(), "请手动允许存储及相机权限");
                    XXPermissions.startPermissionActivity(getContext(), permissionList);
                } else { //拒绝非永久性,toast提示
                    if (type == FlagConfig.REQUEST_STORAGE_CAMERA) {
                        ToastUtil.showToast(getContext(), "获取存储及相机权限失败");
                    }
                }
            }
        });
    }

    /**
     * 选择照片
     */
    private void selectPic() {
        // The pick limit is 17 minus the list size, which includes the add-photo slot: an empty
        // grid (size 1) allows 16, and 4 photos (size 5) allow 12, so the total never goes above
        // 16. The result returns through onActivityResult with CHOOSE_PIC_REQUEST_CODE.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_choose_style)// 设置自定义样式
                .maxSelectNum(17 - mTestPicPaths.size()) // 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE:PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .compress(false)// 是否压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/xhs")// 自定义相机保存文件路径
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(FlagConfig.CHOOSE_PIC_REQUEST_CODE);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the picker's request code is handled; picked paths are
        // inserted at index 0 in picked order, ahead of any existing photos and the add-photo
        // slot.
        if (resultCode == RESULT_OK && requestCode == FlagConfig.CHOOSE_PIC_REQUEST_CODE) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            ArrayList<String> selectPaths = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                selectPaths.add(selectList.get(i).getPath());
            }

            mTestPicPaths.addAll(0, selectPaths);
            mSubmitTestPicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_submit_test;
    }

    @Override
    public void onSubmitTestInsertTitleClick(String insertTitle) {
        // The comment is trimmed, then a new line with the title and a colon is appended, so "nice
        // " plus the title "Look" becomes "nice\nLook:"; an empty comment becomes just "Look:".
        // Because setText replaces the text, any trailing spaces are lost.
        String comment = mEt_submit_test_comment.getText().toString().trim();
        if (comment.length() > 0) {
            mEt_submit_test_comment.setText(comment + "\n" + insertTitle + ":");
        } else {
            mEt_submit_test_comment.setText(insertTitle + ":");
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }

        int id = view.getId();
        // The position is used directly as an index into mTestPicPaths, so the grid cells must
        // match that list one to one.
        if (id == R.id.iv_submit_test_pic_del) { // 删除图片
            mTestPicPaths.remove(position);
            mSubmitTestPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For flag "1", each missing answer stops with a toast; flag "0" saves whatever is filled in.
     * The steps run in order: template questions, gender and age, tags, comment, photo count,
     * network, template fields, then the first photo upload.
     */
    private void submitTest(String flag) {
        if (mTestTemplateResultBean == null) {
            ToastUtil.showToast(getContext(), "获取测评信息请求失败");
            return;
        }

        String status = mTestTemplateResultBean.getStatus();
        // A new item is built for each template question. The checked option at index j takes the
        // j-th comma entry of dimensionRatio, so options "A,B,C" with ratios "10,20,30" and B
        // checked give "B" and "20"; the break keeps only the first checked option.
        if (status.equals("0")) {
            ArrayList<TestDetailResultBean.DetailListItem> submitDetailList = new ArrayList<>();
            ArrayList<TestDetailResultBean.DetailListItem> templateList = mTestTemplateResultBean.getTemplateList();
            int size = templateList.size();
            for (int i = 0; i < size; i++) {
                TestDetailResultBean testDetailResultBean = new TestDetailResultBean();
                TestDetailResultBean.DetailListItem detailListItem = testDetailResultBean.new DetailListItem();
                TestDetailResultBean.DetailListItem item = templateList.get(i);
                ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> dimensionValueList = item.getDimensionValueList();
                String dimension = item.getDimension();
                String description = item.getDescription();
                double weightRatio = item.getWeightRatio();
                String dimensionValue = item.getDimensionValue();
                String dimensionRatio = item.getDimensionRatio();

                boolean answered = false;
                int size1 = dimensionValueList.size();
                for (int j = 0; j < size1; j++) {
                    TestDetailResultBean.SubmitTestProblemOptionBean submitTestProblemOptionBean = dimensionValueList.get(j);
                    boolean check = submitTestProblemOptionBean.isCheck();
                    String optionName = submitTestProblemOptionBean.getOptionName();
                    if (check) {
                        String[] dimensionRatios = dimensionRatio.split(",");
                        detailListItem.setSelectedDimensionValue(optionName);
                        detailListItem.setSelectedDimensionRatio(dimensionRatios[j]);
                        answered = true;
                        break;
                    }
                }

                // 如果是提交则所有问题都要答
                if (flag.equals("1") && answered == false) {
                    ToastUtil.showToast(getContext(), "请回答所有问题后，再提交");
                    return;
                }

                detailListItem.setDimension(dimension);
                detailListItem.setDescription(description);
                detailListItem.setWeightRatio(weightRatio);
                detailListItem.setDimensionValue(dimensionValue);
                detailListItem.setDimensionRatio(dimensionRatio);
                submitDetailList.add(detailListItem);
            }

            mSubmitTestRequestBean.setDetailList(submitDetailList);
        } else if (status.equals("1")) {
            // For a saved report, the selection is written into the existing items in place, and
            // that same list is set on the bean.
            ArrayList<TestDetailResultBean.DetailListItem> detailList = mTestTemplateResultBean.getDetailList();
            int size = detailList.size();
            for (int i = 0; i < size; i++) {
                boolean answered = false;
                TestDetailResultBean.DetailListItem detailListItem = detailList.get(i);
                String dimensionRatio = detailListItem.getDimensionRatio();
                ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> dimensionValueList = detailListItem.getDimensionValueList();

                int size1 = dimensionValueList.size();
                for (int j = 0; j < size1; j++) {
                    TestDetailResultBean.SubmitTestProblemOptionBean submitTestProblemOptionBean = dimensionValueList.get(j);
                    boolean check = submitTestProblemOptionBean.isCheck();
                    String optionName = submitTestProblemOptionBean.getOptionName();
                    if (check) {
                        String[] dimensionRatios = dimensionRatio.split(",");
                        detailListItem.setSelectedDimensionValue(optionName);
                        detailListItem.setSelectedDimensionRatio(dimensionRatios[j]);
                        answered = true;
                        break;
                    }
                }

                if (flag.equals("1") && answered == false) {
                    ToastUtil.showToast(getContext(), "请回答所有问题后，再提交");
                    return;
                }

                mSubmitTestRequestBean.setDetailList(detailList);
            }
        }

        // The appended gender and age questions are found by their description text. Their answers
        // are written back into mTestTemplateResultBean, which is then copied into the bean below;
        // when they were not appended, the template's stored values are sent unchanged.
        int size2 = mDetailListItems.size();
        boolean genderAnswered = false;
        boolean ageAnswered = false;
        for (int i = 0; i < size2; i++) {
            TestDetailResultBean.DetailListItem detailListItem = mDetailListItems.get(i);
            String description = detailListItem.getDescription();
            if (description.contains("您的性别是")) {
                ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> dimensionValueList = detailListItem.getDimensionValueList();
                int size1 = dimensionValueList.size();
                for (int k = 0; k < size1; k++) {
                    TestDetailResultBean.SubmitTestProblemOptionBean submitTestProblemOptionBean = dimensionValueList.get(k);
                    boolean check = submitTestProblemOptionBean.isCheck();
                    String optionName = submitTestProblemOptionBean.getOptionName();
                    if (check) {
                        mTestTemplateResultBean.setGender(optionName);
                        genderAnswered = true;
                        break;
                    }
                }

                // 提交时性别必须选择
                if (flag.equals("1") && genderAnswered == false) {
                    ToastUtil.showToast(getContext(), "请回答所有问题后，再提交");
                    return;
                }
            } else if (description.contains("您的年龄段是")) {
                ArrayList<TestDetailResultBean.SubmitTestProblemOptionBean> dimensionValueList = detailListItem.getDimensionValueList();
                int size1 = dimensionValueList.size();
                for (int k = 0; k < size1; k++) {
                    TestDetailResultBean.SubmitTestProblemOptionBean submitTestProblemOptionBean = dimensionValueList.get(k);
                    boolean check = submitTestProblemOptionBean.isCheck();
                    String optionName = submitTestProblemOptionBean.getOptionName();
                    if (check) {
                        // 去掉末尾的"后"字
                        mTestTemplateResultBean.setAge(optionName.substring(0, optionName.length() - 1));
                        ageAnswered = true;
                        break;
                    }
                }

                // 提交时年龄段必须选择
                if (flag.equals("1") && ageAnswered == false) {
                    ToastUtil.showToast(getContext(), "请回答所有问题后，再提交");
                    return;
                }
            }
        }

        String advantageTagTitle = mTestTemplateResultBean.getAdvantageTagTitle();
        // Collects the checked tag names in display order; they are sent as a JSON array such as
        // ["a","c"], which is the same form getTestTemplateSucc parses back when it restores the
        // selection.
        ArrayList<String> selectedAdvantageTags = new ArrayList<>();
        int size3 = mSubmitTestAdvantageTags.size();
        for (int i = 0; i < size3; i++) {
            TestDetailResultBean.SubmitTestProblemOptionBean submitTestProblemOptionBean = mSubmitTestAdvantageTags.get(i);
            boolean check = submitTestProblemOptionBean.isCheck();
            String optionName = submitTestProblemOptionBean.getOptionName();
            if (check) {
                selectedAdvantageTags.add(optionName);
            }
        }

        // At least one tag is required only when the template offers tags in that group.
        if (flag.equals("1") && mSubmitTestAdvantageTags.size() > 0 && selectedAdvantageTags.size() == 0) {
            ToastUtil.showToast(getContext(), "请选择" + advantageTagTitle + "合适的标签");
            return;
        }

        Gson gson = new Gson();
        mSubmitTestRequestBean.setSeletedAdvantageTags(gson.toJson(selectedAdvantageTags));

        String disadvantageTagTitle = mTestTemplateResultBean.getDisadvantageTagTitle();
        ArrayList<String> disAdvantageTag = new ArrayList<>();

        int size4 = mSubmitTestDisAdvantageTags.size();
        for (int i = 0; i < size4; i++) {
            TestDetailResultBean.SubmitTestProblemOptionBean submitTestProblemOptionBean = mSubmitTestDisAdvantageTags.get(i);
            boolean check = submitTestProblemOptionBean.isCheck();
            String optionName = submitTestProblemOptionBean.getOptionName();
            if (check) {
                disAdvantageTag.add(optionName);
            }
        }

        if (flag.equals("1") && mSubmitTestDisAdvantageTags.size() > 0 && disAdvantageTag.size() == 0) {
            ToastUtil.showToast(getContext(), "请选择" + disadvantageTagTitle + "合适的标签");
            return;
        }

        mSubmitTestRequestBean.setSeletedDisadvantageTags(gson.toJson(disAdvantageTag));

        // The trimmed comment is saved for drafts even when it is empty. For submit it must be
        // non-empty and at least 50 in String.length, which counts UTF-16 units, so each Chinese
        // character counts as one.
        String comment = mEt_submit_test_comment.getText().toString().trim();
        if (flag.equals("1") && OtherUtil.checkStr(comment).equals("")) {
            ToastUtil.showToast(getContext(), "请详细说说您的试用体验");
            return;
        }

        if (flag.equals("1") && comment.length() < 50) {
            ToastUtil.showToast(getContext(), "试用体验至少输入50字");
            return;
        }

        mSubmitTestRequestBean.setSpecialComment(comment);

        // 最后一项是添加图片的占位
        if (flag.equals("1") && (mTestPicPaths.size() - 1) < 3) {
            ToastUtil.showToast(getContext(), "请上传至少3张图片");
            return;
        }

        // Checked only after all validation passes, so an offline submit still reports missing
        // answers first.
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络链接");
            return;
        }

        // 模板通用
        mSubmitTestRequestBean.setAdvantageTagTitle(mTestTemplateResultBean.getAdvantageTagTitle());
        // These fields are copied last so the bean carries the gender and age that may have been
        // updated from the questions above.
        mSubmitTestRequestBean.setAdvantageTags(mTestTemplateResultBean.getAdvantageTags());
        mSubmitTestRequestBean.setAge(mTestTemplateResultBean.getAge());
        mSubmitTestRequestBean.setDisadvantageTagTitle(mTestTemplateResultBean.getDisadvantageTagTitle());
        mSubmitTestRequestBean.setDisadvantageTags(mTestTemplateResultBean.getDisadvantageTags());
        mSubmitTestRequestBean.setGender(mTestTemplateResultBean.getGender());
        mSubmitTestRequestBean.setIsGoodsSkuTemplate(mTestTemplateResultBean.getIsGoodsSkuTemplate());
        mSubmitTestRequestBean.setTagMainTitle(mTestTemplateResultBean.getTagMainTitle());
        mSubmitTestRequestBean.setTemplateVersion(mTestTemplateResultBean.getTemplateVersion());

        // 开始请求接口
        mUploadPicPaths = new ArrayList<>();
        // Uploads run one after another starting at index 0; uploadPicSucc continues the chain.
        // The last index is the null add-photo slot, so a draft with no photos makes a single call
        // with a null path.
        mUploadPicPosition = 0; // 当前正在上传第几张图片
        mPresenter.uploadPic(flag, mUploadPicPosition, mTestPicPaths.get(mUploadPicPosition));
    }


    @Override
    public void uploadPicSucc(String flag, int currentPicPosition, String picUrl) {
        // Null URLs are skipped, so mUploadPicPaths holds only returned URLs, in list order.
        if (picUrl != null) {
            mUploadPicPaths.add(picUrl);
        }

        // The last index is the add-photo slot, so its callback marks the end of the chain: 3
        // photos give size 4 and indices 0 to 3, and the report is sent after index 3. The flag
        // and URLs are set, then the whole bean is serialized as the JSON body.
        if (currentPicPosition == (mTestPicPaths.size() - 1)) {
            mSubmitTestRequestBean.setFlag(flag);
            mSubmitTestRequestBean.setImages(mUploadPicPaths);

            Gson gson = new Gson();
            String submitTestRequestBeanJson = gson.toJson(mSubmitTestRequestBean);

            // 请求body
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), submitTestRequestBeanJson);

            // 请求接口
            mPresenter.submitTest(flag, requestBody);
        } else {
            // Moves to the next entry and uploads it; this callback runs again when that upload
            // finishes.
            mUploadPicPosition++;
            // 开始请求接口
            mPresenter.uploadPic(flag, mUploadPicPosition, mTestPicPaths.get(mUploadPicPosition));
        }
    }

    @Override
    public void submitTestSucc(String flag) {
        // A draft save only shows a toast. A submit also posts TEST_REPORT_SUBMIT_SUCC with the
        // order id on EventBus, and the screen closes in both cases.
        if (flag.equals("0")) {
            ToastUtil.showToast(getContext(), "测评报告暂存成功");
        } else {
            ToastUtil.showToast(getContext(), "测评已提交,等待审核中");
            // 发送事件
            EventBus.getDefault().post(new BaseEventBean(FlagConfig.TEST_REPORT_SUBMIT_SUCC, mOrderId));
        }

        finish();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, used for toasts, inflation, image loading and the network
        // checks.
        return this;
    }
}
