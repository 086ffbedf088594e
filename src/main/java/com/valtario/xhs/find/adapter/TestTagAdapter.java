/*
 * Shows plain strings as tags in orange_end_color text, using the test_tag_item layout, and sets
 * no click handling; GoodsDetailTestAdapter uses it for advantage and disadvantage tags.
 */
package com.valtario.xhs.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class TestTagAdapter extends TagAdapter<String> {

    private Context mContext;

    public TestTagAdapter(Context context, List<String> datas) {
        super(datas);

        this.mContext=context;

    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        // Each call inflates a fresh view, so the color is set every time.
        View inflate = View.inflate(mContext, R.layout.test_tag_item, null);

        TextView tag =inflate.findViewById(R.id.tv_test_tag);
        tag.setTextColor(mContext.getResources().getColor(R.color.orange_end_color));
        tag.setText(t);
        return inflate;
    }
}
