package app.scroll;

/**
 * Check visibility of scroll items
 */
public interface ScrollVisibilityChecker {
	/**
	 * If some position is visible
	 *
	 * @param firstVisiblePosition position in list
	 * @return true when visible
	 */
	boolean isHeaderVisible(int firstVisiblePosition);

	/**
	 * Used by StickyHeaderUpdater to find the item pushing the header.
	 */
	boolean isPinnedPosition(int position);
}
