/*
 * Value holder behind AccountResult; its fields are set only by the constructor, which
 * AccountManagementFactory fills from an AppUpdateInfo.
 */
package app.account;

import auth.AuthType;

class AccountResultImpl implements AccountResult {

	private boolean authenticated;

	private AuthType operation;

	AccountResultImpl(boolean authenticated, AuthType operation) {
		this.authenticated = authenticated;
		this.operation = operation;
	}

	@Override
	public boolean isAuthenticated() {
		return authenticated;
	}

	@Override
	public AuthType getOperation() {
		return operation;
	}

}
