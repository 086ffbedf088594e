/*
 * Shows a confirm dialog with a title, a message and two buttons, kept as one shared instance with
 * its texts and dialog in static fields. Callers chain getInstance(context), the text setters and
 * setOnTipsDialogClickistener, then showTipsDialog, which binds the layout's views through
 * ButterKnife and sizes the window. Button clicks go through click to the listener, and closing is
 * left to hideTipsDialog.
 */
package com.valtario.xhs.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.my.presenter.impl.OnTipsDialogClickistener;

public class TipsDialogUtil {
    @BindView(R.id.tv_tips_dialog_title)
    TextView mTv_tips_dialog_title;
    @BindView(R.id.tv_tips_dialog_content)
    TextView mTv_tips_dialog_content;
    @BindView(R.id.tv_tips_dialog_negative)
    TextView mTv_tips_dialog_negative;
    @BindView(R.id.tv_tips_dialog_positive)
    TextView mTv_tips_dialog_positive;
    private static TipsDialogUtil mTipsDialogUtil;
    private static String mTipsDialogTitle;
    private static String mTipsDialogContent;
    private static String mNegativeStr;
    private static String mPositiveStr;
    private static String mExtraData;
    private static AlertDialog mTipsDialog;
    private static Context mContext;
    /**
     * The listener lives on the shared instance, so it stays set across getInstance calls until
     * replaced; click needs it to be set.
     */
    private OnTipsDialogClickistener mOnTipsDialogClickistener;

    public static TipsDialogUtil getInstance(Context context) {
        mContext = context;
        // Each call closes any dialog still showing, then builds a fresh dialog for the given
        // context, replacing the one hideTipsDialog would close.
        hideTipsDialog();
        mTipsDialog = new AlertDialog.Builder(mContext).create();
        if (mTipsDialogUtil == null) {
            mTipsDialogUtil = new TipsDialogUtil();
        }
        return mTipsDialogUtil;
    }

    public TipsDialogUtil setTipsDialogTitle(String tipsDialogTitle) {
        mTipsDialogTitle = tipsDialogTitle;
        return mTipsDialogUtil;
    }

    public TipsDialogUtil setTipsDialogContent(String tipsDialogContent) {
        mTipsDialogContent = tipsDialogContent;
        return mTipsDialogUtil;
    }

    public TipsDialogUtil setPositiveStr(String positiveStr) {
        mPositiveStr = positiveStr;
        return mTipsDialogUtil;
    }

    public TipsDialogUtil setNegativeStr(String negativeStr) {
        mNegativeStr = negativeStr;
        return mTipsDialogUtil;
    }

    public void setOnTipsDialogClickistener(OnTipsDialogClickistener onTipsDialogClickistener) {
        mOnTipsDialogClickistener = onTipsDialogClickistener;
    }

    public TipsDialogUtil setExtraData(String extraData) {
        mExtraData = extraData;
        // Returns this, the same shared object the other setters return.
        return this;
    }

    public TipsDialogUtil showTipsDialog() {
        View view = View.inflate(mContext, R.layout.tip_dialog_view, null);
        // Views are rebound on every show because each call inflates a new layout.
        ButterKnife.bind(this, view);
        mTv_tips_dialog_title.setText(mTipsDialogTitle);
        mTv_tips_dialog_content.setText(mTipsDialogContent);
        mTv_tips_dialog_negative.setText(mNegativeStr);
        mTv_tips_dialog_positive.setText(mPositiveStr);
        mTipsDialog.setCancelable(true);
        mTipsDialog.show();
        // The dialog ends up not cancelable, so the back key and outside touches do not close it;
        // only hideTipsDialog or a new getInstance does.
        mTipsDialog.setCancelable(false);
        // AlertDialog builds its own layout on first show, so the custom view is set afterwards to
        // take its place.
        mTipsDialog.setContentView(view);
        Window window = mTipsDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dis = mContext.getResources().getDisplayMetrics();
        layoutParams.width = (int) (dis.widthPixels * 0.72);
        // -2 is WRAP_CONTENT, so height follows the content while width is 72% of the screen.
        layoutParams.height = -2;
        // A fully transparent background lets the layout's own shape show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
        return this;
    }

    @OnClick({R.id.tv_tips_dialog_negative,
            R.id.tv_tips_dialog_positive})
    public void click(View view) {
        // The 500 ms guard is shared with every other user of PreventFastClickUtil.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_tips_dialog_negative:
                mOnTipsDialogClickistener.onTipsDialogNevativeClick();
                break;
            case R.id.tv_tips_dialog_positive:
                // The positive button passes mExtraData, which carries over from an earlier dialog
                // unless set again; neither branch closes the dialog.
                mOnTipsDialogClickistener.onTipsDialogPositiveClick(mExtraData);
                break;
        }
    }

    public static void hideTipsDialog() {
        if (mTipsDialog != null && mTipsDialog.isShowing()) {
            mTipsDialog.dismiss();
        }
    }
}
