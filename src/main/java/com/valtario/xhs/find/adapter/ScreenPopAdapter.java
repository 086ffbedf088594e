/*
 * Lists goods classification options in a screening popup. Each row shows the option name, colored
 * by its check flag, and a tap passes the screen type, position, name and value to the dismiss
 * listener. The adapter never changes check flags itself, so the listener side must update the
 * items and refresh the list.
 */
package com.valtario.xhs.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtario.xhs.R;
import com.valtario.xhs.find.bean.FindTryListResultBean;
import com.valtario.xhs.find.presenter.impl.OnScrennPopDismissListener;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.ArrayList;

/**
 * description: 筛选弹窗的列表适配器
 */
public class ScreenPopAdapter extends RecyclerView.Adapter<ScreenPopAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Not read here; it is handed back on each tap so one listener can tell which screening popup
     * the tap came from.
     */
    private int mScreenType;
    private ArrayList<FindTryListResultBean.GoodsClassify> mScreenItems;
    /**
     * Called on every accepted tap without a null check, so the constructor needs a non-null
     * listener.
     */
    private OnScrennPopDismissListener mOnScrennPopDismissListener;

    public ScreenPopAdapter(Context context, int screenType, ArrayList<FindTryListResultBean.GoodsClassify> screenItems,OnScrennPopDismissListener onscrennPopDismissListener) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mScreenType = screenType;
        this.mScreenItems = screenItems;
        this.mOnScrennPopDismissListener = onscrennPopDismissListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.screen_pop_item, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Items are read straight from the list the caller passed in, so changes the caller makes
        // to that list appear on the next bind.
        FindTryListResultBean.GoodsClassify item = mScreenItems.get(position);
        String name = item.getName();
        String value = item.getValue();
        boolean isCheck = item.isCheck();
        //颜色
        holder.tv_screen_pop.setTextColor(isCheck ?mContext.getResources().getColor(R.color.main_color) :  mContext.getResources().getColor(R.color.gray_67));
        //文字
        holder.tv_screen_pop.setText(OtherUtil.checkStr(name));

        //条目的点击事件
        holder.tv_screen_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreventFastClickUtil.isFastClick()){return;}

                // The position and values are captured when the row is bound and are sent back
                // unchanged.
                mOnScrennPopDismissListener.onScrennPopDismiss(mScreenType,position,name,value);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mScreenItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_screen_pop)
        TextView tv_screen_pop;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tv_screen_pop through ScreenPopAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
