/*
 * RelativeLayout that, after its normal layout pass, forces its first child onto the top quarter
 * and its second onto the bottom quarter of its measured height, both at full width.
 */
package com.zennotor.vcc.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TopBottomPanelLayout extends RelativeLayout {

	public TopBottomPanelLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TopBottomPanelLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// With a measured height of 800, child 0 spans 0 to 200 and child 1 spans 600 to 800; any
		// further children keep their RelativeLayout positions.
		if(getChildAt(0) != null)
			getChildAt(0).layout(0, 0, getMeasuredWidth(), (int) (getMeasuredHeight() * 0.25f));
		if(getChildAt(1) != null)
			getChildAt(1).layout(0, (int) (getMeasuredHeight() * 0.75f), getMeasuredWidth(), getMeasuredHeight());
	}
}
