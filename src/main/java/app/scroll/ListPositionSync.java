/*
 * Turns list scroll events into a 0–1 position and a section start, and pushes them to four
 * listeners. positionListener gets the section at the top of the content, pageListener a section
 * and an index, and sectionRenderer and progressListener the fraction. Subclasses define sections
 * through findSectionStart. The constructor posts an initial position so that it is computed after
 * the list lays out its children.
 */
package app.scroll;

import android.view.View;
import android.widget.AbsListView;

/**
 * Base class for synchronizing {@link AbsListView} scrolling
 */
public abstract class ListPositionSync extends NoOpScrollCallbacks implements ScrollSyncListener {
	private AbsListView listView;
	private PositionConsumer positionListener;
	private PositionListener sectionRenderer;
	private PageChangeListener pageListener;
	private ScrollProgressListener progressListener;
	private Runnable scrollRunnable = new Runnable() {
		@Override
		public void run() {
			positionListener.onPositionChanged(findSectionStart(listView.getFirstVisiblePosition()));
		}
	};

	/**
	 * Compute fraction from position, offset and count
	 *
	 * @param pos    position
	 * @param offset offset
	 * @param count  count
	 * @return fraction
	 */
	private float computeFraction(int pos, float offset, int count) {
		// With offset 0 the result is 1 - pos/count, which lifts the total position to exactly 1.
		// For example, pos 5, count 10 and offset 0.5 give 0.5 × 0.5 = 0.25, so the position in
		// onScrolled becomes 0.5 + 0.25 = 0.75. An offset of 1 or more adds nothing.
		return offset < 1 ? (1 - (float) pos / count) * (1 - offset) : 0;
	}

	public ListPositionSync(AbsListView listView, PositionConsumer positionListener, PositionListener sectionRenderer, PageChangeListener pageListener, ScrollProgressListener progressListener) {
		this.listView = listView;
		this.positionListener = positionListener;
		this.sectionRenderer = sectionRenderer;
		this.pageListener = pageListener;
		this.progressListener = progressListener;
		postInitialPosition(this.listView, sectionRenderer, listView.getCount());
	}

	private static void postInitialPosition(final AbsListView view, final PositionListener listener, final float count) {
		view.post(new Runnable() {
			@Override
			public void run() {
				float position;
				// When the last item is visible the position is pinned to 1; otherwise, with the
				// first visible item at 20 of 100 items, it is 0.2.
				if (view.getLastVisiblePosition() != count - 1) {
					position = view.getFirstVisiblePosition() / count; // division!
				} else {
					position = 1;
				}
				listener.setPosition(position);
			}
		});
	}

	@Override
	public void onScrolled(int itemIndex, float offset) {
		int elementCount = listView.getCount();
		int sectionStart = findSectionStart(itemIndex);

		int childCount = listView.getChildCount();
		if (childCount == 0) {
			listView.post(scrollRunnable); //children may not be laid out yet
		} else {
			View first = listView.getChildAt(0);
			int itemIndex2 = listView.getFirstVisiblePosition();
			// If the first child starts below the top of the list, the previous position counts as
			// the start of the content.
			int contentStartIndex = first == null || first.getTop() > 0 ? itemIndex2 - 1 : itemIndex2;
			positionListener.onPositionChanged(findSectionStart(contentStartIndex));
		}

		float position = (float) itemIndex / elementCount + computeFraction(itemIndex, offset, elementCount);

		if (offset <= 1 && elementCount > 0) {
			itemIndex = (int) position * (elementCount - 1);
		} else {
			itemIndex = 0;
		}
		pageListener.onPageChanged(findSectionStart(sectionStart + itemIndex), itemIndex);
		sectionRenderer.setPosition(position);
		progressListener.onProgress(position);
	}

	@Override
	public void onProgress(float progress) {
		int pos = (int) (progress * listView.getCount());

		int sectionStart = findSectionStart(listView.getFirstVisiblePosition());
		pageListener.onPageChanged(sectionStart, pos);
		positionListener.onPositionChanged(sectionStart);
	}

	/**
	 * Find start of the section containing the index
	 *
	 * @param index index
	 * @return actual position in list
	 */
	protected abstract int findSectionStart(final int index);
}
