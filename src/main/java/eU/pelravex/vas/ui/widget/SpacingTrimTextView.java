/*
 * Trims the font's built-in space above and below the text. The noTopSpace and noBottomSpace
 * attributes are read once in the constructor. On each setTextSize(int, float) call, the top and
 * bottom padding are recomputed: a flagged side gets a negative padding proportional to the text
 * size, and an unflagged side keeps its current padding. The flag setters store the value only, so
 * a change takes effect at the next setTextSize call.
 */
package eu.pelravex.vas.ui.widget;

import app.android.resource.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SpacingTrimTextView extends AppCompatTextView {
    private boolean noBottomSpace, noTopSpace;

    @SuppressWarnings("WeakerAccess")
    public SpacingTrimTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    @SuppressWarnings("WeakerAccess")
    public SpacingTrimTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Reads only the attributes given in XML; the defStyle passed to the constructor is not
        // used for these two flags.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.SpacingTrimTextView);

        noTopSpace = ta.getBoolean(StyleableAttrs.SpacingTrimTextView_noTopSpace, false);

        noBottomSpace = ta.getBoolean(StyleableAttrs.SpacingTrimTextView_noBottomSpace, false);

        ta.recycle();
    }

    /**
     * Spacing derived from the text size when the space is trimmed, otherwise the default margin
     */
    protected static int computeSpacing(float textSize, boolean noSpace, float ratioCorrection, int defaultMargin) {
        if (noSpace) {
            // The trimmed space is the text size divided by the ratio, rounded. For a 39px font:
            // bottom 39/3.9 = 10, top 39/3.18 ≈ 12.26, which rounds to 12.
            return Math.round(textSize / ratioCorrection);
        } else {
            return defaultMargin;
        }
    }

    protected static int bottomSpacing(float textSize, boolean noSpace, int defaultMargin) {
        return computeSpacing(textSize, noSpace, 3.9f, defaultMargin);
    }

    protected static int topSpacing(float textSize, boolean noSpace, int defaultMargin) {
        return computeSpacing(textSize, noSpace, 3.18f, defaultMargin);
    }

    private void applyNegativePadding() {
        int topPaddingValue = topPadding(getTextSize());
        int bottomPaddingValue = bottomPadding(getTextSize());
        // Both values are negated here. For a flagged side with a 39px font, the top padding
        // becomes -12. For an unflagged side, the default passed in is minus the current padding,
        // so negating it again leaves the padding as it was.
        setPadding(getPaddingLeft(), -topPaddingValue, getPaddingRight(), -bottomPaddingValue);
    }

    protected int bottomPadding(float textSize) {
        // -getPaddingBottom() is the default so that negating it in applyNegativePadding restores
        // the existing bottom padding.
        return bottomSpacing(textSize, noBottomSpace, -getPaddingBottom());
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isNoBottomSpace() {
        return noBottomSpace;
    }

    protected int topPadding(float textSize) {
        return topSpacing(textSize, noTopSpace, -getPaddingTop());
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isNoTopSpace() {
        return noTopSpace;
    }

    /**
     * Only stores the flag; padding is not recomputed until setTextSize is called.
     */
    public void setNoBottomSpace(boolean noBottomSpace) {
        this.noBottomSpace = noBottomSpace;
    }

    @SuppressWarnings("WeakerAccess")
    public void setNoEmptySpace(boolean noEmptySpace) {
        setNoBottomSpace(noEmptySpace);
        setNoTopSpace(noEmptySpace);
    }

    public void setNoTopSpace(boolean noTopSpace) {
        this.noTopSpace = noTopSpace;
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The new size must be in place first, because getTextSize() is read when the padding is
        // computed.
        super.setTextSize(unit, size);
        applyNegativePadding();
    }
}
