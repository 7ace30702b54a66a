/*
 * Finds the largest text size at which the current text fits the view and applies it in pixels.
 * Size changes, text changes and new size limits all call refitText, which needs a laid-out view.
 * updateTextSize then works on a copy of the current paint: it searches by height first and, if
 * the last line would overflow the width, searches again by width. Each trial size is checked
 * against a StaticLayout built with the view's alignment and spacing. fitTextRecursive then
 * repeats the search with extra height equal to the top and bottom spacing the parent class
 * reports for the chosen size, until that spacing stops changing.
 */
package eu.pelravex.vas.ui.widget;

import app.android.resource.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import eu.pelravex.vas.util.NumberUtils;

/**
 * Modification of ScalableTextView, it does not use maxLines only to limit text display, but measures lines count
 * and if measured count > maxLines, it refits text.
 */
public class FitBoundsTextView extends ScalableTextView
{
    /**
     * The search stops once lo and hi are closer than 0.0001 pixels.
     */
    private static final float THRESHOLD = 1.0f / 10000;
    private boolean singleLine;
    private float maxRelativeTextSize;
    /**
     * Upper bound in pixels. 0 means unset, and updateTextSize then derives the bound once from
     * the view height.
     */
    private float maxTextSize;

    public FitBoundsTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FitBoundsTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.FitBoundsTextView);
        maxRelativeTextSize = array.getFloat(StyleableAttrs.FitBoundsTextView_maxRelativeTextSize, 0);
        maxTextSize = array.getDimension(StyleableAttrs.FitBoundsTextView_maxTextSize, 0);
        array.recycle();
    }

    private int getVerticalPaddings()
    {
        // Compound padding minus plain padding leaves only the room taken by drawables. Plain
        // padding is added back only on the sides where isNoTopSpace or isNoBottomSpace is false.
        int h = getCompoundPaddingTop() - getPaddingTop();
        h += getCompoundPaddingBottom() - getPaddingBottom();
        if (!isNoTopSpace())
        {
            h += getPaddingTop();
        }
        if (!isNoBottomSpace())
        {
            h += getPaddingBottom();
        }
        return h;
    }

    private static int sign(int value)
    {
        return (value > 0) ? 1 : (value < 0 ? -1 : 0);
    }

    private Layout createLayout(int width, float textSize, TextPaint textPaint)
    {
        textPaint.setTextSize(textSize);
        return new StaticLayout(getText().toString(), textPaint, width, getLayout().getAlignment(), getLayout()
                .getSpacingMultiplier(), getLayout().getSpacingAdd(), true);
    }

    /**
     * Binary search between 0 and hi: a size that is too small raises lo, one that is too large
     * lowers hi, and an exact fit stops at once. When a size limit exists, maxTextSize replaces
     * the hi argument. With hi 40: 20 is too small so lo = 20, 30 is too large so hi = 30, then 25
     * is tried, and so on until the gap is under THRESHOLD and the paint is left at lo. Returns
     * null only when hi starts below 0.
     */
    private FitResult findFittingSize(float hi, TextPaint textPaint, int width, int height, boolean checkWidth)
    {
        float step;
        float lo = 0;
        FitResult lastFitResult = null;
        // We use binary search to find fitting text size of the text inside view
        hi = hasMaxSizeLimit() ? maxTextSize : hi;
        while (lo <= hi)
        {
            // We estimate the middle point between lo and hi
            step = (lo + hi) / 2;
            textPaint.setTextSize(step);

            lastFitResult = measureFit(width, height, textPaint, checkWidth);
            if (lastFitResult.fit == -1)
            {
                lo = step;
            }
            else
            {
                if (lastFitResult.fit != 1)
                {
                    // fit, no need to change anything
                    break;
                }
                if (isConverged(lo, step))
                {
                    // Initializing the last fitting size
                    textPaint.setTextSize(lo);
                    break;
                }
                hi = step;
            }
            // This is also reached after a too-small trial, so the paint ends on the largest size
            // known to fit.
            if (isConverged(lo, hi))
            {
                textPaint.setTextSize(lo);
                break;
            }
        }

        return lastFitResult;
    }

    private FitResult measureFit(int width, int height, TextPaint textPaint, boolean fitWidth)
    {
        // The layout is built at the size rounded to two decimals, while the search keeps the
        // exact value.
        float textSize = NumberUtils.roundTo2Decimals(textPaint.getTextSize());

        height -= getVerticalPaddings();

        width = availableWidth(width);

        Layout layout = createLayoutFor(width, textSize, textPaint);
        // Only the last line's width is compared, so widthDiff is positive when that line is wider
        // than the available width. With singleLine, that line is the whole unwrapped text.
        int maxWidth = (int) layout.getLineWidth(layout.getLineCount() - 1);
        int heightDiff = layout.getHeight() - height;
        int widthDiff = maxWidth - width;
        int fit = sign(fitWidth ? widthDiff : heightDiff);
        int maxLines = getMaxLines();
        // In height mode, more lines than maxLines counts as too large even if they would fit in
        // the height.
        if (!fitWidth && maxLines > 0 && layout.getLineCount() > maxLines)
        {
            fit = 1;
        }
        // The result carries widthDiff, which fitsWithinWidth uses to detect overflow.
        return new FitResult(fit, widthDiff);
    }

    private void updateTextSize(int width, int height)
    {
        if (getLayout() != null && getLayout().getLineCount() > 0)
        {
            // The bound is derived only once. With height 200 and ratio 0.5 it becomes 100 pixels,
            // and later size changes keep it because it is no longer 0.
            if (Float.compare(maxTextSize, 0.0f) == 0)
            {
                maxTextSize = height * maxRelativeTextSize;
            }
            // Working on a copy keeps the trial sizes off the paint that draws the text until the
            // final setTextSize.
            TextPaint textPaint = new TextPaint(getLayout().getPaint());
            fitTextRecursive(width, height, 0, textPaint);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textPaint.getTextSize());
        }
    }

    private void fitTextRecursive(int width, int height, int usedSpacing, TextPaint textPaint)
    {
        boolean fitsWidth = fitsWithinWidth(width, height + usedSpacing, textPaint);
        float curTextSize = textPaint.getTextSize();
        int curSpacing = bottomSpacing(curTextSize, isNoBottomSpace(), 0)
                + topSpacing(curTextSize, isNoTopSpace(), 0);
        // height without paddings
        Layout layout = createLayoutFor(availableWidth(width), curTextSize, textPaint);
        int layoutHeight = layout.getHeight();
        // Recurses with the new spacing added to the height only if all four hold: the text fit
        // the width, there is spacing, the layout leaves room for it, and the spacing differs from
        // the last pass. A repeated spacing value ends the recursion.
        if (fitsWidth && curSpacing > 0 && layoutHeight < height + curSpacing && curSpacing != usedSpacing)
        {
            fitTextRecursive(width, height, curSpacing, textPaint);
        }
    }

    private static boolean isConverged(float lo, float hi)
    {
        return (hi - lo < THRESHOLD);
    }

    private boolean fitsWithinWidth(int width, int height, TextPaint textPaint)
    {
        FitResult heightFitResult = findFittingSize(height, textPaint, width, height, false);
        float curTextSize = textPaint.getTextSize();
        // A positive width means the last line overflowed, so the width search starts from the
        // size just found.
        if (heightFitResult != null && heightFitResult.width > 0)
        {
            // width doesn't fit (text is too long, limit maxsize to current size, search from beginning)
            findFittingSize(curTextSize, textPaint, width, height, true);
            return false;
        }
        return true;
    }

    private int availableWidth(int width)
    {
        return width - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    private Layout createLayoutFor(int width, float textSize, TextPaint textPaint)
    {
        if (singleLine)
        {
            // single line always with max width if undetermined!!
            width = Integer.MAX_VALUE;
        }
        // A negative width, which occurs when paddings exceed the view, is clamped to 0.
        return createLayout(width < 0 ? 0 : width, textSize, textPaint);
    }

    private boolean hasMaxSizeLimit()
    {
        return maxRelativeTextSize > 0 || maxTextSize > 0;
    }

    private void refitText()
    {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Before layout the view has zero size, so the refit waits for onSizeChanged.
        if (viewWidth > 0 && viewHeight > 0)
        {
            updateTextSize(viewWidth, viewHeight);
        }
    }

    public interface TextSizeListener
    {
    }

    private static final class FitResult
    {
        private final int fit;
        private final int width;

        private FitResult(int fit, int width)
        {
            this.fit = fit;
            this.width = width;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTextSize(w, h);
    }

    public void setMaxRelativeTextSize(float size)
    {
        // A changed ratio triggers a refit, but updateTextSize derives the bound from it only
        // while maxTextSize is 0.
        if (NumberUtils.notEqual(maxRelativeTextSize, size))
        {
            maxRelativeTextSize = size;
            refitText();
        }
    }

    public void setMaxTextSize(float size)
    {
        if (NumberUtils.notEqual(maxTextSize, size))
        {
            maxTextSize = size;
            refitText();
        }
    }

    @Override
    public void setSingleLine(boolean singleLine)
    {
        super.setSingleLine(singleLine);
        this.singleLine = singleLine;
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        super.setText(text, type);
        refitText();
    }

    @Override
    public void setTextScale(float relativeSize)
    {
        // Only stores the ratio. No refit happens until the next size or text change.
        maxRelativeTextSize = relativeSize;
    }

    public void setTextSizeListener(TextSizeListener listener)
    {
    }
}
