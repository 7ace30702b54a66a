package app.favourites;

/**
 * Receives the result of an operation.
 *
 *
 * @param <T> type of parameter passed to callback
 */
public interface ResultListener<T> {

	/**
	 * Called with the result. ProductIntentHandler passes null when there is no result intent.
	 */
	void onResult(T parms2);
}
