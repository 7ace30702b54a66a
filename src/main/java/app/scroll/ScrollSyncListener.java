package app.scroll;

/**
 * Offset is a remaining item count, or a child fraction at the list end.
 */
public interface ScrollSyncListener {
	/**
	 * Callback to synchronize scroll to some position.
	 *
	 * @param itemIndex index of item to scroll
	 * @param offset    scroll offset
	 */
	void onScrolled(int itemIndex, float offset);
}
