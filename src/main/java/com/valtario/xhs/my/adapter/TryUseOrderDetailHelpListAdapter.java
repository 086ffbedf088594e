/*
 * Binds the helper list on a trial order's detail screen, showing each helper's avatar as a circle
 * and the score they contributed as "x N".
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.my.bean.TryUseOrderDetailResultBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class TryUseOrderDetailHelpListAdapter extends BaseRecyclerAdapter<TryUseOrderDetailResultBean.HelpListBean> {

    private Context mContext;

    public TryUseOrderDetailHelpListAdapter(Context context, ArrayList<TryUseOrderDetailResultBean.HelpListBean> data) {
        super(R.layout.try_use_order_detail_help_list_item, data);
        this.mContext = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<TryUseOrderDetailResultBean.HelpListBean> baseByViewHolder, TryUseOrderDetailResultBean.HelpListBean helpListBean, int position) {
        ImageView iv_try_use_order_detail_help_head = baseByViewHolder.getView(R.id.iv_try_use_order_detail_help_head);
        TextView tv_try_use_order_detail_help_sz_count = baseByViewHolder.getView(R.id.tv_try_use_order_detail_help_sz_count);

        String headImage = helpListBean.getHeadImage();
        // The score is already an int in the bean, so no parsing is needed before display.
        int score = helpListBean.getScore();

        // The avatar URL passes through checkStr before loading, so the image call gets the
        // checked string rather than the raw value.
        GlideUtil.displayCenterCropCircleImage(mContext, OtherUtil.checkStr(headImage), iv_try_use_order_detail_help_head);
        // The count is prefixed with "x ", e.g. a score of 5 displays as "x 5".
        tv_try_use_order_detail_help_sz_count.setText("x " + score);
    }
}
