package app.scroll;

import android.view.View;
import android.widget.AbsListView;

/**
 * Synchronize scroll listener with scrollbar
 */
public class ScrollbarSyncListener extends NoOpScrollCallbacks implements AbsListView.OnScrollListener {
	private ScrollSyncListener scrollListener;
	private AbsListView listView;
	private StickyUpdater stickyUpdater;
	/**
	 * Posted so the sticky update sees the children after layout.
	 */
	private Runnable scrollRunnable = new Runnable() {
		@Override
		public void run() {
			stickyUpdater.update();
		}
	};

	/**
	 * @param scrollSyncListener listener callback for scroll changes
	 * @param listView           list used for scrolling
	 * @param stickyUpdater      handler to synchronize some "sticky" element on list scroll
	 */
	public ScrollbarSyncListener(ScrollSyncListener scrollSyncListener, AbsListView listView, StickyUpdater stickyUpdater) {
		this.scrollListener = scrollSyncListener;
		this.listView = listView;
		this.stickyUpdater = stickyUpdater;
		// setOnScrollListener replaces any listener the list already had.
		this.listView.setVerticalScrollBarEnabled(false); // off system scrollbar
		this.listView.setOnScrollListener(this);
		// Initial sync: offset is the item count from the last visible item to the end.
		this.scrollListener.onScrolled(this.listView.getFirstVisiblePosition(), this.listView.getCount() - this.listView.getLastVisiblePosition());
	}

	@Override
	public void onProgress(float progress) {
		// Progress 0-1 becomes an adapter index; e.g. 0.25 with 80 items selects 20.
		this.listView.setSelection((int) (progress * this.listView.getCount()));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int i) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Items below the last visible one; 0 once the end is on screen.
		int visibleItemsLast = totalItemCount - (firstVisibleItem + visibleItemCount);
		float offset;

		// A list that fits entirely starts at item 0, so it takes the item-count branch.
		if (visibleItemsLast == 0 && firstVisibleItem > 0) {
			// at the end of the list, use how far the last child reaches below the list
			View lastChild = view.getChildAt(visibleItemCount - 1);
			// Example: child bottom 1060, list height 1000, child height 120 gives 0.5.
			offset = (float) (lastChild.getBottom() - view.getHeight()) / lastChild.getHeight();
		} else {
			offset = (float) visibleItemsLast;
		}

		scrollListener.onScrolled(firstVisibleItem, offset);
		// update sticky views after layout
		listView.post(scrollRunnable);
	}
}
