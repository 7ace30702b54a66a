/*
 * Builds an AccountAction that reports an AccountResult to the caller's SuccessErrorCallback.
 * createAccountOperation wraps that callback in a ResultCallbackAdapter, then in a
 * MappedResultCallback configured with toAccountResult and IdentityConverter. This gives one
 * AppUpdateInfo listener. The listener is wrapped again by a ResultForwarder and passed to
 * HelloOperations.startSession. The same listener, the returned VoidAction and the current
 * AuthSession then go into an AccountOperation, so a locally held peer and a session result both
 * reach the caller through the same mapping.
 */
package app.account;

import app.collect.IdentityConverter;
import app.update4.AppUpdateInfo;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException;

import valsarex.hello.HelloOperations;
import valsarex.hello.ResultCallbackAdapter;
import valsarex.hello.ResultForwarder;
import valsarex.hello.SuccessErrorCallback;

import operation.binding.ResultListener;

public final class AccountManagementFactory {

	private static ResultListener<AppUpdateInfo, ValsaRexException> createOperationCallback(
			final SuccessErrorCallback<? super AccountResult, ? super ValsaRexException> callback) {
		// The adapter is passed twice to MappedResultCallback below, once in each of its two
		// callback slots.
		final ResultCallbackAdapter<AccountResult, ValsaRexException> successErrorCallback = new ResultCallbackAdapter<AccountResult, ValsaRexException>(
				callback);

		return new MappedResultCallback<AppUpdateInfo, AccountResultImpl, ValsaRexException>(successErrorCallback,
				obj -> toAccountResult(obj), successErrorCallback, IdentityConverter.getInstance());
	}

	/**
	 * Takes the registration flag as the authenticated value and element 0 of getItems5() as the
	 * AuthType, so that collection must hold at least one item whenever a result is mapped.
	 */
	private static AccountResultImpl toAccountResult(AppUpdateInfo result) {
		return new AccountResultImpl(result.isRegistered(), result.getItems5().get(0));
	}

	private static SuccessErrorCallback<AppUpdateInfo, ValsaRexException> wrapAsResultCallback(
			ResultListener<AppUpdateInfo, ValsaRexException> listener) {
		return new ResultForwarder<AppUpdateInfo, ValsaRexException>(listener);
	}

	public static AccountAction createAccountOperation(
			SuccessErrorCallback<? super AccountResult, ? super ValsaRexException> callback, HelloOperations operations) {
		AuthSession source = VasContext.getInstance().getLocalObjects();
		ResultListener<AppUpdateInfo, ValsaRexException> listener = createOperationCallback(callback);
		SuccessErrorCallback<AppUpdateInfo, ValsaRexException> resultCallback = wrapAsResultCallback(listener);

		// The returned VoidAction is not run here; AccountOperation keeps it and executes it only
		// when no usable local peer exists.
		VoidAction instance = operations.startSession(resultCallback, "AccountManagementFactory");

		return new AccountOperation(source, listener, instance);
	}

}
