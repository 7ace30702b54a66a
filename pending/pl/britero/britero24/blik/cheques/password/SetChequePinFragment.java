/*
 * Lets the user enter a four-digit cheque PIN twice, checks that both entries match, encrypts each
 * with a public key loaded from a custom data package, and submits them. onCreate builds a post
 * repository under the same tag as the injected dynamic repository and registers the step-result
 * handler. onActivityCreated then sets up the fields and button and requests the
 * "BlikSetChequePin" package, whose update fills publicKey. Confirming relies on that update
 * having already arrived, because the encryptor is built from publicKey. Focus moves to the second
 * field once the first is complete, and moves back when delete is pressed in an empty second
 * field.
 */
package pl.britero.britero24.blik.cheques.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.mobilebanking.common.maskpassword.MaskField;

import java.security.NoSuchAlgorithmException;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.BaseStepHandler;
import unnamed.DecimalValue;
import unnamed.PinEncryptor;
import unnamed.PinLengthWatcher;
import unnamed.PinRequest;
import unnamed.PostRepositoryFactory;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.ViewInjector;
import unnamed.StepResult;
import unnamed.StepResults.StepEvent;
import unnamed.ResourceStrings;
import unnamed.SecondPinWatcher;

public class SetChequePinFragment extends SimpleWindow {

    public static final String CHEQUE_PIN_PACKAGE = "BlikSetChequePin";
    public static final String PUBLIC_KEY_NAME = "PublicKey";
    public static final String CHEQUE_PIN_REPOSITORY_TAG = "SET_CHEQUE_PIN_REPOSITORY";
    /**
     * Holds the same string as CHEQUE_PIN_REPOSITORY_TAG, so either constant names the same
     * repository tag.
     */
    public static final String CHEQUE_PIN_REPOSITORY_TAG_COPY = "SET_CHEQUE_PIN_REPOSITORY";

    private static final String NOT_SAME_PASSWORD_KEY = "NOT_SAME_PASSWORD";


    @InjectView(R.id.pin_first)
    private MaskField firstPinField;

    @InjectView(R.id.pin_second)
    private MaskField secondPinField;

    @RepositoryInstance(tag = CHEQUE_PIN_REPOSITORY_TAG)
    private DynamicRepository dynamicRepository;

    private PostRepository postRepository;

    @InjectView(R.id.confirm_button)
    private Button confirmButton;

    /**
     * Stays null until onUpdate parses the key from the loaded package.
     */
    private DecimalValue publicKey;

    private int focusIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.inject(this, this);

        postRepository = PostRepositoryFactory.create(this, CHEQUE_PIN_REPOSITORY_TAG);
        postRepository.setListener(DialogProgressManager.getInstance(getActivity()));
        // Step results of type StepEvent are routed to a ChequePinResultListener created for this
        // window, which marks the window's result as OK.
        postRepository.forResult(StepEvent.class).addHandler(ChequePinResultListener.class, this);
        setTitle(ResourceStrings.get(R.string.SET_PIN_WINDOW_TITLE));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.set_blik_cheque_pin_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        setupPinFields();
        setupConfirmButton();

        // The package name selects the server data that carries the "PublicKey" entry read in
        // onUpdate.
        CustomDataRequest request = new CustomDataRequest(new CustomPackageParams(CHEQUE_PIN_PACKAGE));

        dynamicRepository.requestLoad(request, RepositoryLoadMode.DEFAULT);

        DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());
        dynamicRepository.setListener(progressManager);
        postRepository.setListener(progressManager);
    }

    @RepositoryUpdate(tag = CHEQUE_PIN_REPOSITORY_TAG)
    public void onUpdate(CustomDataPackage customDataPackage) {
        // Only the first row of the custom data table is read, and its "PublicKey" value is cast
        // to String before parsing.
        Dictionary packageDict = ((CustomData) customDataPackage.getCustomDataTable().first()).getData();
        try {
            publicKey = DecimalValue.parsePublicKey((String) packageDict.get(PUBLIC_KEY_NAME));
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so a key that cannot be parsed ends the
            // update callback with an IllegalStateException instead of leaving publicKey null.
            throw new IllegalStateException("Error parsing public key: ", e);
        }
    }

    private void setupConfirmButton() {
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    private void onConfirmClicked(View view) {
        // The plain text of the two fields is compared exactly, so "1234" against "1243" shows the
        // dialog and nothing is submitted.
        if (!firstPinField.getText().toString().equals(secondPinField.getText().toString())) {
            AlertDialogBuilder builder = new AlertDialogBuilder();
            builder.setTitle(R.string.INFORMATION_TITLE);
            builder.setMessage(ResourceStrings.get(R.string.PAGE_DYNAMIC_FORM_PASSWORDS_NOT_THE_SAME));
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.OK);
            // The dialog is registered under NOT_SAME_PASSWORD_KEY and cannot be cancelled, so
            // only its OK button closes it.
            getWindowHelper().getDialogHelper().show(NOT_SAME_PASSWORD_KEY, builder.build(), null);
        } else {
            PinRequest request = new PinRequest();
            // Needs publicKey, which exists only after onUpdate has run for the loaded package.
            PinEncryptor pinEncryptor = new PinEncryptor(publicKey);
            // Each entry is encrypted on its own, so the request carries two ciphertexts even
            // though the plain PINs are equal.
            request.setFirstPin(pinEncryptor.encrypt(firstPinField.getText().toString()));
            request.setSecondPin(pinEncryptor.encrypt(secondPinField.getText().toString()));
            postRepository.submit(request, RepositoryLoadMode.DEFAULT);
        }
    }

    private void setupPinFields() {
        // Both fields get the same four-entry mask and the same 4, 4 arguments that the length
        // watcher below also receives, which keeps the length settings consistent.
        boolean[] mask = {true, true, true, true};
        firstPinField.setValues(mask, 4, 4);
        secondPinField.setValues(mask, 4, 4);

        firstPinField.setInputType(InputType.TYPE_CLASS_NUMBER);
        secondPinField.setInputType(InputType.TYPE_CLASS_NUMBER);

        PinLengthWatcher pinLengthWatcher = new PinLengthWatcher(4, 4, firstPinField);
        // The watcher passes a completion flag, and focusSecondPin moves focus only when that flag
        // is true.
        pinLengthWatcher.setListener(this::focusSecondPin);
        firstPinField.addTextChangedListener(pinLengthWatcher);
        secondPinField.addTextChangedListener(new SecondPinWatcher(this));
        secondPinField.setOnKeyListener(this::onPinKey);
        // Posting with a 500 ms delay runs the focus and keyboard request on the UI thread after
        // onActivityCreated has returned.
        firstPinField.postDelayed(this::focusFirstPin, 500);
    }

    private void focusSecondPin(boolean complete) {
        if (complete) {
            // Making the view focusable first matters because requestFocus does nothing on a view
            // that cannot take focus.
            secondPinField.setFocusable(true);
            secondPinField.setFocusableInTouchMode(true);
            secondPinField.requestFocus();
        }
    }


    // Deleting in the empty second field moves focus back to the first field.
    private boolean onPinKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_DEL && focusIndex == 0 && secondPinField.getText().length() == 0) {
            // The second field's internal focus index is reset before focus leaves it.
            secondPinField.setFocusIndex(-1);

            firstPinField.setFocusable(true);
            firstPinField.setFocusableInTouchMode(true);
            firstPinField.requestFocus();
            // Returning true consumes the delete key, and false leaves every other key to normal
            // handling.
            handled = true;
        }
        return handled;
    }


    private void focusFirstPin() {
        firstPinField.setFocusable(true);
        firstPinField.setFocusableInTouchMode(true);
        firstPinField.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the soft keyboard without forcing it open.
        mgr.showSoftInput(firstPinField, InputMethodManager.SHOW_IMPLICIT);
    }



    /**
     * Instantiated through the class object registered in onCreate. handle casts every result to
     * StepEvent, which matches the StepEvent type it was registered for.
     */
    class ChequePinResultListener extends BaseStepHandler {
        private ChequePinResultListener() {
        }

        public void onChequePinSet(StepEvent stepEvent) {
            setResultCode(Activity.RESULT_OK);
        }

        @Override
        public void handle(StepResult result) {
            onChequePinSet((StepEvent)result);
        }
    }

    /**
     * Takes no arguments, because all the data the screen needs is loaded after it is created.
     */
    public static SetChequePinFragment newInstance() {
        return new SetChequePinFragment();
    }

}
