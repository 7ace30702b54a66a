package app.scroll;

/**
 * Receives section starts, which may be -1 from SectionedListSync.
 */
public interface PositionConsumer {
	/**
	 * Called when a position of a meaningful item would be changed
	 *
	 * @param itemIndex position in adapter
	 */
	void onPositionChanged(int itemIndex);
}
