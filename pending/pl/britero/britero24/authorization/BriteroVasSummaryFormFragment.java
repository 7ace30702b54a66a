/*
 * Summary form fragment that turns certification and login outcomes into an activity result. On
 * creation it subscribes listeners for CertificationResult and LoginResultEvent, and those
 * listeners reach the private finish methods through the static notify methods. Each finish method
 * builds a result Intent and passes it to resultHandler with RESULT_OK. Results from child
 * activities go first to the fragment registry and are then mapped to submit-closed,
 * submit-cancelled or closing the window.
 */
package pl.britero.britero24.authorization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.mobilebanking.britero.ui.authorization.BriteroSummaryFormFragment;

import pl.britero.britero24.system.BriteroKeyValidator;
import pl.britero.britero24.ui.login.login.action.LoginResult;

import unnamed.BasePresenter;
import unnamed.CertificationListenerFactory;
import unnamed.CertificationResult;
import unnamed.DynamicFormBlock;
import unnamed.LoginResultEvent;
import unnamed.LoginResultListenerFactory;
import unnamed.VasSummaryPresenter;
import unnamed.WindowFragmentHelper;

public class BriteroVasSummaryFormFragment extends BriteroSummaryFormFragment {

	@Inject
	private WindowFragmentHelper closeResultDispatcher;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The certification listener is subscribed on the window helper's bus, and the login
		// listener on this fragment's own bus.
		getWindowHelper().getEventBus().subscribe(CertificationResult.class).with(CertificationListenerFactory.create(this));
		getEventBus().subscribe(LoginResultEvent.class).with(LoginResultListenerFactory.create(this));
	}

	private void finishWithCertification(CertificationResult response, Boolean isCertificationSuccess) {
		Intent intent = new Intent();
		// The result code is RESULT_OK whether certification succeeded or not, so a receiver must
		// read this boolean extra to learn the outcome.
		intent.putExtra("CERTIFICATION_SUCCEDED", isCertificationSuccess);
		resultHandler.setResult(Activity.RESULT_OK, intent);
	}

	private void finishWithLoginResult(LoginResultEvent response, LoginResult resultCode) {
		Intent intent = new Intent();
		// A LoginResult other than OK, CANCELED or ABORTED leaves the tag at this initial value.
		String pelravexCloseResultTag = "";
		switch (resultCode) {
		case OK:
			pelravexCloseResultTag = "eu.pelravex.CloseResultOk";
			break;
		case CANCELED:
			pelravexCloseResultTag = "eu.pelravex.CloseResultCancel";
			break;
		case ABORTED:
			pelravexCloseResultTag = "eu.pelravex.CloseResultAbort";
			break;
		default:
			break;
		}
		intent.putExtra("eu.pelravex.CloseResult", pelravexCloseResultTag);
		// The raw LoginResult is also stored, under the key LoginAuthTypeActivity defines, so a
		// receiver gets the full code as well as the close tag.
		intent.putExtra(LoginAuthTypeActivity.EXTRA_LOGIN_AUTH_TYPE_RESULT, resultCode);
		resultHandler.setResult(Activity.RESULT_OK, intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The fragment registry sees the result before this fragment's own handling runs.
		getWindowHelper().getFragmentRegistry().dispatchActivityResult(requestCode, resultCode, data);

		// handleResult runs for every result code, before the switch below chooses a follow-up.
		handleResult(resultCode, data);
		switch (resultCode) {
		case Activity.RESULT_OK:
			onSubmitClosed();
			break;
		case Activity.RESULT_CANCELED:
			onSubmitCancelled();
			break;
		// Result code 900 closes the whole window with the reason Close_By_Child_Result.
		case 900:
			getCloseHandler().close(eActivity.eCloseReason.Close_By_Child_Result);
			break;
		default:
			// Codes not matched above fall through to the superclass handling.
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The key check runs with the current context before the superclass builds the view.
		BriteroKeyValidator.validate(getContext());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public boolean handleCancel() {
		boolean result = super.handleCancel();
		// The abort close result is dispatched whatever the superclass returned, and that return
		// value is still passed back to the caller.
		closeResultDispatcher.dispatchCloseResult("eu.pelravex.CloseResultAbort", getActivity());
		return result;
	}

	@Override
	protected BasePresenter createModel(Bundle arguments) {
		return new VasSummaryPresenter(arguments);
	}

	@Override
	public void authorizeByLogin(DynamicFormBlock dynamicForm) {
		// Login authorization posts an event that wraps the current authorization on the window
		// helper's bus.
		getWindowHelper().getEventBus().post(new LoginResultEvent(getAuthorization()));
	}

	/**
	 * This static bridge lets code outside the instance call the private finishWithCertification.
	 */
	public static void notifyCertificationResult(BriteroVasSummaryFormFragment fragment, CertificationResult response, Boolean isCertificationSuccess) {
		fragment.finishWithCertification(response, isCertificationSuccess);
	}

	public static void notifyLoginResult(BriteroVasSummaryFormFragment fragment, LoginResultEvent event, LoginResult resultCode) {
		fragment.finishWithLoginResult(event, resultCode);
	}
}
