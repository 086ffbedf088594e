/*
 * An EditText that keeps vertical drags for itself while its text overflows, so it can scroll
 * inside a scrolling parent.
 */
package com.valtario.xhs.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 嵌套在滚动布局中的输入框：自身文字可滚动时，由自己处理滑动
 */
public class NestedEditText extends AppCompatEditText {

    public NestedEditText(Context context) {
        super(context);
    }

    public NestedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only when the text can scroll down (1) or up (-1) is the parent told not to intercept;
        // text that fits leaves drags to the parent.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            // Releasing the request on up or cancel lets the parent intercept again for the next
            // gesture.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }
}
