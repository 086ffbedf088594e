/*
 * Shows a slider-puzzle check built from a server result that holds two Base64 images, their sizes
 * and the piece's vertical position, then reports how far the user dragged the piece.
 * showSliderVerifyDialog decodes both bitmaps and scales them by one shared ratio so the big image
 * fits 72% of the screen width minus 24dp. It places the piece at its given height and makes this
 * object the touch listener of the slider strip. onTouch moves the strip and the piece together
 * inside the container. On release it sends the strip's left offset as a fraction of the scaled
 * big image width, with the stored target id, to the listener.
 */
package com.valtario.xhs.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.my.bean.SliderVerifyResult;
import com.valtario.xhs.my.presenter.impl.OnSliderVerifyCompleteListener;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles drags on the slider strip as its own touch listener, so the views bound by
 * ButterKnife.bind in showSliderVerifyDialog must exist before any touch arrives.
 */
public class SliderVerifyDialog implements View.OnTouchListener {

    @BindView(R.id.iv_slider_verify_big)
    ImageView mIv_slider_verify_big;

    @BindView(R.id.iv_slider_verify_small)
    ImageView mIv_slider_verify_small;

    @BindView(R.id.rl_slider_verify_slier_pic)
    RelativeLayout mRl_slider_verify_slier_pic;

    @BindView(R.id.rl_slider_verify)
    RelativeLayout mRl_slider_verify;

    @BindView(R.id.v_slider_verify_bg)
    View mV_slider_verify_bg;

    private Context mContext;
    /**
     * Created once in the constructor and reused by every show call; each show inflates and binds
     * a fresh content view into it.
     */
    private AlertDialog mSliderVerifyDialog;
    //按下时触点相对滑块的坐标
    private int firstX, firstY;
    //滑块可移动范围的下边界和右边界
    private int parentBottom;
    /**
     * Both bounds are filled on the first ACTION_DOWN and kept while parentRight is nonzero, so
     * they are measured once per dialog object, not once per show.
     */
    private int parentRight;
    //大图宽度
    private int mBigPicWidth;
    //滑块小图布局参数
    private RelativeLayout.LayoutParams mSmallPicLp;
    //滑块图片的上边距
    private int mSmallPicTopMargin;
    /**
     * Replaced on each show and passed back unchanged in both the refresh and the completion
     * callbacks.
     */
    private String mTargetId;

    /**
     * Called with no null check, so the constructor must receive a non-null listener.
     */
    private OnSliderVerifyCompleteListener mOnSliderVerifyCompleteListener;

    /**
     * Only builds the dialog; nothing is shown until showSliderVerifyDialog is called.
     */
    public SliderVerifyDialog(Context context, OnSliderVerifyCompleteListener onSliderVerifyCompleteListener) {
        mContext = context;
        mSliderVerifyDialog = new AlertDialog.Builder(mContext).create();
        mOnSliderVerifyCompleteListener = onSliderVerifyCompleteListener;
    }

    public void showSliderVerifyDialog(SliderVerifyResult sliderVerifyResult, String targetId) {
        mTargetId = targetId;
        View view = View.inflate(mContext, R.layout.slider_verify_dialog_view, null);
        // Binding again on each show points the annotated fields at the newly inflated views.
        ButterKnife.bind(this, view);

        String smallImageYPositionPercent = sliderVerifyResult.getSmallImageYPositionPercent();
        // The sizes arrive as strings; Integer.parseInt throws NumberFormatException if any of
        // them is not a plain integer.
        int bigImageWidth = Integer.parseInt(sliderVerifyResult.getBigImageWidth());
        int bigImageHeight = Integer.parseInt(sliderVerifyResult.getBigImageHeight());
        int smallImageWidth = Integer.parseInt(sliderVerifyResult.getSmallImageWidth());
        int smallImageHeight = Integer.parseInt(sliderVerifyResult.getSmallImageHeight());
        // The list always holds the big image at index 0 and the piece at index 1.
        List<Bitmap> sliderVerifyBitmaps = getSliderVerifyBitmaps(sliderVerifyResult);
        Bitmap bigBitmap = sliderVerifyBitmaps.get(0);
        Bitmap smallBitmap = sliderVerifyBitmaps.get(1);

        // Example: on a 1080 px wide screen where dip2px(24) returns 72, 1080 * 0.72 = 777.6,
        // minus 72 is 705.6, cast to 705. A 300 px wide source then gets ratio 2.35.
        float targetImageWidth = (int) (OtherUtil.getScreenWidth(mContext) * 0.72 - OtherUtil.dip2px(24));
        float ratio = (targetImageWidth / bigImageWidth);
        // Equals targetImageWidth up to float rounding (705 in the example). It is the denominator
        // of the percent reported on release.
        mBigPicWidth = (int) (bigImageWidth * ratio);

        RelativeLayout.LayoutParams bigPicLp = (RelativeLayout.LayoutParams) mIv_slider_verify_big.getLayoutParams();
        bigPicLp.width = mBigPicWidth;
        bigPicLp.height = (int) (bigImageHeight * ratio);
        // The 12dp margins on the left and right add up to the 24dp taken off the target width
        // above.
        bigPicLp.setMargins(OtherUtil.dip2px(12), OtherUtil.dip2px(12), OtherUtil.dip2px(12), OtherUtil.dip2px(12));
        mIv_slider_verify_big.setLayoutParams(bigPicLp);
        mIv_slider_verify_big.setImageBitmap(bigBitmap);

        mSmallPicLp = (RelativeLayout.LayoutParams) mIv_slider_verify_small.getLayoutParams();
        // The piece is scaled by the same ratio as the big image so it keeps matching the gap cut
        // into it.
        mSmallPicLp.width = (int) (smallImageWidth * ratio);
        mSmallPicLp.height = (int) (smallImageHeight * ratio);
        // Top offset = scaled big height times the fraction given by the server. For example, a
        // height of 350 and "0.4" give 140. parseFloat throws if the fraction is not numeric.
        mSmallPicTopMargin = (int) (Float.parseFloat(String.valueOf(bigPicLp.height)) * Float.parseFloat(smallImageYPositionPercent));

        mIv_slider_verify_small.setLayoutParams(mSmallPicLp);
        // The margins go onto the same params object the view already holds. The 12dp left margin
        // lines the piece up with the big image's left edge.
        mSmallPicLp.setMargins(OtherUtil.dip2px(12), OtherUtil.dip2px(12) + mSmallPicTopMargin, 0, 0);
        mIv_slider_verify_small.setImageBitmap(smallBitmap);

        // The strip is as wide as the piece and as tall as its parent. Its left edge is the drag
        // distance that onTouch reads on release.
        mRl_slider_verify_slier_pic.setLayoutParams(new RelativeLayout.LayoutParams(mSmallPicLp.width, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout.LayoutParams rlParam = (RelativeLayout.LayoutParams) mRl_slider_verify.getLayoutParams();
        rlParam.setMargins(OtherUtil.dip2px(12), 0, OtherUtil.dip2px(12), 0);
        mRl_slider_verify.setLayoutParams(rlParam);

        mRl_slider_verify_slier_pic.setOnTouchListener(this);

        mSliderVerifyDialog.setCancelable(true);
        // show() runs before setContentView so the AlertDialog's own content setup, done when it
        // is first shown, does not replace this view.
        mSliderVerifyDialog.show();
        mSliderVerifyDialog.setContentView(view);
        Window window = mSliderVerifyDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // This 72% matches the 0.72 used for the image width. The transparent background and zero
        // decor padding leave the layout's own background as the visible frame.
        attributes.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.72);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }

    /**
     * Fast repeat taps are dropped. A refresh only asks the listener for a new puzzle for the same
     * target id and does not close this dialog.
     */
    @OnClick(R.id.iv_slider_verify_refresh)
    public void click(View view) {
        //防止重复点击
        if (PreventFastClickUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.iv_slider_verify_refresh:
                mOnSliderVerifyCompleteListener.onSliderVerifyRefreshClick(mTargetId);
                break;
        }
    }

    /**
     * Does nothing when the dialog is not showing, so it can be called on any path.
     */
    public void hideSliderVerifyDialog() {
        if (mSliderVerifyDialog != null && mSliderVerifyDialog.isShowing()) {
            mSliderVerifyDialog.dismiss();
        }
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input.
     * BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and that null is
     * added to the list as it is.
     */
    private List<Bitmap> getSliderVerifyBitmaps(SliderVerifyResult sliderVerifyResult) {
        List<Bitmap> sliderVerifyBitmaps = new ArrayList<>();

        String bigImage = sliderVerifyResult.getBigImage();
        String smallImage = sliderVerifyResult.getSmallImage();

        byte[] bigBitmapBytes = Base64.decode(bigImage, Base64.DEFAULT);
        Bitmap bigBitmap = BitmapFactory.decodeByteArray(bigBitmapBytes, 0, bigBitmapBytes.length);

        byte[] smallBitmapBytes = Base64.decode(smallImage, Base64.DEFAULT);
        Bitmap smallBitmap = BitmapFactory.decodeByteArray(smallBitmapBytes, 0, smallBitmapBytes.length);

        sliderVerifyBitmaps.add(bigBitmap);
        sliderVerifyBitmaps.add(smallBitmap);

        return sliderVerifyBitmaps;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touch coordinates are relative to the strip, which moves on each ACTION_MOVE.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 获取相对View的坐标，以左上角为原点
                firstX = (int) event.getX();
                firstY = (int) event.getY();
                // The bounds are read here because the container has been laid out by the first
                // touch. Its getRight() counts its 12dp left margin, so a 705 px container at left
                // 36 gives 741 - 36 = 705, which is its own width.
                if (parentRight == 0) {
                    parentRight = mRl_slider_verify.getRight() - OtherUtil.dip2px(12);
                    parentBottom = mRl_slider_verify.getHeight();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取相对View的坐标，即以此View左上角为原点
                int x = (int) event.getX();
                int y = (int) event.getY();

                // 计算偏移量，刷新视图
                x = x - firstX;
                y = y - firstY;
                int left = mRl_slider_verify_slier_pic.getLeft() + x;
                int top = mRl_slider_verify_slier_pic.getTop() + y;
                int right = mRl_slider_verify_slier_pic.getRight() + x;
                int bottom = mRl_slider_verify_slier_pic.getBottom() + y;

                // Each clamp shifts both edges by the same amount, so the strip keeps its width.
                // For example, left -5 and right 95 become 0 and 100.
                if (left < 0) {
                    right = right - left;
                    left = 0;
                }
                // The strip is as tall as the container, so these two checks pin it back to full
                // height and vertical drags have no visible effect.
                if (top < 0) {
                    bottom = bottom - top;
                    top = 0;
                }
                // With parentRight 705, left 650 and right 750 become 605 and 705.
                if (right > parentRight) {
                    left = left + parentRight - right;
                    right = parentRight;
                }
                if (bottom > parentBottom) {
                    top = top + parentBottom - bottom;
                    bottom = parentBottom;
                }
                mRl_slider_verify_slier_pic.layout(left, top, right, bottom);
                // The background view is drawn from the container's left edge up to the strip, so
                // it fills the distance already dragged.
                mV_slider_verify_bg.layout(0, top, left, bottom);
                // The piece's left margin follows the strip plus the same 12dp image offset, so
                // the piece moves over the big image in step with the strip.
                mSmallPicLp.setMargins(left + OtherUtil.dip2px(12), OtherUtil.dip2px(12) + mSmallPicTopMargin, 0, 0);
                mIv_slider_verify_small.setLayoutParams(mSmallPicLp);
                break;
            case MotionEvent.ACTION_UP:
                // This fires on every release, so a tap with no movement reports the strip's
                // current left, which is 0 before any drag.
                int pos = mRl_slider_verify_slier_pic.getLeft();
                //用户滑动距离和大图宽度的百分比
                float percent = ((float) pos / (float) mBigPicWidth);
                mOnSliderVerifyCompleteListener.onSliderVerifyComplete(percent, mTargetId);
                break;
        }
        // Returning true for every event keeps the later MOVE and UP events of the gesture coming
        // to this listener.
        return true;
    }
}
