package app.favourites;

/**
 * 
 * Receives the parameters of a failed or cancelled operation. Similar to {@link ResultListener} but for cancellation instead of result.
 * 
 * 
 * @param <T> arguments free to be configured
 */
public interface CancelListener2<T> {

	/**
	 * Called when operation failed or was cancelled.
	 */
	void onCancel(T failedParams);

}
