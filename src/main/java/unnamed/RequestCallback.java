package unnamed;

/**
 * Receives the answer to a request, or the error that ended it.
 */
public interface RequestCallback<Q, R> {

	void handleResponse(Q query, R response);

	void handleError(Q query, Exception e);
}
