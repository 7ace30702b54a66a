package app.scroll;

/**
 * Abstract callbacks to simplify extending
 */
public abstract class NoOpScrollCallbacks implements ScrollCallbacks {
	/**
	 * Empty defaults; subclasses still have to implement onProgress.
	 */
	@Override
	public void onShow() {
	}

	@Override
	public void onHide() {
	}
}
