/*
 * Shows search history strings as rounded gray tags in a flow layout. Each tag inflates
 * search_his_item and shows its string; this adapter sets no click handling.
 */
package com.valtario.xhs.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtario.xhs.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;

public class SearchHisAdapter extends TagAdapter<String> {

    private Context mContext;

    public SearchHisAdapter(Context context,ArrayList<String> datas) {
        super(datas);
        this.mContext=context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        // A new view is inflated for each tag on every call, and none is reused.
        View inflate = View.inflate(mContext, R.layout.search_his_item, null);
        RelativeLayout relativeLayout = inflate.findViewById(R.id.rl_search_his_item);
        relativeLayout.setBackgroundResource(R.drawable.gray_f6_fillet);
        TextView searchTv = inflate.findViewById(R.id.tv_search_his);
        searchTv.setText(t);
        return inflate;
    }
}
