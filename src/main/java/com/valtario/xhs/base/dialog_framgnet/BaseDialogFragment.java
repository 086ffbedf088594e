/*
 * Shows a subclass-supplied view as a borderless dialog pinned to the bottom of the screen at full
 * width. onCreateDialog gets the view from initView, binds it with ButterKnife, runs the init
 * hook, then sets no title, soft-input resize, a transparent background and the bottom animation
 * on the window. Height wraps the content unless setMaxHeight gave a fixed pixel value before the
 * dialog was created. Dismissing unbinds the views.
 */
package com.valtario.xhs.base.dialog_framgnet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtario.xhs.R;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * -1 means no limit and gives WRAP_CONTENT; any other value becomes the exact window height in
     * pixels.
     */
    private int mMaxHeight = -1;
    private Unbinder mUnbinder;
    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.df_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        View view = initView();
        // Binding happens before init so the hook can already use the bound views.
        mUnbinder = ButterKnife.bind(this,view);
        init();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // 让输入框悬浮在弹出框上面
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 消除边框，消除内边距，使背景色充满弹出框
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// Color.TRANSPARENT 透明色 Color.WHITE 白色 Color.BLACK 黑色
        attr.windowAnimations = R.style.AnimBottom;
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, setMaxHeight(800) before showing gives a window 800 pixels tall; without
        // that call the window wraps its content.
        if(mMaxHeight==-1){
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }else{
            attr.height = mMaxHeight;
        }
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);
        return dialog;
    }

    //设置Dialog高度
    public void setMaxHeight(int height){
        mMaxHeight = height;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mUnbinder.unbind();
        super.onDismiss(dialog);
    }

    protected abstract View initView();

    protected void init(){}

}
