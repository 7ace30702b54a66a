/*
 * Abstract second login-step screen that shows the user id, an optional security image, and either
 * a masked-password field (STANDARD) or a numeric PIN field (MOBILE). onActivityCreated injects
 * the views and calls initLoginData. It then reads a feature value from SettingsRegistry to decide
 * whether the method tabs appear and whether to start in MOBILE mode, runs initView, and finally
 * calls onLoginReady. Listener classes reach the private handlers through the static call*
 * bridges. Text watchers toggle the login button through callbacks, and both the button and the
 * keyboard "done" action end in submitLogin, which dispatches by currentLoginMode to the subclass.
 * setLoginMode keeps exactly one input visible and watched.
 */
package pl.britero.britero24.ui.login.basewindow;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrebex.modules.authentication.model.login.security.SecurityImage;
import com.dorrebex.modules.authentication.model.maskedpassword.MaskedPassword;
import com.dorrebex.modules.custom.model.AdditionalDataDataSet;
import com.google.inject.Inject;

import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.mobilebanking.common.maskpassword.MaskField;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.login.BriteroLoginMethodTabView;
import pl.britero.britero24.ui.login.login.LoginType;
import pl.britero.britero24.ui.login.login.model.AccessFormValues;

import roboguice.inject.InjectView;

import unnamed.AppConfig;
import unnamed.SettingsRegistry;
import unnamed.InputHelper;
import unnamed.PinTextWatcher;
import unnamed.MaskedPasswordWatcher;
import unnamed.MaskedPasswordUtils;
import unnamed.ResourceStrings;
import app.util.android.KeyboardUtils;
import unnamed.FocusPasswordRunnable;
import unnamed.LoginTypeTabListener;
import unnamed.PinChangeCallback;
import unnamed.PinEditorActionListener;
import unnamed.MaskChangeCallback;
import unnamed.MaskedEditorActionListener;
import unnamed.LoginClickListener;
import unnamed.FocusInputRunnable;
import unnamed.NikChangeTouchListener;
import unnamed.LoginManager;
import unnamed.SecondStepInfo;

public abstract class BriteroLoginSecondStepFragment extends BriteroSimpleWindow {

	/**
	 * PIN login is offered only when the feature value equals this string. The PIN length limits
	 * are 4 to 8 characters.
	 */
	private static final String mobileLoginValue = "1";
	private static final int passwordMinLength = 4;
	private static final int passwordMaxLength = 8;
	private static final String currentLoginModeKey = "CURRENT_LOGIN_MODE";
	public static final String availableLoginPinKey = "EMB_LOGIN_AvailableLoginPIN";

	@InjectView(R.id.login_user_id_input)
	private TextView userIdInput;

	@InjectView(R.id.login_user_password)
	private MaskField passwordInput;

	/**
	 * Supplies the user id, the nik-change block flag, the access form, the security image, the
	 * masked-password description and an optional encryptor. Every setup step in initView reads
	 * it.
	 */
	@Parameter(name = "LoginSecondStepInfo")
	private SecondStepInfo loginSecondStepInfo;

	@InjectView(R.id.login_login_button)
	private Button loginButton;

	@InjectView(R.id.captcha_image)
	private ImageView captchaImage;

	@InjectView(R.id.additional_description)
	public TextView additionalDescription;

	@InjectView(R.id.login_type_change)
	private BriteroLoginMethodTabView loginMethodTabs;

	@InjectView(R.id.login_user_pin)
	private EditText pinInput;
	/**
	 * Defaults to STANDARD and is saved across recreation. onActivityCreated overrides a restored
	 * value with MOBILE whenever PIN login is available.
	 */
	@SaveState(name = currentLoginModeKey)
	private LoginType currentLoginMode = LoginType.STANDARD;

	@Inject
	private AppConfig loginConfiguration;

	@Inject
	private LoginManager loginManager;

	/**
	 * passwordMask watches passwordInput and pinMask watches pinInput. Both are created during
	 * initView, and setLoginMode attaches one and detaches the other.
	 */
	private PinTextWatcher passwordMask;
	private PinTextWatcher pinMask;

	public static void callFocusPasswordField(BriteroLoginSecondStepFragment fragment, Bundle savedInstanceState) {
		fragment.focusPasswordField(savedInstanceState);
	}

	/**
	 * Like every focusInput call, this does nothing when the fragment is being restored.
	 */
	private void focusPasswordField(Bundle savedInstanceState) {
		focusInput(passwordInput, savedInstanceState);
	}

	public static void finishCancelled(BriteroLoginSecondStepFragment fragment) {
		fragment.finishWithCancel();
	}

	private void finishWithCancel() {
		// Result code 3 marks cancellation.
		finishWithResult(3);
	}

	@Override
	public int getTitleResId() {
		// This screen has no title, so it returns resource id 0 here and null text below.
		return 0;
	}

	@Override
	public String getTitleText() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(false);
		setupComponents();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the layout is not attached here.
		return inflater.inflate(R.layout.login_second_step_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// View fields are injected only at this point, so initLoginData and every later step can
		// use them, while onCreate's setupComponents runs before they exist.
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		initLoginData();
		// The PIN flag is read from the first row of the data set under availableLoginPinKey. If
		// the data set is missing, the value is null and the tabs are hidden.
		AdditionalDataDataSet featuresDataSet = (AdditionalDataDataSet) SettingsRegistry.getInstance().get("XD");
		String pinAvailable = featuresDataSet != null ? featuresDataSet.getAdditionalDataTable().first().getData().get(availableLoginPinKey) : null;
		if (mobileLoginValue.equals(pinAvailable)) {
			currentLoginMode = LoginType.MOBILE;
			setupLoginTabs();
		} else {
			loginMethodTabs.setVisibility(View.GONE);
		}
		// initView has to finish before onLoginReady, so subclasses see fully configured inputs
		// and the current mode already applied.
		initView(savedInstanceState);
		onLoginReady();
		getUserIdInput().setEnabled(true);
		// focus the masked password field once the view is shown
		getView().postDelayed(FocusPasswordRunnable.create(this, savedInstanceState), 500);
	}

	public abstract void initLoginData();

	public abstract void onLoginReady();

	/**
	 * Adds the MOBILE tab before the STANDARD tab and selects whichever mode is current. Tab
	 * changes go through LoginTypeTabListener to onLoginTypeSelected.
	 */
	private void setupLoginTabs() {
		loginMethodTabs.setup();
		loginMethodTabs.addLoginMethod(getString(R.string.LOGIN_PIN_MOBILE_LABEL), LoginType.MOBILE);
		loginMethodTabs.addLoginMethod(getString(R.string.LOGIN_PASSWORD_LABEL), LoginType.STANDARD);
		loginMethodTabs.setFocusable(false);
		loginMethodTabs.setCurrentLoginMethod(getCurrentLoginMode());

		loginMethodTabs.setOnTabChangedListener(LoginTypeTabListener.create(this));
	}

	public static void callOnLoginTypeSelected(BriteroLoginSecondStepFragment fragment, String tabId) {
		fragment.onLoginTypeSelected(tabId);
	}

	/**
	 * Tab id "0" selects MOBILE; any other id selects STANDARD.
	 */
	private void onLoginTypeSelected(String tabId) {
		loginMethodTabs.clearFocus();
		setLoginMode(tabId.equals("0") ? LoginType.MOBILE : LoginType.STANDARD);
	}

	/**
	 * Both watchers are created in setupPasswordField and setupMaskedPassword. Only after that
	 * does setLoginMode attach one of them, so moving the setLoginMode call earlier would attach
	 * watchers that do not exist yet.
	 */
	public void initView(Bundle savedInstanceState) {
		userIdInput.setText(loginSecondStepInfo.getUserId());

		setupUserIdEditing();
		setupCaptcha();
		setupPasswordField(savedInstanceState);
		setupMaskedPassword();
		setupLoginButton();

		setLoginMode(currentLoginMode);
	}

	public void setupUserIdEditing() {
		// Editable only when nik change is not blocked and a login is stored. In every other case
		// the change icon and touch listener are added.
		boolean isEditable = !loginSecondStepInfo.isNikChangeBlocked() && loginManager.isLoginStored();

		if (!isEditable) {
			userIdInput.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_nik_change), null);
			userIdInput.setOnTouchListener(new NikChangeTouchListener(this, userIdInput));
		}
	}

	private void setupCaptcha() {
		SecurityImage securityImage = loginSecondStepInfo.getSecurityImage();
		// The image appears only when the access form includes AuthenticationByImage and an image
		// object exists; otherwise the view is hidden.
		if (!loginSecondStepInfo.getAccessForm().contains(AccessFormValues.AuthenticationByImage) || securityImage == null) {
			captchaImage.setVisibility(View.GONE);
		} else {
			int imageRes = ResourceStrings.getImageResId(securityImage.getObjID());
			captchaImage.setImageResource(imageRes);
		}
	}

	private void setupPasswordField(Bundle savedInstanceState) {
		// PIN characters are masked and capped at 8 by the input filter, while pinMask watches for
		// 4 to 8 characters.
		pinInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
		InputHelper.applyFilter(pinInput, new InputFilter.LengthFilter(passwordMaxLength));
		pinMask = new PinTextWatcher(passwordMinLength, passwordMaxLength);
		pinMask.setCallback(PinChangeCallback.create(this));

		pinInput.setOnEditorActionListener(PinEditorActionListener.create(this));

		focusInput(pinInput, savedInstanceState);
	}

	private void focusInput(EditText input, Bundle savedInstanceState) {
		// Focus is posted to the next message-loop pass, and only on a fresh creation so that a
		// restored screen keeps its own focus.
		if (savedInstanceState == null) {
			new Handler().post(FocusInputRunnable.create(this, input));
		}
	}

	public static void callShowKeyboard(BriteroLoginSecondStepFragment fragment, EditText input) {
		fragment.showKeyboard(input);
	}

	private void showKeyboard(EditText input) {
		input.requestFocus();
		final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(input, 0);
	}

	public static void callEnableLoginButton(BriteroLoginSecondStepFragment fragment, boolean isEnabled) {
		fragment.enableLoginButton(isEnabled);
	}

	private void enableLoginButton(boolean isEnabled) {
		loginButton.setEnabled(isEnabled);
	}

	public static boolean callOnMaskedEditorAction(BriteroLoginSecondStepFragment fragment, TextView v, int actionId, KeyEvent event) {
		return fragment.onPinEditorAction(v, actionId, event);
	}

	private boolean onPinEditorAction(TextView v, int actionId, KeyEvent event) {
		// The "done" action submits only when the button is enabled and then returns false. Every
		// other case returns true.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (loginButton.isEnabled()) {
				submitLogin();
				return false;
			}
		}
		return true;
	}

	public static void callSetLoginButtonEnabled(BriteroLoginSecondStepFragment fragment, boolean isEnabled) {
		fragment.setLoginButtonEnabled(isEnabled);
	}

	private void setLoginButtonEnabled(boolean isEnabled) {
		loginButton.setEnabled(isEnabled);
	}

	private void setupMaskedPassword() {
		MaskedPassword password = loginSecondStepInfo.getMaskedPassword();
		password.getBitMask();
		// The mask value and template both come from the same MaskedPassword and are handed to the
		// field together with its max length.
		String passwordValue = MaskedPasswordUtils.getMaskedValue(password);
		String template = MaskedPasswordUtils.getMaskTemplate(password);

		passwordInput.setValues(passwordValue, template, password.getMaxLength());

		int minSignCount = password.getMinLength().intValue();
		int maxLength = password.getMaxLength().intValue();
		// For example, a minimum of 10 with a maximum of 8 starts the watcher at 8. If the minimum
		// does not exceed the maximum, the start comes from MaskedPasswordUtils.getStartPosition.
		// The watcher receives an end value of -1.
		int startCount = minSignCount > maxLength ? maxLength : MaskedPasswordUtils.getStartPosition(password);
		int endcount = -1;

		passwordMask = new MaskedPasswordWatcher(startCount, endcount, passwordInput);
		passwordMask.setCallback(MaskChangeCallback.create(this));

		passwordInput.addTextChangedListener(passwordMask);
		passwordInput.setOnEditorActionListener(MaskedEditorActionListener.create(this));
		// Debug mode pre-fills a fixed 40-character value and focuses the field.
		if (loginConfiguration.isDebugMode()) {
			passwordInput.setText("1234567890123456789012345678901234567890");
			passwordInput.requestFocus();
		}
	}

	public static boolean callOnPinEditorAction(BriteroLoginSecondStepFragment fragment, TextView v, int actionId, KeyEvent event) {
		// Forwards to onMaskedEditorAction, which is registered on passwordInput.
		return fragment.onMaskedEditorAction(v, actionId, event);
	}

	private boolean onMaskedEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (loginButton.isEnabled()) {
				submitLogin();
				return false;
			}
		}
		return true;
	}

	private void setupLoginButton() {
		// The button starts disabled and changes state only through the watcher callbacks.
		loginButton.setEnabled(false);
		loginButton.setOnClickListener(LoginClickListener.create(this));
	}

	public static void callOnLoginClick(BriteroLoginSecondStepFragment fragment, View v) {
		fragment.onLoginClick(v);
	}

	private void onLoginClick(View v) {
		submitLogin();
	}

	protected void submitLogin() {
		// The keyboard is hidden before dispatching. A mode outside MOBILE and STANDARD submits
		// nothing.
		hideKeyboard();
		switch (getCurrentLoginMode()) {
			case MOBILE:
				submitMobileLogin();
				break;
			case STANDARD:
				submitStandardLogin();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@SuppressWarnings("unused")
	private boolean onMenuClicked(MenuItem item) {
		handleDebugInput("Qwertyuiop1!");

		return false;
	}

	public void hideKeyboard() {
		KeyboardUtils.hideKeyboard(getActivity());
	}

	public abstract void setupComponents();

	public abstract void submitMobileLogin();

	public abstract void submitStandardLogin();

	@SuppressWarnings("unused")
	private void handleDebugInput(String pass) {
	}

	public LoginType getCurrentLoginMode() {
		return currentLoginMode;
	}

	public void setLoginMode(LoginType loginType) {
		// The mode is stored first, because the switch reads it back through getCurrentLoginMode.
		currentLoginMode = loginType;

		switch (getCurrentLoginMode()) {
			case MOBILE:
				pinInput.setVisibility(View.VISIBLE);
				// pinMask is attached while the PIN field is shown; passwordMask is removed below.
				pinInput.addTextChangedListener(pinMask);

				userIdInput.clearFocus();
				loginMethodTabs.clearFocus();

				pinInput.requestFocus();

				passwordInput.setVisibility(View.GONE);
				// In debug mode both fields get fixed sample values whichever mode is chosen.
				if (loginConfiguration.isDebugMode()) {
					pinInput.setText("12345");
					passwordInput.setText("12345678901");
				} else {
					// Clearing happens while passwordMask is still attached, so that watcher
					// receives the change before it is removed.
					passwordInput.setText("");
				}
				passwordInput.removeTextChangedListener(passwordMask);

				break;

			case STANDARD:
				userIdInput.clearFocus();
				loginMethodTabs.clearFocus();

				passwordInput.setVisibility(View.VISIBLE);
				passwordInput.addTextChangedListener(passwordMask);

				passwordInput.setFocusableInTouchMode(true);
				passwordInput.requestFocus();

				pinInput.setVisibility(View.GONE);
				if (loginConfiguration.isDebugMode()) {
					pinInput.setText("12345");
					passwordInput.setText("12345678901");
				} else {
					// Same ordering as the MOBILE branch: the PIN is cleared before pinMask is
					// detached.
					pinInput.setText("");
				}
				pinInput.removeTextChangedListener(pinMask);

				break;

		}
	}

	public TextView getUserIdInput() {
		return userIdInput;
	}

	public SecondStepInfo getLoginSecondStepInfo() {
		return loginSecondStepInfo;
	}

	public String getPinText() {
		return pinInput.getText().toString();
	}

	public String getPasswordText() {
		return passwordInput.getText().toString();
	}

	/**
	 * When an encryptor is present, returns its result for the step info's user id and the raw
	 * field text, and any failure from it is thrown on. Without an encryptor, the raw text is
	 * returned unchanged.
	 */
	public String getEnteredPassword() throws Exception {

		String encryptedPassword;

		if (getLoginSecondStepInfo().getEncryptor() != null) {
			String username = getLoginSecondStepInfo().getUserId();
			String passwordSign = passwordInput.getText().toString();
			encryptedPassword = getLoginSecondStepInfo().getEncryptor().encrypt(username, passwordSign);
		} else {
			encryptedPassword = passwordInput.getText().toString();
		}

		return encryptedPassword;
	}

	public String getUserId() {
		// Taken from the step info, not from the text shown in userIdInput.
		String enteredNik = getLoginSecondStepInfo().getUserId();
		return enteredNik;
	}
}
