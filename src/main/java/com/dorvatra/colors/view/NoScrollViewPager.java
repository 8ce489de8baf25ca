/*
 * Turns off touch paging so pages change only through code, and makes the one-argument
 * setCurrentItem jump without animation.
 */
package com.dorvatra.colors.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止左右滑动的ViewPager，只能通过代码切换页面
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch to the page's own views.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also stops the pager from dragging on touches that reach it.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // no page sliding animation
        super.setCurrentItem(item, false);
    }
}
