package app.scroll;

/**
 * Listener for scroll position changes.
 */
public interface ScrollProgressListener {
	/**
	 * Set new progress (0-1)
	 *
	 * @param progress progress value
	 */
	void onProgress(float progress);
}
