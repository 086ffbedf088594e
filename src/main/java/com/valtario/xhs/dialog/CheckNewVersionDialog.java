/*
 * Shows an update prompt as an AlertDialog whose content is a bitmap with a tappable menu strip,
 * both sized from the bitmap's pixel size. The caller builds it once, then calls
 * showNewVersionDialog for each prompt, which stores the result bean, inflates and binds a fresh
 * view and shows the dialog. A cancel tap closes it. An update tap hands the stored bean to the
 * listener and leaves the dialog open for the caller to close with hideCheckNewVersionDialog.
 */
package com.valtario.xhs.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.find.bean.CheckNewVersionResultBean;
import com.valtario.xhs.find.presenter.impl.OnCheckNewVersionUpdateClickListener;
import com.valtario.xhs.utils.PreventFastClickUtil;

public class CheckNewVersionDialog {

    private Context mContext;
    /**
     * Replaced by each showNewVersionDialog call, so an update tap reports the bean of the most
     * recent prompt.
     */
    private CheckNewVersionResultBean mCheckNewVersionResultBean;
    private OnCheckNewVersionUpdateClickListener mOnCheckNewVersionUpdateClickListener;
    private AlertDialog mCheckNewVersionDialog;
    @BindView(R.id.iv_check_new_version_pic)
    ImageView mIv_check_new_version_pic;
    @BindView(R.id.v_check_new_version_cancle)
    View mV_check_new_version_cancle;
    @BindView(R.id.v_check_new_version_update)
    View mV_check_new_version_update;
    @BindView(R.id.ll_check_new_version_menu)
    LinearLayout mLl_check_new_version_menu;

    public CheckNewVersionDialog(Context context, OnCheckNewVersionUpdateClickListener onCheckNewVersionUpdateClickListener) {
        this.mContext = context;
        // One AlertDialog is created here and reused by every show call; only its content view
        // changes between prompts.
        mCheckNewVersionDialog = new AlertDialog.Builder(mContext).create();
        mOnCheckNewVersionUpdateClickListener = onCheckNewVersionUpdateClickListener;
    }

    public void showNewVersionDialog(Bitmap bitmap,CheckNewVersionResultBean checkNewVersionResultBean) {
        mCheckNewVersionResultBean = checkNewVersionResultBean;
        View v = View.inflate(mContext, R.layout.check_new_version_dialog_view, null);
        // Fills the annotated fields and click wiring from this new view, so it must run before
        // any of them is used below.
        ButterKnife.bind(this, v);
        //1强制升级，0不强制升级
        int isForceUpgrade = mCheckNewVersionResultBean.getIsForceUpgrade();
        //调整宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIv_check_new_version_pic.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mIv_check_new_version_pic.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mLl_check_new_version_menu.getLayoutParams();
        layoutParams2.width = width;
        // The strip is as wide as the bitmap and 30% as tall, truncated: a 600x1000 bitmap gives a
        // 600x300 strip, and a height of 999 gives 299.
        layoutParams2.height = (int) (0.3*height);
        mLl_check_new_version_menu.setLayoutParams(layoutParams2);
        // Only 0 shows cancel and allows back or outside-touch dismissal; any other value, such as
        // 1, keeps the dialog up until the caller hides it.
        mV_check_new_version_cancle.setVisibility(isForceUpgrade == 0?View.VISIBLE:View.GONE);
        mIv_check_new_version_pic.setImageBitmap(bitmap);
        mCheckNewVersionDialog.setCancelable(isForceUpgrade == 0?true:false);
        mCheckNewVersionDialog.setCanceledOnTouchOutside(isForceUpgrade == 0?true:false);
        mCheckNewVersionDialog.show();
        // Set after show because AlertDialog installs its own layout when first shown, which would
        // replace a view set earlier.
        mCheckNewVersionDialog.setContentView(v);
        Window window = mCheckNewVersionDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        mContext.getResources().getDisplayMetrics();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }

    @OnClick({R.id.v_check_new_version_cancle, R.id.v_check_new_version_update})
    public void click(View view){
        // Returns without action when PreventFastClickUtil.isFastClick reports true.
        if (PreventFastClickUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.v_check_new_version_cancle://取消
                mCheckNewVersionDialog.dismiss();
                break;
            case R.id.v_check_new_version_update://升级
                mOnCheckNewVersionUpdateClickListener.onCheckNewVersionUpdateClick(mCheckNewVersionResultBean);
                break;

        }
    }

    /**
     * Dismisses only while showing, so a call on a hidden dialog does nothing.
     */
    public void hideCheckNewVersionDialog(){
        if (mCheckNewVersionDialog != null && mCheckNewVersionDialog.isShowing()){
            mCheckNewVersionDialog.dismiss();
        }

    }
}
