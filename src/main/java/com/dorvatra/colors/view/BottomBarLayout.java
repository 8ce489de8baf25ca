/*
 * Turns each child view into a tab whose index is a ViewPager page index, keeping the highlighted
 * child, the pager's page and an optional listener in step. Taps go through setCurrentItem, which
 * updates the children and then moves the pager. Swipes or other pager changes arrive through the
 * page-change listener, which calls select only when the page differs from mCurrentItem, so one
 * change never notifies twice. Only children that are BottomBar get their status set.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 底部导航栏：每个子View对应ViewPager的一页，点击切换，选中的BottomBar显示选中状态
 */
public class BottomBarLayout extends LinearLayout {

    private ViewPager mViewPager;
    /**
     * Starts at 0 before any selection, so the first callback reports 0 as the previous position.
     */
    private int mCurrentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child index is the page index.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            // Clicks are wired once after inflation, so children added later get no tab click.
            getChildAt(i).setOnClickListener(v -> setCurrentItem(position));
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mCurrentItem) {
                    select(position);
                }
            }
        });
    }

    public void setCurrentItem(int position) {
        // select first, so the page change coming from the pager finds the item already current
        select(position);
        if (mViewPager != null) {
            // false jumps straight to the page without animation.
            mViewPager.setCurrentItem(position, false);
        }
    }

    private void select(int position) {
        int previousPosition = mCurrentItem;
        mCurrentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBar) {
                ((BottomBar) child).setStatus(i == position);
            }
        }
        if (onItemSelectedListener != null) {
            // If position has no BottomBar child, the listener receives null instead of a failed
            // cast.
            View current = getChildAt(position);
            onItemSelectedListener.onItemSelected(current instanceof BottomBar ? (BottomBar) current : null,
                    previousPosition, position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBar bottomBarItem, int previousPosition, int currentPosition);
    }
}
