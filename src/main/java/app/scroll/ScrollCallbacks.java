package app.scroll;

/**
 * Callbacks for indicator show/hide and handling scroll
 */
public interface ScrollCallbacks extends ScrollProgressListener {
	/**
	 * Action after show
	 */
	void onShow();

	/**
	 * Action after hide
	 */
	void onHide();
}
