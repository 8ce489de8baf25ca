/*
 * Bottom comment panel that slides its inner panel in and out and drives the soft keyboard.
 * Construction inflates the layout and registers a global-layout listener on the Activity's decor
 * view, which infers keyboard visibility from the visible frame. Attaching re-adds that listener
 * and detaching removes it. showPanel and dismiss pair the slide animation with showing or hiding
 * the keyboard, and touches above the panel area dismiss it.
 */
package com.dorvatra.colors.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorvatra.colors.R;
import com.dorvatra.colors.callback.SoftKeyBoardListener;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.utils.StatusBarUtils;

/**
 * 底部 输入 评论
 */
public class CommentPanelView extends LinearLayout implements SoftKeyBoardListener {

    /**
     * Input field; touching it only requests focus and the keyboard.
     */
    private EditText mEditText;

    /**
     * Inner panel whose visibility decides isShowing and which the slide animation moves.
     */
    private LinearLayout mLayoutPanel;

    public CommentPanelView(Context context) {
        super(context);
        init();
    }

    public CommentPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Hides the keyboard through the field's window token; does nothing when the input service or
     * the field is absent.
     */
    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && mEditText != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private void init() {

        // Inflated without attaching, so the result is the panel root, which is added at the end
        // of init.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_comment_panel, this, false);

        mEditText = v.findViewById(R.id.edit_text);
        // Returning true consumes the touch, so the field's own touch handling is skipped and
        // focus comes only from showSoftKeyBoard.
        mEditText.setOnTouchListener((view, motionEvent) -> {
            showSoftKeyBoard();
            return true;
        });
        mLayoutPanel = v.findViewById(R.id.layout_panel);
        // The context must be an Activity, or this cast throws; the view registers itself as the
        // keyboard listener.
        addOnSoftKeyBoardVisibleListener((Activity) getContext(), this);
        addView(v);
    }


    private void showOrHideAnimation(boolean show) {
        // Y moves in fractions of the parent height: showing slides from 1 (one parent height
        // below) to 0, and hiding slides from 0 to 1, over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, show ? 1f : 0f, Animation.RELATIVE_TO_PARENT, show ? 0f : 1f);
        animation.setDuration(200);
        mLayoutPanel.startAnimation(animation);
    }

    private void showSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && mEditText != null) {
            // Posted so that focus and the keyboard request run after pending work on the field's
            // UI thread.
            mEditText.post(() -> {
                mEditText.requestFocus();
                imm.showSoftInput(mEditText, 0);
            });
        }
    }

    /**
     * Last reported keyboard state, so the callback fires only when the state changes.
     */
    boolean isVisiableForLast = false;                   // 上一次键盘弹起状态

    private View mDecorView;

    /**
     * Kept so that attach and detach can remove and re-add the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    public void addOnSoftKeyBoardVisibleListener(Activity activity, final SoftKeyBoardListener softKeyBoardListener) {
        final View decorView = activity.getWindow().getDecorView();
        mDecorView = decorView;
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(mGlobalLayoutListener = () -> {
                    Rect r = new Rect();
                    decorView.getWindowVisibleDisplayFrame(r);
                    int visibleHeight = r.bottom - r.top;
                    int height = decorView.getHeight();
                    // Example: decor height 2000, visible frame 1200 and status bar 60 give
                    // keyboardHeight 740; 1200/2000 = 0.6 is below 0.8, so the keyboard counts as
                    // visible.
                    int keyboardHeight = height - visibleHeight - StatusBarUtils.getStatusBarHeight(getContext());
                    boolean isVisiable = ((double) visibleHeight) / height < 0.8;
                    if (isVisiable != isVisiableForLast) {
                        // The third argument is the visible height minus 48 dp.
                        softKeyBoardListener.onSoftKeyBoardState
                                (isVisiable, keyboardHeight, visibleHeight - ScreenUtils.dpToPx(48));
                    }
                    isVisiableForLast = isVisiable;
                });
    }

    @Override
    public void onSoftKeyBoardState(boolean visiable, int keyboardHeight, int visiableHeight) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps a single registration when the view is attached again.
        if (mDecorView != null && mGlobalLayoutListener != null) {
            mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDecorView != null && mGlobalLayoutListener != null) {
            // Unregisters so the decor view no longer calls back into a detached panel.
            mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 隐藏面板
     */
    public void dismiss() {
        // Starts the slide-out, hides the panel at once, then hides the keyboard.
        showOrHideAnimation(false);
        if (mLayoutPanel != null) {
            mLayoutPanel.setVisibility(GONE);
        }
        hideSoftKeyBoard();
    }

    /**
     * 是否显示
     *
     * @return true, 显示
     */
    public boolean isShowing() {
        return mLayoutPanel != null && mLayoutPanel.getVisibility() == VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches above the bottom 254 dp dismiss an open panel. On a 2000 px screen where 254 dp
        // is 762 px, the cutoff is 1238, so a touch at y 500 dismisses. The event still goes to
        // the default handler.
        if (event.getY() < ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(254)
                && isShowing()) {
            dismiss();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 显示面板
     */
    public void showPanel() {
        // The panel is made visible first so the slide-in has something to show; the keyboard is
        // requested last.
        if (mLayoutPanel != null) {
            mLayoutPanel.setVisibility(VISIBLE);
        }
        showOrHideAnimation(true);
        showSoftKeyBoard();
    }
}
