/*
 * A vertical, non-reversed LinearLayoutManager whose smoothScrollToPosition builds a new custom
 * LinearSmoothScroller for each call. That scroller snaps the target item to the top edge. It asks
 * the enclosing manager for the scroll direction toward the target.
 */
package es.landatec.apps.mobile.android.views;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerSmoothScroller extends LinearLayoutManager {

	public LinearLayoutManagerSmoothScroller(Context context) {
		super(context, VERTICAL, false);
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}

	private class PositionSmoothScroller extends LinearSmoothScroller {

		public PositionSmoothScroller(Context context) {
			super(context);
		}

		@Override
		public
		@Nullable
		PointF computeScrollVectorForPosition(int targetPosition) {
			return LinearLayoutManagerSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
		}

		@Override
		protected int getVerticalSnapPreference() {
			// SNAP_TO_START aligns the target's top with the list's top, rather than scrolling
			// only until the item becomes visible.
			return SNAP_TO_START;
		}
	}
}
