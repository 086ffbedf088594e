/*
 * Binds each trial report on the goods detail page: reviewer avatar and name, score, text, spec
 * line, advantage and disadvantage tags, a nested grid of pictures, read, like and collect counts
 * with their state icons, and a tap that opens the report detail. Specs, tags and images all
 * arrive as JSON strings and are parsed with Gson on every bind. The goods id and picture spacing
 * given to the constructor are passed on to the nested TestPicAdapter, and the goods id also goes
 * to the detail screen.
 */
package com.valtario.xhs.find.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.choose.activity.TestDetailActivity;
import com.valtario.xhs.choose.bean.TestBean;
import com.valtario.xhs.my.adapter.TestPicAdapter;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Map;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.decoration.GridSpaceItemDecoration;

/**
 * description: 商品详情的试用报告
 */
public class GoodsDetailTestAdapter extends BaseRecyclerAdapter<TestBean> {

    /**
     * The click handler casts this to BaseActivity, so the adapter must be built with a
     * BaseActivity context.
     */
    private Context mContext;
    private String mGoodsId;
    /**
     * Passed unchanged to every TestPicAdapter this adapter creates.
     */
    private int mTestPicDividerWidth;

    public GoodsDetailTestAdapter(Context context, String goodsId, ArrayList<TestBean> testList,int dividerWidth) {
        super(R.layout.goods_detail_test_item, testList);
        this.mContext = context;
        this.mGoodsId = goodsId;
        this.mTestPicDividerWidth = dividerWidth;
    }

    @Override
    protected void bindView(BaseByViewHolder<TestBean> holder, TestBean testBean, int position) {

        //报告图片
        RecyclerView test_pic = holder.getView(R.id.rv_test_content_pic);
        //规格
        TextView test_spec = holder.getView(R.id.tv_test_content_spec);

        LinearLayout linearLayout = holder.getView(R.id.ll_goods_detail_test_item);
        //用户头像
        ImageView user_head = holder.getView(R.id.iv_test_user_head);
        //用户名
        TextView user_name = holder.getView(R.id.tv_test_user_name);
        //测评得分
        TextView test_score = holder.getView(R.id.tv_test_score);
        //测评内容
        TextView test_content = holder.getView(R.id.tv_test_content);
        //阅读量
        TextView read_count = holder.getView(R.id.tv_read_count);
        //喜欢量
        TextView like_count = holder.getView(R.id.tv_like_count);
        //喜欢状态
        ImageView like_state = holder.getView(R.id.iv_like_state);
        //好评组状态
        ImageView good_state = holder.getView(R.id.iv_test_user_info_good_test_tag);
        //收藏量
        TextView collection_count = holder.getView(R.id.tv_collection_count);
        //收藏状态
        ImageView collection_state = holder.getView(R.id.iv_collection_state);
        //优缺点
        TagFlowLayout tagFlowLayout = holder.getView(R.id.tfl_test_content_test_tag);

        //需要填入的数据
        String useName = testBean.getUserName();
        String headImage = testBean.getHeadImage();
        String score = testBean.getScore();
        String specialComment = testBean.getSpecialComment();
        String viewNum = testBean.getViewNum();
        String praiseNum = testBean.getPraiseNum();
        String collectionNum = testBean.getCollectionNum();
        // Both flags go through checkStr before use, and the equals("1") tests further down
        // compare against that result.
        String isPraise = OtherUtil.checkStr(testBean.getIsPraise());
        String isCollect = OtherUtil.checkStr(testBean.getIsCollect());
        String images = testBean.getImages();
        String id = testBean.getId();
        String isGoodTest = testBean.getIsGood();
        String parametersValue = testBean.getParametersValue();
        String seletedAdvantageTags = testBean.getSeletedAdvantageTags();
        String seletedDisadvantageTags = testBean.getSeletedDisadvantageTags();

        //是否是好评测试
        good_state.setVisibility(isGoodTest.equals("0") ? View.GONE : View.VISIBLE);
        //规格
        if (OtherUtil.checkStr(parametersValue).equals("")){
            test_spec.setVisibility(View.GONE);
        }else {
            test_spec.setVisibility(View.VISIBLE);
            Gson gsonTemp = new Gson();
            Map<String, String> mapTemp = gsonTemp.fromJson(parametersValue, new TypeToken<Map<String, String>>() {
            }.getType());
            StringBuffer stringBufferTemp = new StringBuffer();

            for (Map.Entry<String, String> entry : mapTemp.entrySet()) {
                String temp = entry.getValue();
                // {"颜色":"红","尺码":"L"} builds "红 | L | ".
                stringBufferTemp.append(temp+" | ");
            }
            String tempSpecs = stringBufferTemp.toString();
            // Dropping the last two characters gives "规格: 红 | L "; Math.max keeps the end index at
            // 0 or above when the buffer is short.
            test_spec.setText("规格: "+tempSpecs.substring(0, Math.max(0, tempSpecs.length() - 2)));
        }
        //优点和缺点tag
        ArrayList<String>  tagList=new ArrayList<>();
        // Both tag fields are JSON string arrays. Advantages are added first and disadvantages
        // after them, so one flow layout shows them together in that order.
        if (!OtherUtil.checkStr(seletedAdvantageTags).equals("")) {//优点
            tagList.addAll(new Gson().fromJson(seletedAdvantageTags, new TypeToken<ArrayList<String>>() {}.getType()));
        }

        if (!OtherUtil.checkStr(seletedDisadvantageTags).equals("")) {//缺点
            tagList.addAll(new Gson().fromJson(seletedDisadvantageTags, new TypeToken<ArrayList<String>>() {}.getType()));
        }
        // A new tag adapter on every bind replaces the tags a recycled item showed for its
        // previous report.
        tagFlowLayout.setAdapter(new TestTagAdapter(mContext,tagList));


        //用户头像
        GlideUtil.displayCenterCropCircleImage(mContext,headImage,user_head);

        //用户名
        user_name.setText(OtherUtil.checkStr(useName));

        //测试得分(星星等级)
        test_score.setText(OtherUtil.checkStr(score));

        //测试内容
        test_content.setText(specialComment);

        //测试图片
        ArrayList<String> picList = new Gson().fromJson(images, new TypeToken<ArrayList<String>>() {
        }.getType());//获取到列表list
        // A missing image list becomes an empty one, so the size check and the picture adapter
        // always get a list.
        if (picList == null) {
            picList = new ArrayList<>();
        }

        TestPicAdapter testPicAdapter = new TestPicAdapter(mContext,mGoodsId,picList,mTestPicDividerWidth,id);
        // Up to three pictures use three columns and four or more use four, so five pictures fill
        // one row of four and put one picture on a second row.
        if (picList.size() <= 3) {
            test_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
        } else {
            test_pic.setLayoutManager(new GridLayoutManager(mContext, 4));
        }
        test_pic.setAdapter(testPicAdapter);
        // The view holder is reused across binds, so the spacing decoration is added only the
        // first time; adding it on each bind would stack the spacing.
        if (test_pic.getItemDecorationCount() == 0) {
            test_pic.addItemDecoration(new GridSpaceItemDecoration(10, false).setNoShowSpace(0, 0));
        }

        //阅读量
        read_count.setText(OtherUtil.checkStr(viewNum));
        //喜欢量
        like_count.setText(OtherUtil.checkStr(praiseNum));
        //收藏量
        collection_count.setText(OtherUtil.checkStr(collectionNum));
        //收藏状态
        collection_state.setImageResource(isCollect.equals("1") ? R.drawable.icon_collection_selected : R.drawable.icon_collection_unselected);
        //喜欢状态
        like_state.setImageResource(isPraise.equals("1") ? R.drawable.icon_like_selected : R.drawable.icon_like_unselected);
        like_count.setTextColor(isPraise.equals("1") ? mContext.getResources().getColor(R.color.main_color) : mContext.getResources().getColor(R.color.gray_ae));
        collection_count.setTextColor(isCollect.equals("1") ? mContext.getResources().getColor(R.color.main_color) : mContext.getResources().getColor(R.color.gray_ae));

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that PreventFastClickUtil reports as too quick are dropped, so the detail
                // screen is not opened twice.
                if (PreventFastClickUtil.isFastClick()) {
                    return;
                }
                // The detail screen gets this report's id under "id" and the adapter's goods id
                // under "goodsId".
                Bundle testDetailBundle = new Bundle();
                testDetailBundle.putString("id", id);
                testDetailBundle.putString("goodsId", mGoodsId);
                ((BaseActivity) mContext).startActivity(TestDetailActivity.class, testDetailBundle);
            }
        });
    }
}
