/*
 * Binds one collected test entry into a test_item row: author avatar and name, score, review text,
 * a nested picture grid, a tag cloud, view/like/collect counts with state-dependent icons and
 * colours, and an optional goods card. Picture URLs and both tag lists arrive as JSON array
 * strings and are parsed with Gson on every bind. Two flags set from outside, isShowGoods and
 * isShowSpec, are only read inside bindView, so they must be set before rows are bound, or the
 * list refreshed after a change. The picture grid gets a fresh TestPicAdapter per bind, and that
 * adapter sizes its cells from the same divider width passed in here.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.choose.bean.TestBean;
import com.valtario.xhs.find.adapter.TestTagAdapter;
import com.valtario.xhs.my.bean.CollectionTestResultBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class TestAdapter extends BaseRecyclerAdapter<CollectionTestResultBean.CollectionTestBean> {

    private Context mContext;
    /**
     * Divider width in dp, handed to each TestPicAdapter, which converts it to pixels and
     * subtracts it from the screen width before splitting the rest into columns.
     */
    private int mTestPicDividerWidth;
    /**
     * Defaults to false, so the goods card stays hidden until setIsShowGoods(true) is called and
     * the rows are bound again.
     */
    private boolean isShowGoods;
    /**
     * Defaults to false; when on, it shows the spec label and switches the row background from
     * white to the gray rounded drawable.
     */
    private boolean isShowSpec;

    public TestAdapter(Context context, ArrayList<CollectionTestResultBean.CollectionTestBean> beans, int testPicDividerWidth) {
        super(R.layout.test_item, beans);
        this.mContext = context;
        this.mTestPicDividerWidth = testPicDividerWidth;
    }

    @Override
    protected void bindView(BaseByViewHolder<CollectionTestResultBean.CollectionTestBean> holder, CollectionTestResultBean.CollectionTestBean modelBean, int position) {
        RecyclerView testConterPicRecyclerView = holder.getView(R.id.rv_test_content_pic);
        ImageView userGoodTestTag = holder.getView(R.id.iv_test_user_info_good_test_tag);
        ShadowLayout testGoodsInfo = holder.getView(R.id.sl_test_goods_info);
        TextView testContentSpec = holder.getView(R.id.tv_test_content_spec);
        LinearLayout testItemMessage = holder.getView(R.id.ll_test_item);
        ImageView testUserPic = holder.getView(R.id.iv_test_user_head);
        TextView userName = holder.getView(R.id.tv_test_user_name);
        TextView testScore = holder.getView(R.id.tv_test_score);
        TextView testContent = holder.getView(R.id.tv_test_content);
        TextView tv_read_count = holder.getView(R.id.tv_read_count);
        TextView tv_like_count = holder.getView(R.id.tv_like_count);
        ImageView iv_like_state = holder.getView(R.id.iv_like_state);
        TextView tv_collection_count = holder.getView(R.id.tv_collection_count);
        ImageView iv_collection_state = holder.getView(R.id.iv_collection_state);
        ImageView iv_collection_brand_logo = holder.getView(R.id.iv_collection_brand_logo);
        TextView tv_collection_brand_name = holder.getView(R.id.tv_collection_brand_name);
        ImageView iv_collection_goods_pic = holder.getView(R.id.iv_collection_goods_pic);
        TextView tv_collection_goods_name = holder.getView(R.id.tv_collection_goods_name);
        TextView tv_collection_test_num = holder.getView(R.id.tv_collection_test_num);
        TextView tv_collection_goods_price = holder.getView(R.id.tv_collection_goods_price);
        TextView tv_collection_goods_old_price = holder.getView(R.id.tv_collection_goods_old_price);
        TagFlowLayout testTags = holder.getView(R.id.tfl_test_content_test_tag);
        LinearLayout llGoodsPrice = holder.getView(R.id.ll_collection_goods_old_new_price);

        // Every field below is read from the nested TestBean without a check, so each item must
        // carry a target object.
        TestBean targetObj = modelBean.getTargetObj();
        String id = targetObj.getId();
        String userNameStr = targetObj.getUserName();
        String headImage = targetObj.getHeadImage();
        String scoreStr = targetObj.getScore();
        String specialComment = targetObj.getSpecialComment();
        String viewNum = targetObj.getViewNum();
        String praiseNum = targetObj.getPraiseNum();
        String collectionNum = targetObj.getCollectionNum();
        // The praise and collect flags are compared with "1" further down; any other value shows
        // the unselected icon and the gray count colour.
        String isPraise = OtherUtil.checkStr(targetObj.getIsPraise());
        String isCollect = OtherUtil.checkStr(targetObj.getIsCollect());
        String images = targetObj.getImages();
        String isGood = targetObj.getIsGood();
        String seletedAdvantageTags = targetObj.getSeletedAdvantageTags();
        String seletedDisadvantageTags = targetObj.getSeletedDisadvantageTags();
        CollectionTestResultBean.GoodsBean goodsBean = targetObj.getGoodsModel();

        // 用户头像
        GlideUtil.displayCenterCropCircleImage(mContext, headImage, testUserPic);

        // 好测标签
        if (isGood.equals("0")) {
            // Only the exact value "0" hides the good-test tag; every other value shows it.
            userGoodTestTag.setVisibility(View.GONE);
        } else {
            userGoodTestTag.setVisibility(View.VISIBLE);
        }

        // 用户名
        userName.setText(OtherUtil.checkStr(userNameStr));

        // 用户评分
        testScore.setText(OtherUtil.checkStr(scoreStr));

        // 心得描述
        testContent.setText(specialComment);

        // 图片：不超过3张时3列，否则4列
        Gson gson = new Gson();
        // 转换成list数组
        ArrayList<String> list = gson.fromJson(images, new TypeToken<ArrayList<String>>() {
        }.getType());
        // Gson returns null when the JSON string is null or empty; the empty list keeps size() and
        // the picture adapter working and yields an empty grid.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The goods id is passed as null here, so a tap on a picture opens the detail screen with
        // only the test id set.
        TestPicAdapter testPicAdapter = new TestPicAdapter(mContext, null, list, mTestPicDividerWidth, id);
        // The column count must match TestPicAdapter's own sizing rule, which uses the same list:
        // 0 to 3 pictures give 3 columns, e.g. 5 pictures give 4 columns, each a quarter of the
        // usable width.
        if (list.size() <= 3) {
            testConterPicRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        } else {
            testConterPicRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        }
        testConterPicRecyclerView.setAdapter(testPicAdapter);
        // Recycled rows keep their decorations, so the spacing decoration is added only on the
        // first bind of this RecyclerView; without the check the gaps would stack up on every
        // rebind.
        if (testConterPicRecyclerView.getItemDecorationCount() == 0) {
            testConterPicRecyclerView.addItemDecoration(new GridSpaceItemDecoration(10, false).setNoShowSpace(0, 0));
        }

        // 优缺点组合
        ArrayList<String> seletedTags = new ArrayList<>();
        // Empty tag strings are skipped so Gson is not asked to parse them; advantage tags are
        // added first, then disadvantage tags, and the flow layout shows them in that order.
        if (!OtherUtil.checkStr(seletedAdvantageTags).equals("")) {
            // 转换成list数组
            ArrayList<String> advs = gson.fromJson(seletedAdvantageTags, new TypeToken<ArrayList<String>>() {
            }.getType());
            seletedTags.addAll(advs);
        }
        if (!OtherUtil.checkStr(seletedDisadvantageTags).equals("")) {
            // 转换成list数组
            ArrayList<String> dis = gson.fromJson(seletedDisadvantageTags, new TypeToken<ArrayList<String>>() {
            }.getType());
            seletedTags.addAll(dis);
        }

        // A new tag adapter is built on every bind, so the flow layout always reflects this row's
        // merged list rather than a recycled one.
        TestTagAdapter testTagAdapter = new TestTagAdapter(mContext, seletedTags);
        testTags.setAdapter(testTagAdapter);

        // 浏览量
        tv_read_count.setText(OtherUtil.checkStr(viewNum));

        // 点赞量
        tv_like_count.setText(OtherUtil.checkStr(praiseNum));

        // 收藏量
        tv_collection_count.setText(OtherUtil.checkStr(collectionNum));

        // 是否收藏
        iv_collection_state.setImageResource(isCollect.equals("1") ? R.drawable.icon_collection_selected : R.drawable.icon_collection_unselected);

        // 是否点赞
        iv_like_state.setImageResource(isPraise.equals("1") ? R.drawable.icon_like_selected : R.drawable.icon_like_unselected);

        // The count colours follow the same "1" checks as the icons above, so icon and number
        // switch state together.
        tv_like_count.setTextColor(isPraise.equals("1") ? mContext.getResources().getColor(R.color.main_color) : mContext.getResources().getColor(R.color.gray_ae));
        tv_collection_count.setTextColor(isCollect.equals("1") ? mContext.getResources().getColor(R.color.main_color) : mContext.getResources().getColor(R.color.gray_ae));

        // The price row is set visible on every bind, whether or not goods data follows.
        llGoodsPrice.setVisibility(View.VISIBLE);

        // Goods text and images are written only when a goods model exists. The goods block is
        // shown only when isShowGoods is on and a goods model exists.
        if (goodsBean != null) {
            String brandIcon = goodsBean.getBrandIcon();
            String brandCnName = goodsBean.getCnName();
            String goodsName = goodsBean.getGoodsName();
            String goodsPic = goodsBean.getImages();
            String evaluationNum = goodsBean.getEvaluationNum();
            String couponPrice = goodsBean.getCouponPrice();
            String price = goodsBean.getPrice();

            // 品牌logo
            GlideUtil.displayCenterCropRoundImage(mContext, brandIcon, 4, iv_collection_brand_logo);

            // 品牌名称
            tv_collection_brand_name.setText(OtherUtil.checkStr(brandCnName));

            // 商品图片
            GlideUtil.displayCenterCropRoundImage(mContext, goodsPic, 4, iv_collection_goods_pic);

            // 商品名称
            tv_collection_goods_name.setText(OtherUtil.checkStr(goodsName));

            // 相关评测数量
            tv_collection_test_num.setText("有 " + evaluationNum + " 篇相关测评");

            // 商品价格
            tv_collection_goods_price.setText("¥" + couponPrice + " ");
            // Coupon price comes first and the original price after a slash, e.g. couponPrice "59"
            // and price "99" display as "¥59 " and "/¥99", the second one struck through.
            tv_collection_goods_old_price.setText("/¥" + price);
            // 删除线
            tv_collection_goods_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        if (isShowGoods && goodsBean != null) {
            testGoodsInfo.setVisibility(View.VISIBLE);
        } else {
            testGoodsInfo.setVisibility(View.GONE);
        }

        // Spec mode changes two things at once: the spec label's visibility and the row
        // background, so both always agree.
        testContentSpec.setVisibility(isShowSpec ? View.VISIBLE : View.GONE);
        testItemMessage.setBackgroundResource(isShowSpec ? R.drawable.gray_f6_fillet : R.color.white);
    }

    /**
     * Only stored; rows already on screen keep their look until they are bound again.
     */
    public void setIsShowSpec(boolean isShowSpec) {
        this.isShowSpec = isShowSpec;
    }

    /**
     * Only stored; it takes effect on the next bind, and the card still stays hidden for items
     * without a goods model.
     */
    public void setIsShowGoods(boolean isShowGoods) {
        this.isShowGoods = isShowGoods;
    }
}
