/*
 * Sizes a ViewPager to its tallest visible child when the parent leaves the height unspecified.
 * onMeasure measures each non-gone child with an unspecified height and keeps the largest result
 * in maxHeight. That value then caps the pager through an AT_MOST spec. maxHeight persists across
 * passes and only grows until the adapter observer resets it to 0 on a data change. When a layout
 * ends with zero height, onSizeChanged posts a delayed requestLayout to measure again.
 */
package com.dorrebex.android.toolkit.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the tallest measured child when the height is unspecified.
 */
public class FixedSizeViewPager extends ViewPager
{
	private int maxHeight;
	private final Runnable measureAction = this::requestLayout;
	private static final int DELAY_MILLIS = 100;
	private DataSetObserver adapterChangeObserver = new DataSetObserver()
	{
		@Override
		public void onChanged()
		{
			// The next measure then starts from zero instead of keeping the old tallest child.
			maxHeight = 0;
		}
	};

	public FixedSizeViewPager(Context context)
	{
		super(context);
	}

	public FixedSizeViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if(MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
		{
			int measuredOnce = 0;
			int count = getChildCount();
			if(count == 0)
			{
				// Measure once to make children instantiated.
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				measuredOnce = 1;

				count = getChildCount();
				// With no children even after one pass, the super measurement already made stands.
				if(count == 0) { return; }
			}

			int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			for(int i = 0; i < count; i++)
			{
				// measure children
				View child = getChildAt(i);
				if(child.getVisibility() != GONE)
				{
					measureChild(child, widthMeasureSpec, unspecified);
					int h = child.getMeasuredHeight();
					maxHeight = Math.max(maxHeight, h);
				}
			}
			if(maxHeight > 0)
			{
				super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
			}
			else if(measuredOnce == 0)
			{
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		}
		else
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		int newHeight = getHeight();
		if(newHeight == 0)
		{
			// Retries layout after DELAY_MILLIS (100 ms) while the pager is zero high.
			postDelayed(measureAction, DELAY_MILLIS); // Measure again later
		}
	}

	@Override
	public void setAdapter(PagerAdapter adapter)
	{
		if (getAdapter() != null)
		{
			// Detaching from the old adapter stops its changes from resetting maxHeight.
			getAdapter().unregisterDataSetObserver(adapterChangeObserver);
		}

		if (adapter != null)
		{
			adapter.registerDataSetObserver(adapterChangeObserver);
		}

		super.setAdapter(adapter);
	}
}
