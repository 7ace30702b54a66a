/*
 * Login activity that authorizes one Authorization passed in the intent. createIntent packs that
 * object and a first-login flag, and onCreate titles the window from it. The first step shows the
 * nick fragment. startLogin then posts an AUTH request that carries the login and the
 * authorization's object id. An ErrorEvent from that request reaches NextStepWindow, which shows
 * the second-step form. That form is built from data sets stored in SettingsRegistry under "LA"
 * and "AT". NextStepWindow also maps child result codes to finishing this activity.
 */
package pl.britero.britero24.authorization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.authentication.model.authorization.Authorization;
import com.dorrebex.modules.authentication.model.authorization.AuthorizationDataSet;
import com.dorrebex.modules.authentication.model.authorization.authlogin.AuthorizationLogin;
import com.dorrebex.modules.authentication.model.authorization.authlogin.AuthorizationLoginDataSet;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.login.BriteroLoginFirstStepFragment;
import pl.britero.britero24.ui.login.basewindow.BriteroLoginActivity;

import unnamed.BaseStepHandler;
import unnamed.LoginRequests;
import unnamed.NextStepListenerFactory;
import unnamed.PostRepositoryFactory;
import unnamed.RepositoryLoadMode;
import unnamed.ResultCallback;
import unnamed.ResultListener;
import unnamed.SecondStepInfo;
import unnamed.SecondStepInfoBuilder;
import unnamed.SettingsRegistry;
import unnamed.StepResult;
import unnamed.SuccessResult;
import unnamed.WindowModel;

public class LoginAuthTypeActivity extends BriteroLoginActivity {

	/**
	 * These extra keys are also used as keys in the additional-data dictionaries sent with the
	 * AUTH requests.
	 */
	public static final String EXTRA_AUTHORIZATION_OBJECT = "AUTHORIZATION_OBJECT";
	public static final String EXTRA_LOGIN = "LOGIN";
	public static final String EXTRA_PASSWORD = "PASSWORD";
	public static final String EXTRA_PIN = "PIN";
	public static final String EXTRA_LOGIN_AUTH_TYPE_RESULT = "LOGIN_AUTH_TYPE_RESULT";

	private static final String REPOSITORY_TAG = "LOGIN_FIRST_STEP_AUTH_TYPE_REPOSITORY";

	private PostRepository repository;

	/**
	 * The field is filled from the intent extra of the same name and kept in saved state. onCreate
	 * and startLogin dereference it, so the extra must be present.
	 */
	@Parameter(name = EXTRA_AUTHORIZATION_OBJECT)
	@SaveState(name = EXTRA_AUTHORIZATION_OBJECT)
	private Authorization authorization;

	public static Intent createIntent(Context context, Authorization authorization) {
		Intent intent = new Intent(context, LoginAuthTypeActivity.class);
		intent.putExtra(LoginAuthTypeActivity.EXTRA_AUTHORIZATION_OBJECT, authorization);
		// Intents built here always mark the login as a first login.
		intent.putExtra("IS_FIRST_LOGIN", true);
		return intent;
	}

	@Override
	public void onCreate(Bundle icicle){
		super.onCreate(icicle);
		// TextUtils.isEmpty covers both null and empty, so either case falls back to the summary
		// title resource.
		if (!TextUtils.isEmpty(authorization.getTitle())){
			setTitle(authorization.getTitle());
		} else {
			setTitle(R.string.SUMMARY_TITLE);
		}
	}

	@Override
	public String getSavedNick() {
		AuthorizationLoginDataSet model = (AuthorizationLoginDataSet) SettingsRegistry.getInstance().get("LA");
		// Returns the login of the first row of the "LA" data set, or null when nothing is stored
		// under that key.
		return model != null ? model.getAuthorizationLoginTable().first().getLogin() : null;
	}

	@Override
	public void initViews() {
		// The repository is only created here, so initViews must run before startLogin posts a
		// request.
		repository = PostRepositoryFactory.create(this, REPOSITORY_TAG);
		// ErrorEvent results from this repository are delivered to NextStepWindow, which opens the
		// second step.
		repository.getCache(LoginRequests.ErrorEvent.class).addCacheListener(NextStepWindow.class, this);
		DialogProgressManager progressManager = DialogProgressManager.getInstance(this);
		repository.setResultListener(progressManager);
	}

	@Override
	public void startLogin(String login, boolean doLogin) {
		Dictionary dictionary = new Dictionary();
		dictionary.put("LOGIN", login);

		AuthPostInfo postInfo = new AuthPostInfo();
		// The authorization's object id becomes p0 of the AUTH request, which ties the login to
		// this authorization. The login sits in p3 under "LOGIN", the same value as EXTRA_LOGIN.
		postInfo.setOperationId(authorization.getObjID());
		postInfo.setAdditionalData(dictionary);

		repository.requestLoad(postInfo, RepositoryLoadMode.DEFAULT);
	}

	@Override
	public void showSecondStep() {

		AuthorizationLoginDataSet model = (AuthorizationLoginDataSet) SettingsRegistry.getInstance().get("LA");
		SecondStepInfoBuilder infoBuilder = new SecondStepInfoBuilder();
		// The second step is prefilled with the login from the first row of the "LA" data set.
		SecondStepInfo info = infoBuilder.build(model.getAuthorizationLoginTable().first().getLogin(), true);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		replaceFragment(transaction, info);
		// commitNow applies the replacement at once, because replaceFragment itself only adds to
		// the transaction and never commits it.
		transaction.commitNow();
	}

	@Override
	public void replaceFragment(FragmentTransaction transaction, SecondStepInfo info) {
		// The second-step form gets the first Authorization of the "AT" data set, not this
		// activity's authorization field.
		Authorization vasAuthorization = ((AuthorizationDataSet) SettingsRegistry.getInstance().get("AT")).getAuthorizationTable().first();
		LoginSecondStepAuthTypeForm f = LoginSecondStepAuthTypeForm.newInstance(info, vasAuthorization);

		transaction.setCustomAnimations(R.anim.test_alpha, R.anim.test_alpha_out).replace(R.id.single_fragment, f, "LOGIN_PASSWORD");
		// The fragment is registered under the same "LOGIN_PASSWORD" tag it was added with, so
		// registry dispatch reaches passwordFragmentHandler.
		getWindowHelper().getFragmentRegistry().register("LOGIN_PASSWORD", helperFragment, f, passwordFragmentHandler);
	}

	/**
	 * Adds nik input fragment.
	 */
	@Override
	public void showFirstStep() {
		BriteroLoginFirstStepFragment f = BriteroLoginFirstStepFragment.newInstance(isFirstLogin, authorization.getMessage());

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.test_alpha, R.anim.test_alpha_out)
				.replace(R.id.single_fragment, f, "ENTER_NIK_FRAGMENT")
				.commitNow();

		// Registration happens after commitNow, so the fragment is already attached when the
		// registry entry exists.
		getWindowHelper().getFragmentRegistry().register("ENTER_NIK_FRAGMENT", helperFragment, f, nikFragmentHandler);
	}

	@Override
	public void checkStoredLogin() {
		// Instead of checking a stored login, this activity reports RESULT_CANCELED and closes.
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	/**
	 * Class to handle requests from first step of login.
	 */
	public class NextStepWindow extends BaseStepHandler {
		/**
		 * setUpNextStepWindow registers nextStepHandler in the window's fragment registry under
		 * this tag.
		 */
		public static final String NEXT_STEP_TAG = "LOGIN_NEXT_STEP";

		private ResultListener nextStepHandler = NextStepListenerFactory.create(this);

		private NextStepWindow() {}

		@Override
		public void onEventReceived(StepResult result) {
			// The cast expects an ErrorEvent, so any other StepResult throws ClassCastException.
			onNextStepRequested((LoginRequests.ErrorEvent) result);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onCreate(ResultCallback<SuccessResult> data, WindowModel model) {
			setUpNextStepWindow(data, (SimpleWindow) model);
		}

		@Override
		public void onCreate(ResultCallback<SuccessResult> data, Object m) {
			// Both onCreate overloads cast the model to SimpleWindow and share
			// setUpNextStepWindow.
			SimpleWindow model = (SimpleWindow) m;
			setUpNextStepWindow(data, model);
		}

		private void dispatchResult(int resultCode, Intent data) {
			handleResultCode(resultCode, data);
		}

		protected void handleResultCode(int resultCode, Intent data) {
			// RESULT_OK finishes the activity and returns a SuccessResult. RESULT_CANCELED
			// finishes it without returning a result. Code 2 returns a SuccessResult without
			// finishing. Codes 3 and 4 both set activity result 4 and finish. Any other code
			// throws.
			switch (resultCode) {
				case Activity.RESULT_OK:
					((SimpleWindow) getContext()).setResultCode(Activity.RESULT_OK);
					LoginAuthTypeActivity.this.finish();
					returnResult(new SuccessResult());
					break;
				case Activity.RESULT_CANCELED:
					((SimpleWindow) getContext()).setResultCode(Activity.RESULT_CANCELED);
					LoginAuthTypeActivity.this.finish();
					break;
				case 2:
					returnResult(new SuccessResult());
					break;
				case 3:
				case 4:
					LoginAuthTypeActivity.this.setResult(4);
					LoginAuthTypeActivity.this.finish();
					break;
				default:
					throw new IllegalStateException(String.format("Ilelgal Result Exception resultCode: %s, intent: %s", resultCode, data));
			}
		}

		public void setUpNextStepWindow(ResultCallback<SuccessResult> data, SimpleWindow model) {
			// The base setup must run first, because getContext is then cast to SimpleWindow to
			// reach its registry.
			super.onCreate(data, model);
			((SimpleWindow) getContext()).getWindowHelper().getFragmentRegistry().register(NEXT_STEP_TAG, nextStepHandler);
		}

		public void onNextStepRequested(LoginRequests.ErrorEvent error) {
			// Any ErrorEvent, whatever it holds, moves the activity to the second step.
			LoginAuthTypeActivity.this.showSecondStep();
		}

		/**
		 * This static bridge lets outside code reach the private dispatchResult.
		 */
		public static void dispatchResultTo(NextStepWindow object, int resultCode, Intent data) {
			object.dispatchResult(resultCode, data);
		}
	}
}
