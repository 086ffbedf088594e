/*
 * Supplies the marquee view with one line per score item, naming the user and the task, and
 * stating how many 小柿子 were received.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.my.bean.ReceiveScoreListResultBean;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class MarqueeViewAdapter extends CommonAdapter<ReceiveScoreListResultBean.ReceiveScoreItem>
{
    public MarqueeViewAdapter(Context context, List<ReceiveScoreListResultBean.ReceiveScoreItem> datas)
    {
        super(context, R.layout.marquee_item_view, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReceiveScoreListResultBean.ReceiveScoreItem bean, int position)
    {
        TextView tv_marquee_view_item = holder.getView(R.id.tv_marquee_view_item);
        String score = bean.getScore();
        // The parts are joined with no spaces between the user name and the task name. Example:
        // "A", "签到" and "5" give "A签到获得5个小柿子".
        tv_marquee_view_item.setText(bean.getUserName() + bean.getTaskSimpleName() +"获得"+ score + "个小柿子");
    }
}
