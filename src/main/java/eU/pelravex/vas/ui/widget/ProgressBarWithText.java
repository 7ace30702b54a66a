/*
 * Draws a text label centred over the progress bar. The text, colour and size come from styled
 * attributes when the view is created and can be changed later through the setters. Each setter
 * stores the value and calls postInvalidate, which also works off the UI thread, so the next
 * onDraw repaints with the new values.
 */
package eu.pelravex.vas.ui.widget;

import app.android.resource.AttrIds;
import app.android.resource.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarWithText extends ProgressBar {
    /**
     * Never null: both loadAttributes and setText replace null with an empty string.
     */
    private String text = "";
    private int textColor = Color.BLACK;
    /**
     * Stays 0 if attrs is null; otherwise the attribute's dimension in pixels, with a fallback of
     * 14.
     */
    private float textSize;

    /**
     * Paint and bounds are reused on every draw instead of being allocated per frame.
     */
    private Paint textPaint = new Paint();
    private Rect textBounds = new Rect();

    public ProgressBarWithText(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.progressBarWithTextStyle);
    }

    public ProgressBarWithText(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        loadAttributes(attrs, defaultStyle);
    }

    private void loadAttributes(AttributeSet attrs, int defaultStyle) {

        // With no attribute set, the field initialisers stay in effect.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableAttrs.ProgressBarWithText, defaultStyle, 0);

            text = array.getString(StyleableAttrs.ProgressBarWithText_text);
            if (text == null) {
                text = "";
            }
            textColor = array.getColor(StyleableAttrs.ProgressBarWithText_textColor, Color.BLACK);
            textSize = array.getDimension(StyleableAttrs.ProgressBarWithText_textSize, 14f);

            // The TypedArray is returned to the pool once all three values have been read.
            array.recycle();
        }

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Text bounds are measured relative to the baseline. With width 200 and bounds 0..60, x =
        // 100 - 30 = 70. With height 40 and bounds top -20, bottom 0, y = 20 + 10 = 30, so the
        // glyphs span 10..30 and sit centred.
        int x = getWidth() / 2 - textBounds.centerX();
        int y = getHeight() / 2 - textBounds.centerY();

        canvas.drawText(text, x, y, textPaint);
    }

    public void setText(String text) {
        if (text == null) {
            text = "";
        }

        this.text = text;
        // refresh view
        postInvalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        postInvalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        postInvalidate();
    }
}
