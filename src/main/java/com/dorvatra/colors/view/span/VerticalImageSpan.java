/*
 * Draws an image span so its middle sits on the middle of the surrounding text, not on the
 * baseline. getSize enlarges the line's font metrics just enough to fit the image around that
 * centre. draw then shifts the canvas so the image's vertical midpoint lands there.
 */
package com.dorvatra.colors.view.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中对齐的ImageSpan
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
        // Bounds are fixed at the intrinsic size here because getSize and draw read the image's
        // width and height only from getBounds().
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int textHeight = fontMetrics.descent - fontMetrics.ascent;
            int center = fontMetrics.ascent + textHeight / 2;
            // Worked case: ascent -20 and descent 6 give textHeight 26 and center -7. A 40 px
            // image then needs -27..13, so the line grows to ascent -27 and descent 13. An image
            // shorter than the text leaves the metrics as they were.
            fm.ascent = Math.min(fontMetrics.ascent, center - height / 2);
            fm.descent = Math.max(fontMetrics.descent, center + height / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return drawable.getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // centre of the text line, relative to the baseline y
        int center = y + (fontMetrics.descent + fontMetrics.ascent) / 2;
        canvas.save();
        canvas.translate(x, center - drawable.getBounds().height() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
