/*
 * Binds each wait-test row to its layout. It loads the item's image, shows the name, and flattens
 * the JSON spec map into one line. It then picks the state label, its color and the action button
 * from the evaluation status code. The base adapter calls bindView with each row's item and
 * position. The action button is registered as a child click target, so what a tap does is decided
 * by whoever listens on the adapter, not here.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.my.bean.WaitTestListItemBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class WaitTestListAdapter extends BaseRecyclerAdapter<WaitTestListItemBean> {
    /**
     * Used during binding both to load the image and to resolve color resources.
     */
    private Context mContext;

    public WaitTestListAdapter(Context context, List<WaitTestListItemBean> list) {
        super(R.layout.wait_test_list_item, list);
        mContext = context;
    }

    @Override
    protected void bindView(BaseByViewHolder<WaitTestListItemBean> holder,  WaitTestListItemBean item, int position) {
        ImageView goodsPic = holder.getView(R.id.iv_wait_test_item_goods_pic);
        TextView goodsName = holder.getView(R.id.tv_wait_test_item_goods_name);
        TextView spec = holder.getView(R.id.tv_wait_test_item_goods_spec);
        TextView testState = holder.getView(R.id.tv_wait_test_item_test_state);
        TextView toTest = holder.getView(R.id.tv_wait_test_item_to_test);

        String name = item.getGoodsName();
        String specStr = item.getParametersValue();
        String evaluationStatus = item.getEvaluationStatus();
        String picStr = item.getImages();

        GlideUtil.displayCenterCropRoundImage(mContext,picStr,4, goodsPic);
        goodsName.setText(OtherUtil.checkStr(name));
        // Cleared first because rows are recycled; without it, an item with no spec would keep the
        // previous item's spec text.
        spec.setText("");
        if (!OtherUtil.checkStr(specStr).equals("")) {
            // 规格 JSON 拼接为 "key:value" 形式，以空格分隔
            Map<String, String> map = new Gson().fromJson(specStr, new TypeToken<Map<String, String>>() {
            }.getType());
            // Each entry is appended as "key:value " with a trailing space. For example,
            // {"color":"red","size":"M"} builds "color:red size:M " in the order the map iterates.
            StringBuffer stringBuffer = new StringBuffer();
            Iterator iterator = map.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                stringBuffer.append((String) entry.getKey() + ":" + (String) entry.getValue() + " ");
            }
            // Cuts the last trailing space, so the example becomes "color:red size:M". An empty
            // map gives an empty string rather than calling substring with an end of -1.
            spec.setText(stringBuffer.length() > 0 ? stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) : "");
        }
        // Codes -1, 0, 1 and 2 each set the state text and color. Any other code leaves those, and
        // the button's visibility, as the recycled row last had them.
        if (evaluationStatus.equals("-1")) {
            toTest.setText("去测评");
            toTest.setVisibility(View.VISIBLE);
            testState.setTextColor(mContext.getResources().getColor(R.color.red));
            testState.setText("待测评");
        } else if (evaluationStatus.equals("0")) {
            // Status 0 hides the button, so its text is left unchanged here.
            toTest.setVisibility(View.GONE);
            testState.setTextColor(mContext.getResources().getColor(R.color.yellow));
            testState.setText("待审核");
        } else if (evaluationStatus.equals("1")) {
            toTest.setVisibility(View.VISIBLE);
            toTest.setText("查看测评");
            testState.setTextColor(mContext.getResources().getColor(R.color.yellow));
            testState.setText("测评完成");
        } else if (evaluationStatus.equals("2")) {
            toTest.setText("修改测评");
            toTest.setVisibility(View.VISIBLE);
            testState.setTextColor(mContext.getResources().getColor(R.color.red));
            testState.setText("审核不通过");
        }
        // Registers the action button as a child click target on every bind; the handling itself
        // lives with the adapter's listener.
        holder.addOnClickListener(R.id.tv_wait_test_item_to_test);
    }
}
