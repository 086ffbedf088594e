/*
 * A full-width popup listing filter items in a vertical RecyclerView, whose adapter gets this
 * popup as its listener. A row tap comes back through onScrennPopDismiss, which marks that item
 * checked, sets mIsChosen, closes the popup and forwards the choice to the caller's listener.
 * Closing runs onDismiss, which reports index -1 unless a choice was made during this showing,
 * then clears the flag for the next one.
 */
package com.valtario.xhs.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtario.xhs.R;
import com.valtario.xhs.find.adapter.ScreenPopAdapter;
import com.valtario.xhs.find.bean.FindTryListResultBean;
import com.valtario.xhs.find.presenter.impl.OnScrennPopDismissListener;

import java.util.ArrayList;

/**
 * 筛选弹窗：type为1时是推荐排序，2时是分类。
 * 选中一项时只勾选该项、关闭弹窗并回调选中项；未选择就关闭时回调的下标为-1
 */
public class ScreenPop extends PopupWindow implements OnScrennPopDismissListener, PopupWindow.OnDismissListener {
    private int mScreenType;
    private ArrayList<FindTryListResultBean.GoodsClassify> mScreenItems;
    private OnScrennPopDismissListener mOnScrennPopDismissListener;
    private ScreenPopAdapter mScreenPopAdapter;
    //本次弹出是否已选中一项
    private boolean mIsChosen;

    public ScreenPop(Context context, int screenType, ArrayList<FindTryListResultBean.GoodsClassify> screenItems, OnScrennPopDismissListener onScrennPopDismissListener) {
        super(context);
        mScreenType = screenType;
        mScreenItems = screenItems;
        mOnScrennPopDismissListener = onScrennPopDismissListener;

        View view = View.inflate(context, R.layout.screen_pop_view, null);
        RecyclerView rv_screen_pop = view.findViewById(R.id.rv_screen_pop);
        // The adapter calls back into this popup rather than the caller's listener, so checking
        // and closing happen here first.
        mScreenPopAdapter = new ScreenPopAdapter(context, screenType, screenItems, this);
        rv_screen_pop.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_screen_pop.setAdapter(mScreenPopAdapter);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable, transparent so nothing shows, is set so that the outside-touch
        // setting can close the popup on taps around it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(this);
    }

    public void notifyDataSetChanged() {
        mScreenPopAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScrennPopDismiss(int screenType, int checkIndex, String name, String value) {
        // Exactly the item at checkIndex is checked and every other one cleared; an index outside
        // the list leaves all of them unchecked.
        for (int i = 0; i < mScreenItems.size(); i++) {
            mScreenItems.get(i).setCheck(i == checkIndex);
        }
        mScreenPopAdapter.notifyDataSetChanged();
        // Set before dismiss(), because dismissing runs onDismiss, which would otherwise also
        // report -1 for this showing.
        mIsChosen = true;
        dismiss();
        mOnScrennPopDismissListener.onScrennPopDismiss(screenType, checkIndex, name, value);
    }

    @Override
    public void onDismiss() {
        if (!mIsChosen) {
            mOnScrennPopDismissListener.onScrennPopDismiss(mScreenType, -1, null, null);
        }
        mIsChosen = false;
    }
}
