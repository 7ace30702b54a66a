package eu.pelravex.vas.staticcache;

/**
 * RequestBatcher calls this once per dispatch, even when nothing was queued.
 */
public interface CompletionListener {
	/**
	 * Invoked when tasks are completed.
	 */
	public void onComplete();
}
