/*
 * Asks the user to confirm using a given count to try one product. showTryUseConfirmDialog stores
 * the SKU id, shows the count inside a colored span and loads the product picture through
 * GlideUtil. It then shows the dialog at 72% of screen width. Cancel only dismisses it. Confirm
 * sends the stored id to the listener and then dismisses it.
 */
package com.valtario.xhs.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.find.presenter.impl.OnTryUseDialogConfirmClickListener;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

public class TryUseConfirmDialog {

    @BindView(R.id.iv_try_use_dialog_goods_pic)
    ImageView mIv_try_use_dialog_goods_pic;

    @BindView(R.id.tv_try_use_confirm_dialog_score)
    TextView mTv_try_use_confirm_dialog_score;

    private Context mContext;
    /**
     * Created once in the constructor and reused by every show call.
     */
    private AlertDialog mTryUseConfirmDialog;
    //商品skuid
    private String mSkuId;

    /**
     * Called with no null check, so the constructor must receive a non-null listener.
     */
    private OnTryUseDialogConfirmClickListener mOnTryUseDialogConfirmClickListener;

    public TryUseConfirmDialog(Context context, OnTryUseDialogConfirmClickListener onTryUseDialogConfirmClickListener) {
        mContext = context;
        mTryUseConfirmDialog = new AlertDialog.Builder(mContext).create();
        mOnTryUseDialogConfirmClickListener = onTryUseDialogConfirmClickListener;
    }

    public void showTryUseConfirmDialog(String skuId, String goodsPicUrl, String scoreNum) {
        // Kept so a confirm click reports the id passed to the latest show call.
        mSkuId = skuId;

        View view = View.inflate(mContext, R.layout.try_use_confirm_dialog_view, null);
        ButterKnife.bind(this, view);

        // The count sits inside a font tag, so Html.fromHtml colors only the number and the rest
        // of the sentence keeps the view's own style.
        mTv_try_use_confirm_dialog_score.setText(Html.fromHtml("确定消耗 <font color=\"#F5672F\">" + scoreNum + "</font> 个小柿子试用该产品吗？"));
        // The image is center-cropped with rounded corners, using 4 as the rounding value.
        GlideUtil.displayCenterCropRoundImage(mContext, goodsPicUrl, 4, mIv_try_use_dialog_goods_pic);

        mTryUseConfirmDialog.setCancelable(true);
        // show() runs before setContentView so the AlertDialog's own content setup does not
        // replace this view.
        mTryUseConfirmDialog.show();
        mTryUseConfirmDialog.setContentView(view);
        Window window = mTryUseConfirmDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window gets the same 72%-width, transparent, unpadded setup as the other dialogs
        // here, so the layout itself draws the visible card.
        attributes.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.72);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }

    /**
     * Fast repeat taps are dropped.
     */
    @OnClick({R.id.tv_try_use_confirm_dialog_cancel,
            R.id.tv_try_use_confirm_dialog_sure})
    public void click(View view) {
        //防止重复点击
        if (PreventFastClickUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.tv_try_use_confirm_dialog_cancel:
                hideHintDialog();
                break;
            case R.id.tv_try_use_confirm_dialog_sure:
                // The listener is called before hiding, so it runs while the dialog is still
                // showing.
                mOnTryUseDialogConfirmClickListener.onTryUseDialogConfirmClick(mSkuId);
                hideHintDialog();
                break;
        }
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    public void hideHintDialog() {
        if (mTryUseConfirmDialog != null && mTryUseConfirmDialog.isShowing()) {
            mTryUseConfirmDialog.dismiss();
        }
    }
}
