/*
 * Handles network errors in two ways: a forbidden result starts the login flow, and any other
 * error goes to the fallback listener. The login flow gets a callback that sends success to the
 * delegate and failure to the fallback.
 */
package app.operations;

import operation.binding.ErrorListener;
import operation.binding.ResultListener;

import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.auth2.LoginFlow;

public class CheckedConsumer implements ErrorListener<NetworkResult> {
	private ResultListener<? super Object> delegate;
	private ErrorListener<? super NetworkResult> fallbackConsumer;

	public CheckedConsumer(ResultListener<? super Object> delegate, ErrorListener<? super NetworkResult> fallbackConsumer) {
		this.delegate = delegate;
		this.fallbackConsumer = fallbackConsumer;
	}

	@Override
	public void onError(NetworkResult error) {
		// Only errors that LoginFlow classes as forbidden take this branch, and then the fallback
		// is reached only through the login flow's callback.
		if (LoginFlow.isForbidden(error)) {
			LoginFlow.startFlow(MappedResultCallback.of(delegate, fallbackConsumer));
		} else {
			fallbackConsumer.onError(error);
		}
	}
}
