/*
 * Shows review records as cards with a product image, user avatar, brand logo, texts and counts,
 * and opens the detail screen for a record when its card is tapped. bindView reads each value from
 * the TestBean and loads images through GlideUtil. It paints the like and favourite icons and
 * count colours from their flags. It also sets horizontal margins by position so that the first
 * and last cards sit 14 dp from the edges. The context passed in must be a BaseActivity, because
 * the click handler casts it to start the next screen.
 */
package com.valtario.xhs.choose.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.choose.activity.TestDetailActivity;
import com.valtario.xhs.choose.bean.TestBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class ChooseGoodTestAdapter extends BaseRecyclerAdapter<TestBean> {

    /**
     * Used for image loading and colour lookup, and, cast to BaseActivity, for starting the detail
     * screen.
     */
    private Context mContext;

    public ChooseGoodTestAdapter(Context context, List<TestBean> data) {
        super(R.layout.choose_good_test_item, data);
        mContext = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<TestBean> holder, TestBean item, int position) {
        //实现布局绑定
        ShadowLayout sl_choose_good_test_item = holder.getView(R.id.sl_choose_good_test_item);
        ImageView iv_good_test_pic = holder.getView(R.id.iv_good_test_pic);
        ImageView iv_good_test_brand_logo = holder.getView(R.id.iv_good_test_brand_logo);
        ImageView iv_good_test_user_head = holder.getView(R.id.iv_good_test_user_head);
        TextView tv_good_test_user_name = holder.getView(R.id.tv_good_test_user_name);
        TextView tv_good_test_score = holder.getView(R.id.tv_good_test_score);
        TextView tv_good_test_content = holder.getView(R.id.tv_good_test_content);
        TextView tv_read_count = holder.getView(R.id.tv_read_count);
        TextView tv_like_count = holder.getView(R.id.tv_like_count);
        TextView tv_collection_count = holder.getView(R.id.tv_collection_count);
        ImageView iv_collection_state = holder.getView(R.id.iv_collection_state);
        ImageView iv_like_state = holder.getView(R.id.iv_like_state);

        String brandIcon = item.getBrandIcon();//品牌图标
        String collectionNum = item.getCollectionNum();//数量
        String headImage = item.getHeadImage();//用户头像
        String isCollect = item.getIsCollect();//0-否；1-是
        String isPraise = item.getIsPraise();//0-否；1-是
        String praiseNum = item.getPraiseNum();//数量
        String recordId = item.getRecordId();//record.id
        String score = item.getScore();//评分
        String specialComment = item.getSpecialComment();//内容
        String spelImage = item.getSpelImage();//单品图片
        String userName = item.getUserName();//用户名称
        String viewNum = item.getViewNum();//数量

        //单品图片
        GlideUtil.displayCenterCropRoundImage(mContext, spelImage, 4, iv_good_test_pic);
        //用户头像
        GlideUtil.displayCenterCropCircleImage(mContext, headImage, iv_good_test_user_head);
        //品牌图标
        GlideUtil.displayFitCenterRoundImage(mContext, brandIcon, 4, iv_good_test_brand_logo);
        //用户名称
        tv_good_test_user_name.setText(OtherUtil.checkStr(userName));
        //评分
        tv_good_test_score.setText(OtherUtil.checkStr(score));
        //内容
        tv_good_test_content.setText(OtherUtil.checkStr(specialComment));
        //阅读数量
        tv_read_count.setText(OtherUtil.checkStr(viewNum));
        //点赞数量
        tv_like_count.setText(OtherUtil.checkStr(praiseNum));
        //收藏数量
        tv_collection_count.setText(OtherUtil.checkStr(collectionNum));
        //是否收藏
        iv_collection_state.setImageResource(isCollect.equals("1") ? R.drawable.icon_collection_selected : R.drawable.icon_collection_unselected);
        //是否点赞
        iv_like_state.setImageResource(isPraise.equals("1") ? R.drawable.icon_like_selected : R.drawable.icon_like_unselected);
        // Only the exact string "1" counts as praised. "0" or any other value gives the grey
        // colour, matching the icon choice above.
        tv_like_count.setTextColor(isPraise.equals("1") ?
                mContext.getResources().getColor(R.color.main_color)
                :
                mContext.getResources().getColor(R.color.gray_ae));
        // The favourite count colour follows isCollect in the same way, so its icon and count
        // always agree.
        tv_collection_count.setTextColor(isCollect.equals("1") ?
                mContext.getResources().getColor(R.color.main_color)
                :
                mContext.getResources().getColor(R.color.gray_ae));

        // The margins are rewritten on every bind because a recycled holder keeps the margins its
        // previous position set.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) sl_choose_good_test_item.getLayoutParams();
        // With five items, position 0 gets 14 dp left and 2 dp right, positions 1 to 3 get 2 dp on
        // both sides, and position 4 gets 2 dp left and 14 dp right. A single item takes only the
        // first branch.
        if (position == 0) {
            //第一个
            lp.leftMargin = OtherUtil.dip2px(14);
            lp.rightMargin = OtherUtil.dip2px(2);
        } else if (position == getItemCount() - 1) {
            //最后一个
            lp.leftMargin = OtherUtil.dip2px(2);
            lp.rightMargin = OtherUtil.dip2px(14);
        } else {
            //中间
            lp.leftMargin = OtherUtil.dip2px(2);
            lp.rightMargin = OtherUtil.dip2px(2);
        }
        // Setting the params back makes the card lay out again with the changed margins.
        sl_choose_good_test_item.setLayoutParams(lp);

        sl_choose_good_test_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that PreventFastClickUtil reports as too fast is ignored, so the detail
                // screen is not opened twice.
                if (PreventFastClickUtil.isFastClick()) return;
                Bundle bundle = new Bundle();
                // The detail screen receives the record id under the key "id". recordId is
                // captured on each bind, so every card opens its own record.
                bundle.putString("id", recordId);

                ((BaseActivity) mContext).startActivity(TestDetailActivity.class, bundle);
            }
        });
    }
}
