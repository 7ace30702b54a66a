package app.scroll;

/**
 * Update sticky views during scroll
 */
public interface StickyUpdater {
	/**
	 * Called after each scroll, posted so children are laid out.
	 */
	void update();
}
