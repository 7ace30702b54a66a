/*
 * ViewPager that sizes itself to the tallest page it has measured so far when its parent leaves
 * the height unspecified. onMeasure tracks that height, onSizeChanged schedules a delayed
 * remeasure task if the pager ends up with zero height, and setAdapter moves a data observer from
 * the previous adapter to the new one. updateMaxChildHeight lets other classes reset the stored
 * height.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import unnamed.RemeasureRunnable;
import unnamed.PagerDataObserver;

public class FixedSizeViewPager extends ViewPager {
  private static final int RESIZE_DELAY_MS = 100;
  /**
   * Only grows inside onMeasure, because each pass takes the max with its current value.
   */
  private int maxChildHeight;
  private final Runnable remeasureTask = new RemeasureRunnable(this);
  private DataSetObserver adapterObserver = new PagerDataObserver(this);

  public static int updateMaxChildHeight(FixedSizeViewPager pager, int maxChildHeight) {
    pager.maxChildHeight = maxChildHeight;
    return maxChildHeight;
  }

  public FixedSizeViewPager(Context context) {
    super(context);
  }

  public FixedSizeViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    if (heightMode == MeasureSpec.UNSPECIFIED) {
      int childCount = getChildCount();
      int unspecifiedSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
      for (int i = 0; i < childCount; i++) {
        View childAt = getChildAt(i);
        if (childAt.getVisibility() != View.GONE) {
          measureChild(childAt, widthMeasureSpec, unspecifiedSpec);
          int measuredHeight = childAt.getMeasuredHeight();
          maxChildHeight = Math.max(maxChildHeight, measuredHeight);
        }
      }
      if (maxChildHeight > 0) {
        // AT_MOST lets the pager be shorter than the tallest page; with no measured height the
        // spec stays unspecified.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.AT_MOST);
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (getHeight() == 0) {
      // A zero height after a size change schedules another attempt after RESIZE_DELAY_MS.
      postDelayed(remeasureTask, RESIZE_DELAY_MS);
    }
  }

  @Override
  public void setAdapter(PagerAdapter adapter) {
    PagerAdapter previousAdapter = getAdapter();
    if (previousAdapter != null) {
      previousAdapter.unregisterDataSetObserver(adapterObserver);
    }
    if (adapter != null) {
      adapter.registerDataSetObserver(adapterObserver);
    }
    super.setAdapter(adapter);
  }
}
