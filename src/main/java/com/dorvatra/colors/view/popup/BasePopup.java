/*
 * Wraps a PopupWindow behind chained setters that return the subclass type. apply calls
 * initAttributes first, then inflates the layout, builds and configures the window and hands the
 * view to initViews. showAtLocation applies lazily if needed and adds a dim overlay over the
 * Activity's root view, which the dismiss listener removes.
 */
package com.dorvatra.colors.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow的封装。子类在initAttributes里设置布局和属性，在initViews里找控件；
 * create(...).apply()之后调用showAtLocation显示。
 *
 * @param <T> 子类自身类型，用于链式调用
 */
public abstract class BasePopup<T extends BasePopup<T>> {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    private int mAnimationStyle;
    private boolean mBackgroundDimEnable;
    private float mDimValue = 0.5f;
    private ColorDrawable mDimDrawable;

    /**
     * 设置布局和各项属性
     */
    protected abstract void initAttributes();

    /**
     * 布局加载之后查找并设置控件
     */
    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    protected T self() {
        // Unchecked cast that holds as long as each subclass passes itself as T.
        return (T) this;
    }

    public T setContext(Context context) {
        this.mContext = context;
        return self();
    }

    public T setContentView(int layoutId, int width, int height) {
        this.mLayoutId = layoutId;
        this.mWidth = width;
        this.mHeight = height;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.mFocusAndOutsideEnable = focusAndOutsideEnable;
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        this.mAnimationStyle = animationStyle;
        return self();
    }

    public T setBackgroundDimEnable(boolean backgroundDimEnable) {
        this.mBackgroundDimEnable = backgroundDimEnable;
        return self();
    }

    public T setDimValue(float dimValue) {
        this.mDimValue = dimValue;
        return self();
    }

    /**
     * 创建PopupWindow：先取子类的属性，再加载布局并交给initViews
     */
    public T apply() {
        // Runs first so whatever initAttributes sets overrides values given by earlier setter
        // calls.
        initAttributes();
        // mContext and mLayoutId must be set by now; inflating with a null parent means the layout
        // root's own layout params are not applied.
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        // 0 keeps the window's default animation.
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        // One flag drives both focus and outside touch.
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        // a background is needed for outside touches to dismiss the window
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dismissing by any route removes the dim overlay.
        mPopupWindow.setOnDismissListener(this::clearDim);
        initViews(mContentView, self());
        return self();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow == null) {
            // Lets callers skip apply; a popup already applied is reused as built.
            apply();
        }
        // Dim is added before the window shows, using mBackgroundDimEnable and mDimValue as they
        // are at this call.
        applyDim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void applyDim() {
        // Dimming needs an Activity window, so any other context shows the popup undimmed.
        if (!mBackgroundDimEnable || !(mContext instanceof Activity)) {
            return;
        }
        ViewGroup root = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
        mDimDrawable = new ColorDrawable(Color.BLACK);
        // The overlay drawable is sized to the root view's current size.
        mDimDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
        // mDimValue 0.5 gives alpha (int) 127.5 = 127 of 255.
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        root.getOverlay().add(mDimDrawable);
    }

    private void clearDim() {
        if (mDimDrawable != null && mContext instanceof Activity) {
            ViewGroup root = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
            root.getOverlay().remove(mDimDrawable);
            // Cleared so a later dismiss does nothing further.
            mDimDrawable = null;
        }
    }
}
