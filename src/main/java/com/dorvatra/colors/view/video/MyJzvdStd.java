package com.dorvatra.colors.view.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 视频播放器：非全屏时点左上角返回键交给页面处理（关闭页面）
 */
public class MyJzvdStd extends JzvdStd {

    private OnVideoClickListener onVideoClickListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // the player fills its page, so the back button shows outside full screen too
        backButton.setVisibility(VISIBLE);
    }

    @Override
    protected void clickBack() {
        // In full screen the back button leaves full screen as usual.
        if (screen == SCREEN_NORMAL && onVideoClickListener != null) {
            onVideoClickListener.onBackClick();
        } else {
            super.clickBack();
        }
    }

    public interface OnVideoClickListener {
        void onBackClick();
    }
}
