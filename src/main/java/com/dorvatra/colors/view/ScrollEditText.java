/*
 * Keeps a scrollable EditText from losing vertical drags to an enclosing scrolling parent.
 */
package com.dorvatra.colors.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 放在ScrollView中也能上下滚动内容的多行输入框
 */
public class ScrollEditText extends AppCompatEditText {

    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the text itself can scroll, the parent must not take the gesture.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Released on up or cancel so the parent can intercept again for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // super still handles the event, so cursor placement and text scrolling work normally.
        return super.onTouchEvent(event);
    }
}
