/*
 * Extends a circle page indicator so its dots leave room for their stroke, and rescales scroll
 * positions reported at a page boundary when pages are narrower than the pager. Every scroll
 * callback reads the pager kept by setViewPager, so setViewPager has to be called before scrolling
 * starts.
 */
package eu.pelravex.vas.ui.widget.viewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pagerindicator.CircleIndicator;

public class FixedCirclePageIndicator extends CircleIndicator {

    private ViewPager viewPager;

    public FixedCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        adjustPaddingForStroke();
    }

    /**
     * Runs once, from the constructor. For a horizontal row with a positive stroke, the stroke
     * width is added to both top and bottom padding and the result is truncated to int.
     */
    private void adjustPaddingForStroke() {
        float strokeWidth = getStrokeWidth();
        if (strokeWidth > 0 && getOrientation() == LinearLayout.HORIZONTAL) {
            setPadding(getPaddingLeft(), (int) (getPaddingTop() + strokeWidth), getPaddingRight(), (int) (getPaddingBottom() + strokeWidth));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PagerAdapter adapter = viewPager.getAdapter();
        // Only an offset within 0.0001 of zero is rescaled. For example, page width 0.1, margin 50
        // and inner width 400 give 0.125 / 0.1 = 1.25, so the indicator moves to the next position
        // with offset 0.
        if (adapter != null && Math.abs(positionOffset - 0f) < 0.0001f) {
            float pageWidth = adapter.getPageWidth(position);
            if (pageWidth < 1) {
                float pageMargin = viewPager.getPageMargin();
                int measuredWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
                float marginOffset = pageMargin / measuredWidth;
                float gapOffset = positionOffset + marginOffset;
                positionOffset = gapOffset / pageWidth;
                if (positionOffset >= 1.0f) {
                    position++;
                    positionOffset = 0f;
                }
            }
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void setViewPager(ViewPager view) {
        this.viewPager = view;
        super.setViewPager(view);
    }

}
