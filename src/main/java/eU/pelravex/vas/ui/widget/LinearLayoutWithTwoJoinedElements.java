package eu.pelravex.vas.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout hosting only two direct children. Their height depends each on another.
 * If combined height of non-weighted elements is the same or higher than height
 * of the parent, the measurement is retaken with weight=1, otherwise with weight=0.
 * <p>
 * It works for vertical and horizontal orientation. Weight of the parent layout is not checked or changed.
 * <p>
 * Can not be used reliably if other elements use weight parameter.
 */
public class LinearLayoutWithTwoJoinedElements extends LinearLayout
{
    /**
     * Every addView overload checks the count, including the ones used during inflation.
     */
    @Override
    public void addView(View child)
    {
        checkChildCount();
        super.addView(child);
    }

    @Override
    public void addView(View child, int index)
    {
        checkChildCount();
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int width, int height)
    {
        checkChildCount();
        super.addView(child, width, height);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params)
    {
        checkChildCount();
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        checkChildCount();
        super.addView(child, index, params);
    }

    public LinearLayoutWithTwoJoinedElements(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The check runs before adding, so a third child is refused once two exist.
     */
    private void checkChildCount()
    {
        if (getChildCount() > 1)
        {
            throw new IllegalStateException("LinearLayoutWithTwoJoinedElements can host only two direct children");
        }
    }

    /**
     * Requires exactly two children. With only one, the second child is null.
     */
    @SuppressLint("WrongCall")
    private void measureWithJoined(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Calls super.onMeasure directly because this helper is also re-entered to retake the
        // measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View firstChild = getChildAt(0);
        adjustWeights(widthMeasureSpec, heightMeasureSpec, firstChild, getChildAt(1),
                (LinearLayout.LayoutParams) firstChild.getLayoutParams());
    }

    private void adjustWeights(int widthMeasureSpec, int heightMeasureSpec, View firstChild, View secondChild,
            LinearLayout.LayoutParams p1)
    {
        int secondMeasureSize;
        int l2MarginsSizes;
        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) secondChild.getLayoutParams();
        // Size of the second child along the orientation, plus this layout's padding and the
        // child's margins.
        if (getOrientation() == VERTICAL)
        {
            secondMeasureSize = secondChild.getMeasuredHeight();
            l2MarginsSizes = (getPaddingTop() + getPaddingBottom()) + p2.topMargin + p2.bottomMargin;
        }
        else if (getOrientation() == HORIZONTAL)
        {
            secondMeasureSize = secondChild.getMeasuredWidth();
            l2MarginsSizes = (getPaddingLeft() + getPaddingRight()) + p2.leftMargin + p2.rightMargin;

        }
        else
        {
            secondMeasureSize = 0;
            l2MarginsSizes = 0;
        }
        applyWeight(widthMeasureSpec, heightMeasureSpec, p1, firstChild.getMeasuredHeight(), getMeasuredHeight(),
                secondMeasureSize, l2MarginsSizes);
    }

    private void applyWeight(int widthMeasureSpec, int heightMeasureSpec, LinearLayout.LayoutParams p1, int l1Height,
            int containerHeight, int secondMeasureSize, int l2MarginsSizes)
    {
        // Example: container 500, second child 200, paddings and margins 20. A first child under
        // 280 fits, and its weight is reset to 0. After a remeasure with weight 1, the next pass
        // also lands here, so recursion is at most one level deep.
        if (l1Height < containerHeight - secondMeasureSize - l2MarginsSizes || p1.weight >= 1f)
        {
            if (p1.weight > 0f)
            {
                p1.weight = 0f;
            }
        }
        else
        {
            // whole layout has to be measured again, there might be two levels of
            // LLWTJE
            p1.weight = 1f;
            measureWithJoined(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        measureWithJoined(widthMeasureSpec, heightMeasureSpec);
    }
}
