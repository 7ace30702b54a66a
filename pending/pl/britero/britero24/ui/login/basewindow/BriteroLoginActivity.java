/*
 * Abstract login activity that, on a fresh start, chooses between the first login step and the
 * second one, using a nick supplied by the subclass and the login manager's stored-login flag.
 * onCreate sets the single-fragment layout. onPostCreate then registers three result handlers in
 * the window helper's fragment registry, calls initViews, and finally calls processLogin. The
 * login type and default nick survive recreation through saved state, and isFirstLogin arrives as
 * a parameter. Subclasses supply the step screens, the saved nick and the actual login start.
 */
package pl.britero.britero24.ui.login.basewindow;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleActivity;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.login.login.LoginType;

import unnamed.ClassicLoginHandlerFactory;
import unnamed.LoginManager;
import unnamed.NikFragmentHandler;
import unnamed.PasswordFragmentHandler;
import unnamed.ResultListener;
import unnamed.SecondStepInfo;

public abstract class BriteroLoginActivity extends SimpleActivity {

	/**
	 * Of these keys, the classic, enter-nik and password keys name the handlers registered in
	 * onPostCreate, the next two name saved-state entries, and isFirstLoginKey names the incoming
	 * parameter.
	 */
	private static final String classicLoginKey = "CLASSIC_LOGIN";
	private static final String currentLoginTypeKey = "CURRENT_LOGIN_TYPE";
	private static final String defaultNickKey = "DEFAULT_NICK";
	protected static final String loginPasswordKey = "LOGIN_PASSWORD";
	public static final String isFirstLoginKey = "IS_FIRST_LOGIN";
	public static final String enterNikFragmentKey = "ENTER_NIK_FRAGMENT";
	public static final String embLoginUserLoginKey = "EMB_LOGIN_UserLogin";
	public static final String certificationSuccededKey = "CERTIFICATION_SUCCEDED";

	/**
	 * Starts as MOBILE unless a saved value is restored.
	 */
	@SaveState(name = currentLoginTypeKey)
	private LoginType currentLoginType = LoginType.MOBILE;
	@SaveState(name = defaultNickKey)
	public String defaultNick;

	@Parameter(name = isFirstLoginKey)
	public boolean isFirstLogin;

	/**
	 * Handlers are built during field initialization with this activity, before onCreate runs, and
	 * are registered only later in onPostCreate.
	 */
	private ResultListener classicLoginHandler = ClassicLoginHandlerFactory.create(this);
	public ResultListener nikFragmentHandler = new NikFragmentHandler(this);
	public ResultListener passwordFragmentHandler = new PasswordFragmentHandler(this);

	@Inject
	public LoginManager loginManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation with isFirstLogin set, the stored flag is forced on here, because
		// processLogin does nothing when a saved state exists.
		if (savedInstanceState != null & isFirstLogin) {
			loginManager.setLoginStored(true);
		}
		setContentView(R.layout.single_fragment);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Registration comes before initViews and processLogin, so the handlers are in place
		// before any step is shown.
		getWindowHelper().getFragmentRegistry().register(classicLoginKey, classicLoginHandler);
		getWindowHelper().getFragmentRegistry().register(enterNikFragmentKey, nikFragmentHandler);
		getWindowHelper().getFragmentRegistry().register(loginPasswordKey, passwordFragmentHandler);

		initViews();
		processLogin(savedInstanceState);
	}

	/**
	 * Uses the restored defaultNick when the stored flag is set; otherwise the flow falls back to
	 * the first step.
	 */
	public void checkStoredLogin() {
		if (loginManager.isLoginStored()) {
			startLogin(defaultNick, isFirstLogin);
		} else {
			showFirstStep();
		}
	}

	/**
	 * Only a fresh start is handled. For example, a saved nick "abc" with the stored flag off but
	 * isFirstLogin true sets the flag, copies "abc" into defaultNick and shows the second step. An
	 * empty or null nick always clears the flag and shows the first step.
	 */
	public void processLogin(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			String nick = getSavedNick();

			if (TextUtils.isEmpty(nick)) {
				loginManager.setLoginStored(false);

				showFirstStep();
			} else {
				if (loginManager.isLoginStored() || isFirstLogin) {
					loginManager.setLoginStored(true);

					defaultNick = nick;

					showSecondStep();
				} else {
					loginManager.setLoginStored(false);

					showFirstStep();
				}
			}
		}
	}

	public abstract void replaceFragment(FragmentTransaction tran, SecondStepInfo model);

	public abstract void showFirstStep();

	public abstract void showSecondStep();

	public abstract void initViews();

	public abstract String getSavedNick();

	public abstract void startLogin(String defaultNick, boolean isFirstLogin);

	/**
	 * Static bridge that gives other classes access to the private finish method.
	 */
	public static void finishLoginActivity(BriteroLoginActivity activity, int resultCode, Intent data) {
		activity.finishWithResult(resultCode, data);
	}

	private void finishWithResult(int resultCode, Intent data) {
		setResult(resultCode);
		finish();
	}
}
