/*
 * Shows a small undimmed loading dialog with a frame animation and dismisses it again. One
 * AlertDialog is created per instance and reused, and each showLoading inflates a fresh view for
 * it. hideHintDialog must follow a showLoading, which is where mAnimationDrawable is set.
 */
package com.valtario.xhs.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;

public class LoadingDialogUtil {
    private Context mContext;
    private AlertDialog mLoadingDialog;
    private AnimationDrawable mAnimationDrawable;

    public LoadingDialogUtil(Context context) {
        this.mContext = context;
        mLoadingDialog = new AlertDialog.Builder(mContext).create();
    }

    /**
     * 显示加载圈
     */
    public void showLoading() {
        View loadingView = View.inflate(mContext, R.layout.loading_view, null);
        ImageView iv_loading = loadingView.findViewById(R.id.iv_loading);
        ProgressBar pb_loading = loadingView.findViewById(R.id.pb_loading);
        iv_loading.setVisibility(View.VISIBLE);
        pb_loading.setVisibility(View.GONE);
        iv_loading.setImageResource(R.drawable.loading_anim);
        mAnimationDrawable = (AnimationDrawable) iv_loading.getDrawable();
        mAnimationDrawable.start();
        // AlertDialog installs its own layout when first shown, so the custom view is set only
        // after show() to avoid being replaced.
        mLoadingDialog.show();
        mLoadingDialog.setContentView(loadingView);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        Window window = mLoadingDialog.getWindow();
        // Removing the background drops the dialog frame, so only the loading view shows.
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dis = mContext.getResources().getDisplayMetrics();
        lp.dimAmount = 0.0f;// 0.0f完全不暗，1.0f全暗
        // Width and height are both 40% of the screen width, giving a square; a 1080 px wide
        // screen yields 432 x 432.
        lp.width = (int) (dis.widthPixels * 0.4);
        lp.height = (int) (dis.widthPixels * 0.4);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }

    public void hideHintDialog() {
        if (mLoadingDialog != null &&
                !((BaseActivity) mContext).isFinishing()) {
            mAnimationDrawable.stop();
            mLoadingDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mLoadingDialog != null ? mLoadingDialog.isShowing() : false;
    }
}
