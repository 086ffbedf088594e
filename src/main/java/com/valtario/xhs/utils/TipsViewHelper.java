/*
 * Builds the view used for empty and error states. getDefault starts a fresh builder, the setters
 * record picture, text, retry label and listener, and initTipsView inflates tips_view and applies
 * them. Nothing is applied before initTipsView, so setters may come in any order. The retry button
 * shows only when showLoad received a non-null label; setting a listener alone leaves it hidden.
 */
package com.valtario.xhs.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtario.xhs.R;

/**
 * 空页面/网络错误页的构建器：图片、文字，showLoad后显示带点击事件的重试按钮。
 * getDefault每次返回新的构建器，initTipsView每次生成新的View
 */
public class TipsViewHelper {
    private Context mContext;
    /**
     * 0 means no picture was set, and the layout's own image is then kept.
     */
    private int mTipsPic;
    private String mTipsText;
    private String mLoadText;
    private View.OnClickListener mOnClickListener;

    private TipsViewHelper(Context context) {
        mContext = context;
    }

    public static TipsViewHelper getDefault(Context context) {
        return new TipsViewHelper(context);
    }

    public TipsViewHelper setTipsPic(int tipsPic) {
        mTipsPic = tipsPic;
        return this;
    }

    public TipsViewHelper setTipsText(String tipsText) {
        mTipsText = tipsText;
        return this;
    }

    /**
     * 显示重试按钮及其文字
     */
    public TipsViewHelper showLoad(String loadText) {
        mLoadText = loadText;
        return this;
    }

    public TipsViewHelper setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public View initTipsView() {
        View tipsView = View.inflate(mContext, R.layout.tips_view, null);
        ImageView iv_tips_view_pic = tipsView.findViewById(R.id.iv_tips_view_pic);
        TextView tv_tips_view_text = tipsView.findViewById(R.id.tv_tips_view_text);
        TextView tv_tips_view_load = tipsView.findViewById(R.id.tv_tips_view_load);
        // Resource id 0 is never a valid resource, so it serves as the unset marker.
        if (mTipsPic != 0) {
            iv_tips_view_pic.setImageResource(mTipsPic);
        }
        tv_tips_view_text.setText(OtherUtil.checkStr(mTipsText));
        // With a label but no listener, the button shows but does nothing when tapped.
        if (mLoadText != null) {
            tv_tips_view_load.setText(mLoadText);
            tv_tips_view_load.setVisibility(View.VISIBLE);
            tv_tips_view_load.setOnClickListener(mOnClickListener);
        } else {
            tv_tips_view_load.setVisibility(View.GONE);
        }
        return tipsView;
    }
}
