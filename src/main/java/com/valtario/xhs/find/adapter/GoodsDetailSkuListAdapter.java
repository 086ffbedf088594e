/*
 * Fills each SKU card in the goods detail with a name, a spec line, a rounded image and a selected
 * or plain look. The spec line comes from the item's parametersValue, a JSON object of name to
 * value pairs, which is parsed again on every bind. The adapter only reads each item's check flag,
 * so whoever changes that flag must also refresh the list. Horizontal margins depend on the
 * position, which gives the first and last cards a wider outer edge.
 */
package com.valtario.xhs.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.find.bean.GroupTestDetailResultBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;

import java.util.List;
import java.util.Map;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

/**
 * description: 商品详情的Sku图片列表适配器
 */
public class GoodsDetailSkuListAdapter extends BaseRecyclerAdapter<GroupTestDetailResultBean.GoodsSkuListItem> {

    /**
     * Used to load the image and to resolve colors, and kept for as long as the adapter lives.
     */
    private Context mContext;

    public GoodsDetailSkuListAdapter(Context context, List<GroupTestDetailResultBean.GoodsSkuListItem> itemList) {
        super(R.layout.goods_detail_sku_list_item, itemList);
        this.mContext = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<GroupTestDetailResultBean.GoodsSkuListItem> holder, GroupTestDetailResultBean.GoodsSkuListItem skuListItem, int position) {

        //选中的蒙版
        View checkView = holder.getView(R.id.v_goods_detail_sku_list_item_line);

        //商品名称
        TextView goods_name = holder.getView(R.id.tv_goods_detail_sku_list_item_goods_name);

        //商品规格
        TextView goods_specs = holder.getView(R.id.tv_goods_detail_sku_list_item_specs);

        //商品图片
        ImageView goods_pic = holder.getView(R.id.iv_goods_detail_sku_list_item_goods_pic);

        LinearLayout linearLayout = holder.getView(R.id.ll_goods_detail_sku_list_item);

        //需要填入的数据
        String goodsName = skuListItem.getGoodsName();
        String images = skuListItem.getImages();
        skuListItem.getGoodsSkuId();
        String parametersValue = skuListItem.getParametersValue();
        boolean isCheck = skuListItem.isCheck();

        //商品名
        goods_name.setText(OtherUtil.checkStr(goodsName));
        //商品规格
        String specs = "";
        Gson gson = new Gson();
        // The spec JSON is read as a flat map of strings; when Gson yields no map, the loop is
        // skipped and the spec line stays empty.
        Map<String, String> map = gson.fromJson(parametersValue, new TypeToken<Map<String, String>>() {
        }.getType());
        StringBuffer stringBuffer = new StringBuffer();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String value = entry.getValue();
                // Each pair is written as "key:value | ", so {"颜色":"红","尺码":"L"} builds "颜色:红 |
                // 尺码:L | ".
                stringBuffer.append(entry.getKey() + ":" + value + " | ");
            }
        }
        String tempSpecs = stringBuffer.toString();
        // Cutting the last two characters removes the final "|" and the space after it, which
        // leaves "颜色:红 | 尺码:L " with a trailing space; the length check keeps an empty buffer from
        // giving a negative end index.
        specs = tempSpecs.length() >= 2 ? tempSpecs.substring(0, tempSpecs.length() - 2) : tempSpecs;
        goods_specs.setText(specs);
        //商品图片
        GlideUtil.displayCenterCropRoundImage(mContext, images, 4, goods_pic);
        //判断是否需要选中
        checkView.setVisibility(isCheck ? View.VISIBLE : View.INVISIBLE);
        // The background and both text colors switch on the same flag, so a checked card turns
        // orange on the highlighted background and an unchecked one stays gray and black.
        linearLayout.setBackgroundResource(isCheck ? R.drawable.helping_bg_fillet : R.drawable.gray_f6_fillet);
        goods_name.setTextColor(isCheck ? mContext.getResources().getColor(R.color.orange_end_color) : mContext.getResources().getColor(R.color.black_33));
        goods_specs.setTextColor(isCheck ? mContext.getResources().getColor(R.color.orange_end_color) : mContext.getResources().getColor(R.color.gray_66));

        //根据每一项的位置来设置左右间距
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // The first card gets 16dp on the left and 8dp on the right, the last gets 8dp and 16dp,
        // and the others get 8dp on each side, so neighbours sit 16dp apart; a single card matches
        // the first branch and gets 16/8.
        if (position == 0) {
            params.leftMargin = OtherUtil.dip2px(16);
            params.rightMargin = OtherUtil.dip2px(8);
        } else if (position == getItemCount() - 1) {
            params.leftMargin = OtherUtil.dip2px(8);
            params.rightMargin = OtherUtil.dip2px(16);

        } else {
            params.leftMargin = OtherUtil.dip2px(8);
            params.rightMargin = OtherUtil.dip2px(8);
        }
        // Margins are set again on every bind because a recycled view still carries the margins of
        // the position it showed before.
        linearLayout.setLayoutParams(params);
    }
}
