/*
 * Routes failed network results by HTTP status: 401 runs the unauthorized action, 403 runs the
 * forbidden action, and every other code, including 0 or any 5xx, goes unchanged to the fallback
 * listener.
 */
package app.broadcast;

import com.dorrebex.android.base.interfaces.VoidAction;
import eu.pelravex.operations.network.NetworkResult;
import operation.binding.ErrorListener;

import java.net.HttpURLConnection;

public class AuthErrorHandler implements ErrorListener<NetworkResult> {

	private VoidAction unauthorizedAction;
	private VoidAction forbiddenAction;
	private ErrorListener<? super NetworkResult> fallback;

	public AuthErrorHandler(VoidAction unauthorizedAction, VoidAction forbiddenAction,
			ErrorListener<? super NetworkResult> fallback) {
		this.unauthorizedAction = unauthorizedAction;
		this.forbiddenAction = forbiddenAction;
		this.fallback = fallback;
	}

	@Override
	public void onError(NetworkResult result) {
		int statusCode = result.getStatusCode();
		// Exactly one of the three targets runs per error, so the fallback never sees a 401 or 403
		// result.
		if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
			unauthorizedAction.execute();
		} else if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
			forbiddenAction.execute();
		} else {
			fallback.onError(result);
		}
	}

}
