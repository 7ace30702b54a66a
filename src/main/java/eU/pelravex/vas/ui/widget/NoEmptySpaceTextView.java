/*
 * Text view that can pull its top and bottom edges inward by a negative padding proportional to
 * the text size. The two flags come from XML attributes or setters, and the padding is recomputed
 * only when setTextSize(int, float) runs.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import eu.pelravex.vas.R;

public class NoEmptySpaceTextView extends TextView {

    /**
     * Divisors of the text size; larger factors give smaller trims.
     */
    private static final float topSpaceFactor = 3.18F;
    private static final float bottomSpaceFactor = 3.9F;
    private boolean noTopSpace;
    private boolean noBottomSpace;

    public NoEmptySpaceTextView(Context context) {
        this(context, null);
    }

    public NoEmptySpaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NoEmptySpaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read from the raw set with no default style, so only values set on the
        // view itself apply.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NoEmptySpaceTextView);
        noTopSpace = a.getBoolean(R.styleable.NoEmptySpaceTextView_noTopSpace, false);
        noBottomSpace = a.getBoolean(R.styleable.NoEmptySpaceTextView_noBottomSpace, false);
        a.recycle();
    }

    public void setNoEmptySpace(boolean removeSpace) {
        // The setters only store flags; the padding changes on the next setTextSize call.
        setNoBottomSpace(removeSpace);
        setNoTopSpace(removeSpace);
    }

    public boolean isNoEmptySpace() {
        return noBottomSpace && noTopSpace;
    }

    public boolean getNoTopSpace() {
        return noTopSpace;
    }

    public void setNoTopSpace(boolean noTopSpace) {
        this.noTopSpace = noTopSpace;
    }

    public boolean getNoBottomSpace() {
        return noBottomSpace;
    }

    public void setNoBottomSpace(boolean noBottomSpace) {
        this.noBottomSpace = noBottomSpace;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        updatePadding();
    }

    private void updatePadding() {
        int topPadding = computeTopPadding(getTextSize());
        int bottomPadding = computeBottomPadding(getTextSize());
        // With the flag off, compute returns the negated current padding, so negating it again
        // leaves the padding unchanged. With it on, a 32 pixel text gives a top of -round(32 /
        // 3.18) = -10 and a bottom of -round(32 / 3.9) = -8.
        setPadding(getPaddingLeft(), -topPadding, getPaddingRight(), -bottomPadding);
    }

    protected int computeTopPadding(float textSize) {
        return resolveTopSpace(textSize, noTopSpace, -getPaddingTop());
    }

    protected int computeBottomPadding(float textSize) {
        return resolveBottomSpace(textSize, noBottomSpace, -getPaddingBottom());
    }

    protected static int resolveSpace(float textSize, boolean noEmptySpace, float factor, int defaultValue) {
        // The result is a positive amount that the caller negates to form the padding.
        return noEmptySpace ? Math.round(textSize / factor) : defaultValue;
    }

    protected static int resolveTopSpace(float textSize, boolean noEmptySpace, int defaultValue) {
        return resolveSpace(textSize, noEmptySpace, topSpaceFactor, defaultValue);
    }

    protected static int resolveBottomSpace(float textSize, boolean noEmptySpace, int defaultValue) {
        return resolveSpace(textSize, noEmptySpace, bottomSpaceFactor, defaultValue);
    }

}
