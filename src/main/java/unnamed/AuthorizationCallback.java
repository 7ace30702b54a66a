package unnamed;

import com.dorrebex.modules.authentication.model.authorization.AuthorizationOptions;

/**
 * Told when an authorization's countdown (its COUNTER option) has run out.
 */
public interface AuthorizationCallback {
	void onAuthorizationTimeElapsed(AuthorizationOptions options);
}
