/*
 * Outcome of an account check: an authentication flag and the AuthType it carries.
 */
package app.account;

import auth.AuthType;

public interface AccountResult {

	boolean isAuthenticated();

	AuthType getOperation();

}
