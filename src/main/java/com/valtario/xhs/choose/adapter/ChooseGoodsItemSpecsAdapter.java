/*
 * Fills a one-row strip of four square cells for a product's parameter images. The first three
 * cells show images and the fourth shows the total image count as a label. The cell size is
 * computed once in the constructor from the screen width and applied to every cell on bind.
 */
package com.valtario.xhs.choose.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.valtario.xhs.R;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class ChooseGoodsItemSpecsAdapter extends BaseRecyclerAdapter<String> {

    private Context mContext;
    private ArrayList<String> mSpecsImages;
    /**
     * Side length of each square cell in pixels: a quarter of the width available to the strip.
     */
    private int mItemWidthHeight;

    public ChooseGoodsItemSpecsAdapter(Context context, ArrayList<String> specsImages) {
        super(R.layout.choose_goods_item_specs_item, specsImages);
        mSpecsImages = specsImages;
        mContext = context;
        //SpecsAdapter的RecyclerView可展示的宽度
        int specsRecyclerWidth = (OtherUtil.getScreenWidth(context) - OtherUtil.dip2px(52)) / 2 - OtherUtil.dip2px(25);
        mItemWidthHeight = specsRecyclerWidth / 4;

    }

    @Override
    protected void bindView(BaseByViewHolder<String> holder, String item, int position) {
        //实现布局绑定
        ShadowLayout sl_choose_goods_item_specs_item = holder.getView(R.id.sl_choose_goods_item_specs_item);
        ImageView iv_choose_goods_item_specs_item = holder.getView(R.id.iv_choose_goods_item_specs_item);
        TextView tv_choose_goods_item_specs_count = holder.getView(R.id.tv_choose_goods_item_specs_count);

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)sl_choose_goods_item_specs_item.getLayoutParams();
        lp.width = mItemWidthHeight;
        lp.height = mItemWidthHeight;
        sl_choose_goods_item_specs_item.setLayoutParams(lp);

        // Position 3 is the last of the four cells and shows the total. For example, six images
        // give 共有6种规格, and the images at positions 3 to 5 are not shown.
        if (position == 3) {
            iv_choose_goods_item_specs_item.setVisibility(View.GONE);
            tv_choose_goods_item_specs_count.setVisibility(View.VISIBLE);
            tv_choose_goods_item_specs_count.setText("共有" + mSpecsImages.size() + "种规格");
        } else {
            iv_choose_goods_item_specs_item.setVisibility(View.VISIBLE);
            tv_choose_goods_item_specs_count.setVisibility(View.GONE);
            GlideUtil.displayCenterCropRoundImage(mContext, item, 4, iv_choose_goods_item_specs_item);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at four whatever the list size, so the list is expected to hold more
        // than three entries. ChooseGoodsAdapter checks this before attaching this adapter.
        return 4;
    }
}
