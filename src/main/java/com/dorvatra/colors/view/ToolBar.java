/*
 * Custom title bar that inflates a layout with a back area, title, right text, right icon and
 * divider into itself and configures them from XML attributes. init reads the attributes into
 * fields first, then initView binds the child views and applies those fields, so the two calls
 * must run in that order. After inflation, the public setters change single child views and attach
 * click listeners to the left and right areas.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dorvatra.colors.R;

public class ToolBar extends LinearLayout {

    private View mToolBar;
    private View mDividerLine;
    private TextView mMidTxt;
    private TextView mLeftTv;
    private TextView mRightTxt;
    private ImageView mLeftIv;
    private ImageView mRightIv;

    private String midTxt;
    private String rightTxt;
    private String leftTxt;
    @DrawableRes private int leftIcon;
    @DrawableRes private int rightIcon;
    private int rightTxtColor;

    private boolean isVisibleLeft;
    private boolean isVisibleRight;
    private boolean isVisibleDivider;
    private LinearLayout toolbarRight;
    private RelativeLayout toolbarBack;

    public ToolBar(Context context) {
        super(context);
    }

    public ToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initView(context);
    }

    public ToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initView(context);
    }

    private void init(Context context, AttributeSet attrs) {
        // The numbers below are positional indices into the toolBar styleable array, so they
        // depend on the order of its attributes. recycle at the end returns the TypedArray to the
        // framework.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.toolBar);
        midTxt = ta.getString(2);
        rightTxt = ta.getString(5);
        // When the attribute is absent, the left area defaults to shown and the right area to
        // hidden.
        isVisibleLeft = ta.getBoolean(7, true);
        isVisibleRight = ta.getBoolean(8, false);
        rightTxtColor = ta.getColor(4, 0);

        isVisibleDivider = ta.getBoolean(6, false);

        leftTxt = ta.getString(1);
        // -1 marks an icon attribute that was not given, and initView checks for it before setting
        // any image.
        leftIcon = ta.getResourceId(0, -1);
        rightIcon = ta.getResourceId(3, -1);

        ta.recycle();
    }

    private void initView(Context context) {

        // With a non-null root the layout is attached to this bar and the bar itself is returned,
        // so mToolBar is this view and setToolBarColor colors the whole bar.
        mToolBar = LayoutInflater.from(context).inflate(R.layout.toolbar_title, this);
        toolbarBack = mToolBar.findViewById(R.id.toolbar_back);
        toolbarRight = mToolBar.findViewById(R.id.toolbar_right);

        mLeftIv = mToolBar.findViewById(R.id.iv_left);
        mLeftTv = mToolBar.findViewById(R.id.tv_left);
        mRightIv = mToolBar.findViewById(R.id.iv_right);
        mMidTxt = mToolBar.findViewById(R.id.toolbar_title);
        mRightTxt = mToolBar.findViewById(R.id.tv_right);
        mDividerLine = mToolBar.findViewById(R.id.v_line);

        toolbarBack.setVisibility(isVisibleLeft ? VISIBLE : GONE);
        toolbarRight.setVisibility(isVisibleRight ? VISIBLE : GONE);

        // Left text, when set, replaces the left icon: the icon is hidden and the text shown.
        if (leftTxt != null) {
            mLeftIv.setVisibility(GONE);
            mLeftTv.setVisibility(VISIBLE);
            mLeftTv.setText(leftTxt);
        }
        if (leftIcon != -1) {
            mLeftIv.setImageResource(leftIcon);
        }
        if (midTxt != null) {
            mMidTxt.setText(midTxt);
        }
        if (rightTxt != null) {
            mRightTxt.setText(rightTxt);
            mRightTxt.setVisibility(VISIBLE);
        }
        // A color of 0 is treated as unset, so a fully transparent color cannot be applied through
        // the attribute.
        if (rightTxtColor !=0) {
            mRightTxt.setTextColor(rightTxtColor);
        }

        if (rightIcon != -1) {
            mRightIv.setImageResource(rightIcon);
            mRightIv.setVisibility(VISIBLE);
        }

        mDividerLine.setVisibility(isVisibleDivider?VISIBLE:GONE);
    }

    public TextView getmMidTxt() {
        return mMidTxt;
    }

    public void setLeftIv(@DrawableRes int leftIcon){
        mLeftIv.setImageResource(leftIcon);
    }

    /**
     * Both the icon and its container get the listener, so a tap anywhere in the back area
     * triggers it.
     */
    public void setLeftIvClick(OnClickListener listener){
        mLeftIv.setOnClickListener(listener);
        toolbarBack.setOnClickListener(listener);
    }

    /**
     * Only the icon is hidden; the back container and any left text keep their visibility.
     */
    public void setLeftVisible(boolean isShow){
         mLeftIv.setVisibility(isShow?VISIBLE:GONE);
    }

    public void setMidTxt(String midTxt){
        mMidTxt.setText(midTxt);
    }

    public void setMidTxt(@StringRes int res){
        mMidTxt.setText(res);
    }

    public void setRightClick(OnClickListener listener){
        toolbarRight.setOnClickListener(listener);
    }

    public void setRightImgVisible(){
        mRightIv.setVisibility(VISIBLE);
    }

    public void setRightIv(@DrawableRes int res) {
        mRightIv.setImageResource(res);
    }

    public void setRightTxt(String txt) {
        mRightTxt.setText(txt);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the right text
     * only.
     */
    public void setRightVisiable(int visibility) {
        mRightTxt.setVisibility(visibility);
    }

    public void setToolBarColor(@ColorRes int resId){
        mToolBar.setBackgroundColor(getResources().getColor(resId));
    }

    public void setTitleRightIcon(int resId){
        Drawable drawable=getResources().getDrawable(resId);
        mMidTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

}
