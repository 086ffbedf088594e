/*
 * Renders one row per score record, showing its type description, time, signed change and
 * remaining balance. The sign of the score text picks the styling. A score containing "-" is shown
 * as given, in gray with the gray icon. Any other score gets a "+" prefix and the orange color and
 * icon.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.my.bean.SmallSzDetailResultBean;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class SmallSzDetailAdapter extends BaseRecyclerAdapter<SmallSzDetailResultBean.SmallSzDetailItem> {
    private Context mContext;

    public SmallSzDetailAdapter(Context context, ArrayList<SmallSzDetailResultBean.SmallSzDetailItem> smallSzDetailItems) {
        super(R.layout.small_sz_detail_item, smallSzDetailItems);
        mContext = context;
    }

    /**
     * Both branches below set color, text and icon, so a recycled row never keeps the previous
     * record's style.
     */
    @Override
    protected void bindView(BaseByViewHolder<SmallSzDetailResultBean.SmallSzDetailItem> holder, final SmallSzDetailResultBean.SmallSzDetailItem item, final int position) {
        ImageView iv_small_sz_detail = holder.getView(R.id.iv_small_sz_detail);
        TextView tv_small_sz_detail_type = holder.getView(R.id.tv_small_sz_detail_type);
        TextView tv_small_sz_detail_num = holder.getView(R.id.tv_small_sz_detail_num);
        TextView tv_small_sz_detail_time = holder.getView(R.id.tv_small_sz_detail_time);
        TextView tv_small_sz_detail_surplus = holder.getView(R.id.tv_small_sz_detail_surplus);

        item.getBizType();
        String create_time = item.getCreateTime();
        String biz_type_desc = item.getBizTypeDesc();
        String score = item.getScore();
        String user_score = item.getUserScore();

        // The test is on the text, not a parsed number: "-20" shows gray "-20", "20" shows orange
        // "+20", and "0" also becomes "+0".
        if (score.contains("-")) {
            tv_small_sz_detail_num.setTextColor(mContext.getResources().getColor(R.color.gray_66));
            tv_small_sz_detail_num.setText(OtherUtil.checkStr(score));

            iv_small_sz_detail.setImageResource(R.drawable.icon_gray_sz);
        } else {
            tv_small_sz_detail_num.setTextColor(mContext.getResources().getColor(R.color.orange_end_color));
            tv_small_sz_detail_num.setText("+" + OtherUtil.checkStr(score));

            iv_small_sz_detail.setImageResource(R.drawable.icon_orange_sz);
        }

        tv_small_sz_detail_type.setText(OtherUtil.checkStr(biz_type_desc));
        tv_small_sz_detail_time.setText(OtherUtil.checkStr(create_time));
        // The label text means "remaining:". user_score is appended as is, while the other fields
        // pass through checkStr.
        tv_small_sz_detail_surplus.setText("剩余:" + user_score);
    }
}
