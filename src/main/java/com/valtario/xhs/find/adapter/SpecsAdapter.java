/*
 * Shows spec options as tags with single choice. Tapping a tag checks only that item, rebuilds the
 * tags and then tells the optional listener. The item list is the caller's own, so the caller sees
 * the new check state at once.
 */
package com.valtario.xhs.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.find.bean.SpecsBean;
import com.valtario.xhs.find.presenter.impl.OnChooseSpecItemClickListener;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;

/**
 * description: 选择规格的列表适配器
 */
public class SpecsAdapter extends TagAdapter<SpecsBean.SpecsItemBean> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * The same list is given to the superclass, so flag changes made here show up when the tags
     * are rebuilt.
     */
    private ArrayList<SpecsBean.SpecsItemBean> mSpecsItemBeans;
    private OnChooseSpecItemClickListener mOnChooseSpecItemClickListener;

    public SpecsAdapter(Context context, ArrayList<SpecsBean.SpecsItemBean> datas, OnChooseSpecItemClickListener onChooseSpecItemClickListener) {
        super(datas);
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mSpecsItemBeans = datas;
        this.mOnChooseSpecItemClickListener = onChooseSpecItemClickListener;
    }

    @Override
    public View getView(FlowLayout parent, int position, SpecsBean.SpecsItemBean specsItemBeans) {
        View inflate = mLayoutInflater.inflate(R.layout.search_his_item, null);
        RelativeLayout relativeLayout = inflate.findViewById(R.id.rl_search_his_item);
        String tag = specsItemBeans.getTag();
        specsItemBeans.getSpelImage();
        boolean isCheck = specsItemBeans.isCheck();
        relativeLayout.setBackgroundResource(R.drawable.gray_cc_stroke_circle);
        TextView searchTv = inflate.findViewById(R.id.tv_search_his);
        searchTv.setText(OtherUtil.checkStr(tag));
        //颜色
        searchTv.setTextColor(isCheck ? mContext.getResources().getColor(R.color.orange) : mContext.getResources().getColor(R.color.gray_67));

        // This background replaces the one set above: a checked tag gets the orange stroke and the
        // others get the gray one.
        relativeLayout.setBackgroundResource(isCheck ? R.drawable.orange_gray_stroke_10_fillet : R.drawable.gray_cc_stroke_fillet);

        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreventFastClickUtil.isFastClick()) {
                    return;
                }
                // 只选中当前点击的规格
                for (int j = 0; j < mSpecsItemBeans.size(); j++) {
                    mSpecsItemBeans.get(j).setCheck(j == position);
                }
                // Rebuilds the tag views so the new colors and backgrounds show.
                notifyDataChanged();

                //刷新数据
                if (mOnChooseSpecItemClickListener != null) {
                    mOnChooseSpecItemClickListener.onChooseSpecItemClick();
                }
            }
        });

        return inflate;
    }
}
