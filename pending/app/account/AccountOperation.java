/*
 * Runs an account check by preferring data already held in the AuthSession. execute hands the
 * session's peer straight to the result listener, and otherwise runs the fallback action supplied
 * by AccountManagementFactory.
 */
package app.account;

import app.update4.AppUpdateInfo;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException;

import operation.binding.ResultListener;

class AccountOperation implements AccountAction {

	private AuthSession accountManager;

	private ResultListener<? super AppUpdateInfo, ? super ValsaRexException> resultCallback;

	private VoidAction fallbackAction;

	AccountOperation(AuthSession accountManager, ResultListener<? super AppUpdateInfo, ? super ValsaRexException> resultCallback, VoidAction fallbackAction) {
		this.accountManager = accountManager;
		this.resultCallback = resultCallback;
		this.fallbackAction = fallbackAction;
	}

	@Override
	public void execute() {
		AppUpdateInfo localClientDetails = accountManager.getPeer();
		// Both conditions are required: an available session with a null peer, or a non-null peer
		// on an unavailable session, still takes the fallback path.
		if (accountManager.isAvailable() && (localClientDetails != null)) {
			resultCallback.onResult(localClientDetails);
		} else {
			fallbackAction.execute();
		}
	}

}
