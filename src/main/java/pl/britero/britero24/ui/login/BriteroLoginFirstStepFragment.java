/*
 * Shows the user-id step of login. An input capped at eight characters enables the next button
 * through a text watcher. Submitting, by button or by the keyboard's done action, stores the id in
 * SessionData and returns result code 3 with the id under NIK_EXTRA_KEY. The first-login argument
 * decides whether the field is editable or locked and prefilled from the session. In demo
 * configuration the field is prefilled, and a fresh first login also shows an info dialog.
 * Factory-made listeners reach the private handlers through the static ...For methods.
 */
package pl.britero.britero24.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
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
import android.widget.TextView;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.dialog.AlertDialogFragment;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import eu.pelravex.utils.annotations.Parameter;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;
import eu.pelravex.android.finance.utils.ViewInjectingInjector;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.AppConfig;
import unnamed.EditorActionFactory;
import unnamed.FocusRunnableFactory;
import unnamed.InputHelper;
import unnamed.KeyboardHelper;
import unnamed.LoginClickFactory;
import unnamed.LoginFirstStepView;
import unnamed.PinTextWatcher;
import unnamed.ResourceStrings;
import unnamed.TextChangeFactory;

public class BriteroLoginFirstStepFragment extends BriteroSimpleWindow implements LoginFirstStepView {
    public static final String DEMO_INFO_TAG = "DEMO_INFO";
    private static final String ARG_AUTH_MESSAGE = "AUTH_LOGIN_TYPE_MESSAGE";
    public static final String ARG_FIRST_LOGIN = "IS_FIRST_LOGIN";
    /**
     * Maximum number of characters the length filter lets into the user id field.
     */
    private static final int PIN_LENGTH = 8;

    /**
     * Result code passed to setResult2 together with the id intent on every submit.
     */
    public static int RESULT_CODE = 3;
    public static String NIK_EXTRA_KEY = "NIK_TAG";

    @InjectView(R.id.login_next_step_button)
    private Button nextStepButton;

    @InjectView(R.id.login_user_id_input)
    private EditText userIdInput;

    @InjectView(R.id.login_user_id_label)
    private TextView userIdLabel;

    @InjectView(R.id.auth_login_type_message)
    private TextView authMessageView;

    private static final int MAX_USER_ID_LENGTH = 8;

    @Inject
    private AppConfig appConfig;

    /**
     * Defaults to true when no argument is present; both newInstance overloads always store a
     * value.
     */
    @Parameter(name = ARG_FIRST_LOGIN)
    private boolean isFirstLogin = true;

    @Parameter(name = ARG_AUTH_MESSAGE)
    private String authLoginTypeMessage;

    /**
     * Without a message argument, authLoginTypeMessage stays unset and the message view is hidden.
     */
    public static BriteroLoginFirstStepFragment newInstance(boolean isFirstLogin) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_FIRST_LOGIN, isFirstLogin);
        BriteroLoginFirstStepFragment f = new BriteroLoginFirstStepFragment();
        f.setArguments(bundle);
        return f;
    }

    public static BriteroLoginFirstStepFragment newInstance(boolean isFirstLogin, String authLoginTypeMessage) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_FIRST_LOGIN, isFirstLogin);
        bundle.putString(ARG_AUTH_MESSAGE, authLoginTypeMessage);
        BriteroLoginFirstStepFragment f = new BriteroLoginFirstStepFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewInjectingInjector injector = RoboGuiceUtils.getInjector();
        // View fields are injected only here, so every @InjectView field is used only after this
        // call.
        injector.injectViewMembers(this);

        nextStepButton.setOnClickListener(LoginClickFactory.create(this));
        setUpInputs();

        // The message is shown only when it is non-empty; null and "" both hide the view.
        if (!TextUtils.isEmpty(authLoginTypeMessage)) {
            authMessageView.setVisibility(View.VISIBLE);
            authMessageView.setText(authLoginTypeMessage);
        } else {
            authMessageView.setVisibility(View.GONE);
        }

        // On a repeat login the field is locked and shows the login held in SessionData, the same
        // field that submitLogin writes.
        if(!isFirstLogin){
            userIdInput.setEnabled(false);
            userIdInput.setFocusable(false);
            userIdInput.setText(SessionData.getInstance().getUserLogin());
        }
        else{
            userIdInput.setEnabled(true);
            userIdInput.setFocusable(true);
        }

        // savedInstanceState is null only on first creation, so the demo dialog is not shown again
        // after the fragment is recreated.
        if (appConfig.isDemo() && savedInstanceState == null && isFirstLogin) {
            AlertDialogFragment alertDialogFragment = new AlertDialogBuilder(ResourceStrings.get(R.string.INFORMATION_TITLE),
                    getString(R.string.LOGON_START_DEMO_FREE_PASSWORD))
                    .setPositiveButton(ResourceStrings.get(R.string.OK)).build();
            getWindowHelper().getDialogHelper().show(DEMO_INFO_TAG, alertDialogFragment, null);
        }
    }

    private void onNextClick(View view) {
        submitLogin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_first_step_fragment, null);
    }

    protected void submitLogin() {
        // The login is written to the session before the result is set, so it is already stored
        // when the result is handled.
        SessionData.getInstance().setUserLogin(userIdInput.getText().toString());
        setResult2(RESULT_CODE, buildResultIntent());
    }

    private Intent buildResultIntent() {
        Intent result = new Intent();
        result.putExtra(NIK_EXTRA_KEY, getUserId());
        return result;
    }

    private void setUpInputs() {
        userIdLabel.setVisibility(View.VISIBLE);
        userIdInput.setVisibility(View.VISIBLE);

        (new KeyboardHelper()).disableSoftInput(userIdInput);

        // The filter limits input to eight characters, and the button is disabled before the
        // watcher is attached so that it starts off disabled.
        InputHelper.addFilter(userIdInput, new InputFilter.LengthFilter(PIN_LENGTH));
        setNextEnabled(false);
        PinTextWatcher pinTextWatcher = new PinTextWatcher(8, 8);
        pinTextWatcher.setListener(TextChangeFactory.create(this));
        userIdInput.addTextChangedListener(pinTextWatcher);
        userIdInput.setOnEditorActionListener(EditorActionFactory.create(this));

        // The demo text is set after the watcher is attached, so the watcher reacts to it like
        // typed input.
        if (appConfig.isDemo()) {
            userIdInput.setText("12345678");
        }

        (new Handler()).post(FocusRunnableFactory.create(this));
    }

    private void setNextEnabled(boolean value) {
        nextStepButton.setEnabled(value);
    }


    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true without submitting for any action other than DONE, or when the button is
        // disabled. For example, IME_ACTION_NEXT only returns true. Only DONE with an enabled
        // button submits, and then false is returned.
        if (actionId != EditorInfo.IME_ACTION_DONE || !nextStepButton.isEnabled()){
            return true;
        }

        submitLogin();
        return false;
    }

    private void showKeyboard() {
        // Focus is requested first so that showSoftInput targets the focused field.
        userIdInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(userIdInput, 0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private boolean fillTestLogin(MenuItem menuItem) {
        ((EditText) userIdInput).setText("87654321");
        return false;
    }

    @Override
    public void clearUserId() {
        // Passing null empties the field.
        userIdInput.setText(null);
    }

    @Override
    public String getUserId() {
        return userIdInput.getText().toString();
    }

    @Override
    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    @Override
    public int getContentId() {
        return 0;
    }

    @Override
    public String getContentParameter() {
        return null;
    }

    /**
     * These static forwarders give factory-created listeners access to the private members they
     * call.
     */
    public static void showKeyboardFor(final BriteroLoginFirstStepFragment $this) {
        $this.showKeyboard();
    }

    public static void onNextClickFor(final BriteroLoginFirstStepFragment $this, View view) {
        $this.onNextClick(view);
    }

    public static void setNextEnabledFor(final BriteroLoginFirstStepFragment $this, boolean value) {
        $this.setNextEnabled(value);
    }

    public static boolean onEditorActionFor(final BriteroLoginFirstStepFragment $this, TextView v, int actionId, KeyEvent event) {
        return $this.onEditorAction(v, actionId, event);
    }
}
