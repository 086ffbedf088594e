/*
 * Lists area items for a picker, drawing the checked item in the main color and the others in
 * gray. A tap on a name reports the row position, the adapter's current area level and the bean to
 * the listener. The owner changes the level with setAreaLevel when the list switches between area
 * levels.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.my.bean.AreaItemBean;
import com.valtario.xhs.my.presenter.impl.OnAreaClickListener;
import com.valtario.xhs.utils.OtherUtil;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class ChooseAreaAdapter extends BaseRecyclerAdapter<AreaItemBean>
{
    private Context mContext;
    private OnAreaClickListener mOnAreaClickListener;
    /**
     * Area level sent with every click. It is shared by all rows and stays 0 until setAreaLevel is
     * called.
     */
    private int mAreaLevel;

    public ChooseAreaAdapter(Context mContext, List<AreaItemBean> list, OnAreaClickListener
            mOnAreaClickListener)
    {
        super(R.layout.choose_area_item, list);
        this.mContext = mContext;
        this.mOnAreaClickListener = mOnAreaClickListener;
    }

    @Override
    protected void bindView(BaseByViewHolder<AreaItemBean> holder, AreaItemBean bean, final int position)
    {
        TextView tv_choose_area_name = holder.getView(R.id.tv_choose_area_name);
        String name = bean.getName();

        // 是否选中
        boolean check = bean.isCheck();

        tv_choose_area_name.setText(OtherUtil.checkStr(name));

        if (check)
        {
            tv_choose_area_name.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else
        {
            tv_choose_area_name.setTextColor(mContext.getResources().getColor(R.color.gray_66));
        }

        tv_choose_area_name.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // mAreaLevel is read when the tap happens, not when the row is bound. A level set
                // after binding is therefore the one reported.
                mOnAreaClickListener.onAreaItemClick(position, mAreaLevel, bean);
            }
        });
    }

    public void setAreaLevel(int areaLevel)
    {
        mAreaLevel = areaLevel;
    }

}
