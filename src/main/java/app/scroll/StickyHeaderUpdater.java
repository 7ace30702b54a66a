/*
 * Keeps a sticky header view in sync with a ListView. The header is shown while the
 * ScrollVisibilityChecker reports a header for the first visible position, and hidden otherwise.
 * While shown, it is slid up by the next pinned row that reaches into it. Nothing happens when the
 * header view is null.
 */
package app.scroll;

import android.view.View;
import android.widget.ListView;

/**
 * Update sticky header views during scroll
 */
public class StickyHeaderUpdater implements StickyUpdater {
	private final ScrollVisibilityChecker headerView;
	private ListView listView;
	private View headerView2;

	public StickyHeaderUpdater(ScrollVisibilityChecker headerView, ListView listView, View view) {
		this.headerView = headerView;
		this.listView = listView;
		this.headerView2 = view;
	}

	@Override
	public void update() {
		if (headerView2 != null) {
			int offset = 0;
			boolean someHeaderVisible = headerView.isHeaderVisible(listView.getFirstVisiblePosition());
			if (someHeaderVisible) {
				headerView2.setVisibility(View.VISIBLE);
				View nextVisibleHeader = null;
				for (int i = 0; i < listView.getChildCount(); i++) {
					if (overlapsHeader(listView.getChildAt(i))) {
						nextVisibleHeader = listView.getChildAt(i);
						break;
					}
				}
				if (nextVisibleHeader != null) {
					final int top = nextVisibleHeader.getTop();
					final int headerHeight = headerView2.getHeight();
					// With a 40 px header and the pinned row's top at 25, the header moves up by
					// 15; at a top of 40 or more it stays in place.
					offset = top < headerHeight ? (top - headerHeight) : 0;
				}
			} else {
				headerView2.setVisibility(View.INVISIBLE);
			}
			headerView2.setTranslationY(offset);
		}
	}

	/**
	 * Check if child is a pinned item overlapping the header
	 *
	 * @param child child to check
	 * @return true if need update
	 */
	protected boolean overlapsHeader(View child) {
		final int position = listView.getPositionForView(child);
		return headerView.isPinnedPosition(position) && child.getTop() - listView.getDividerHeight() < headerView2.getHeight() && child.getBottom() >= headerView2.getHeight();
	}
}
