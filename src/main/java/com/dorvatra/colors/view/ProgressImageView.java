/*
 * Draws the image, then, while showProgress is on, a dark translucent rectangle over its upper
 * part and the progress percentage centred on the view. Both setters redraw at once; progress is
 * read as a value out of 100.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 上传图片用的ImageView：上传中在图片上盖一层半透明遮罩，遮罩随进度从下往上退去，中间显示百分比
 */
public class ProgressImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private boolean showProgress;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void isShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showProgress) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The mask's bottom edge is height * (100 - progress) / 100: at 30 on a 200px view the
        // mask covers 0 to 140 and shrinks upward as progress rises.
        canvas.drawRect(0, 0, width, height * (100 - progress) / 100f, maskPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Subtracting half of ascent plus descent moves the baseline so the glyphs sit centred on
        // the view's middle.
        canvas.drawText(progress + "%", width / 2f, height / 2f - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
