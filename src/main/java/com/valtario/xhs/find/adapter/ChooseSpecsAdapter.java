/*
 * Lists the spec groups in the choose-specs dialog. Each row shows a group name and a tag flow of
 * that group's specs. The tag flow gets its own `SpecsAdapter`, built from the group's spec list.
 * Every row's `SpecsAdapter` is given the one listener passed to this adapter, so a tap on any
 * spec in any group reaches the same handler.
 */
package com.valtario.xhs.find.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.valtario.xhs.find.bean.SpecsBean;
import com.valtario.xhs.find.presenter.impl.OnChooseSpecItemClickListener;
import com.valtario.xhs.utils.OtherUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

/**
 * description: 选择规格弹窗的规格组列表，每组一行：组名 + 该组规格的标签
 */
public class ChooseSpecsAdapter extends BaseRecyclerAdapter<SpecsBean> {
    private Context mContext;
    /**
     * Shared by all rows and handed to each nested `SpecsAdapter`.
     */
    private OnChooseSpecItemClickListener mOnChooseSpecItemClickListener;

    public ChooseSpecsAdapter(Context context, ArrayList<SpecsBean> specsBeans, OnChooseSpecItemClickListener onChooseSpecItemClickListener) {
        super(R.layout.choose_specs_item, specsBeans);
        this.mContext = context;
        this.mOnChooseSpecItemClickListener = onChooseSpecItemClickListener;
    }

    @Override
    protected void bindView(BaseByViewHolder<SpecsBean> holder, SpecsBean bean, int position) {
        TextView tv_choose_specs_item_name = holder.getView(R.id.tv_choose_specs_item_name);
        TagFlowLayout tfl_choose_specs_item = holder.getView(R.id.tfl_choose_specs_item);
        // `checkStr` is applied so that a missing group name does not set a null value.
        tv_choose_specs_item_name.setText(OtherUtil.checkStr(bean.getSpecificationsName()));
        // A new tag adapter is created on every bind, so a recycled row shows only the current
        // group's specs.
        tfl_choose_specs_item.setAdapter(new SpecsAdapter(mContext, bean.getSpecifications(), mOnChooseSpecItemClickListener));
    }
}
