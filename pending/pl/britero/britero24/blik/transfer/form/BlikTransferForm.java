/*
 * A form window for a BLIK phone-number transfer: it builds the input fields, loads prefill data
 * and the account list through a repository tagged BLIK_TRANSFER_TAG, and posts a
 * BlikTransferPostPerform once validation passes. onCreate injects dependencies and subscribes to
 * dialog and permission results. onCreateView creates the views, and onActivityCreated then either
 * shows a registration dialog or requests data, and binds validation. Repository results arrive in
 * update, which fills the fields and the account spinner. The confirm button runs submitIfValid,
 * which hands the post to the performer built in onStart.
 */
package pl.britero.britero24.blik.transfer.form;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LabeledInput;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.accounts.model.list.AccountPackage;
import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;
import com.dorrebex.modules.common.model.appsettings.ChannelSettingsDataSet;
import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;
import com.dorrebex.modules.custom.model.temporary.TemporaryData;
import com.dorrebex.modules.custom.model.temporary.TemporaryDataDataSet;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.android.finance.forms.items.LabeledEditDate;
import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.android.finance.forms.validation.annotations.NotEmpty;
import eu.pelravex.android.finance.forms.validation.annotations.PositiveNumberValue;
import eu.pelravex.android.finance.forms.validation.message.Message;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.mobilebanking.britero.registration.RegistrationResult;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import eu.pelravex.mobilebanking.logic.ObjectType;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.blik.transfer.form.communication.BlikTransferPostPerform;
import pl.britero.britero24.blik.transfer.form.help.BlikTransferHelpActivity;

import unnamed.AppInfo;
import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.SettingsRegistry;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import blik.phonetransfer.form.FormValidator;
import unnamed.ValidatorBinder;
import unnamed.InputValidator;
import unnamed.MaxAmountRule;
import unnamed.AmountRangeValidator;
import unnamed.ValidationContext;
import unnamed.Performer;
import unnamed.PostRepositoryFactory;
import unnamed.ViewInjector;
import unnamed.LoginRequests;
import eu.pelravex.vas.standalone.parking.AmountFormatter;
import app.permissions2.PermissionResult;
import unnamed.PermissionUtils;
import unnamed.ResultListener;
import app.accountoptions.AccountItem;
import unnamed.ResourceUtils;
import unnamed.RegistrationDialog;
import unnamed.AmountTextWatcher;
import unnamed.BlikInputValidator;
import unnamed.AccountFormatter;
import unnamed.CurrencyCode;
import unnamed.ResourceStrings;
import unnamed.AccountNumberList;
import unnamed.AmountLimits;
import unnamed.AccountSpinnerAdapter;
import unnamed.AccountSelectListener;
import unnamed.RecipientPhoneHelper;
import unnamed.ResponseHandler;
import unnamed.RepositoryHandler;
import unnamed.RepositoryHandlerH;
import app.history.details2.TransferData;
import unnamed.DialogResult2;
import unnamed.DialogCodes;
import unnamed.TemporaryTransfer;
import unnamed.ConfirmDialogFragment;

public class BlikTransferForm extends SimpleWindow {

    /**
     * BLIK_TRANSFER_TAG names the repository instance, the update method and the post performer,
     * so data loaded and data posted share one tagged channel.
     */
    public static final String BLIK_TRANSFER_INFO_TAG = "BlikTransferInfo";
    public static final String BLIK_TRANSFER_TAG = "BlikTransfer";
    public static final String OBJECT_ID_KEY = "OBJECT_ID";
    public static final String ACCOUNT_CONTEXT_KEY = "ACCOUNT_CONTEXT";
    public static final String PERMISSION_GRANTED_KEY = "PERMISSION_GRANTED";
    public static final String BLIK_TRANSFER_CONTACT_PERMISSION_KEY = "BLIK_TRANSFER_CONTACT_PERMISSION";
    public static final String CONTACTS_PERMANENTLY_BLOCKED_DIALOG_TAG = "CONTACTS_PERMANENTLY_BLOCKED_DIALOG";
    public static final String READ_CONTACTS_PERMISSION = "android.permission.READ_CONTACTS";

    /**
     * These three keys name the entries of the Dictionary that requestCustomData attaches to the
     * data request.
     */
    private static final String SOURCE_OBJECT_KEY = "SourceObject";
    private static final String SOURCE_OBJECT_TYPE_KEY = "SourceObjectType";
    private static final String COPIED_OPERATION_KEY = "CopiedOperation";
    private static final String NOT_EMPTY_TAG = "NOT_EMPTY_TAG";
    private static final String POSITIVE_VALUE_TAG = "POSITIVE_VALUE_TAG";
    private static final String HELP_TAG = "HELP_TAG";
    /**
     * Bundle key under which the raw amount text is saved and later restored.
     */
    private static final String AMOUNT_TAG = "AMOUNT_TAG";
    /**
     * Built in onCreate with only the contacts read permission, and passed to the permission
     * request in onActivityCreated.
     */
    private ArrayList<String> contactPermissions;
    private Button confirmButton;
    private ImageView selectRecipientButton;
    private Spinner accountSpinner;
    private AccountSpinnerAdapter accountAdapter;
    /**
     * Left null when the settings registry holds no channel settings, in which case no
     * maximum-amount check is added.
     */
    private AmountRangeValidator maxAmountValidator;
    private RecipientPhoneHelper recipientPhoneHelper;
    /**
     * Filled from the arguments set in newInstance and kept across state saves; when not empty it
     * is sent under COPIED_OPERATION_KEY.
     */
    @Parameter(name = OBJECT_ID_KEY)
    @SaveState(name = OBJECT_ID_KEY)
    @Nullable
    private String objectId;
    /**
     * When not empty it is sent as the source object, with the type set to ObjectType.ACCOUNT.
     */
    @Parameter(name = ACCOUNT_CONTEXT_KEY)
    @SaveState(name = ACCOUNT_CONTEXT_KEY)
    @Nullable
    private String accountContext;
    /**
     * Written by the permission callback and read by updateSelectRecipientButton.
     */
    @SaveState(name = PERMISSION_GRANTED_KEY)
    private boolean isPermissionGranted;
    /**
     * Saved so the help activity is not opened a second time when update runs again or the window
     * is recreated.
     */
    @SaveState(name = HELP_TAG)
    private Boolean helpShown = Boolean.valueOf(false);
    /**
     * Repository bound by tag; its loaded packages are delivered to update.
     */
    @RepositoryInstance(tag = BLIK_TRANSFER_TAG)
    private DynamicRepository dynamicRepository;
    /**
     * Set by loadTemporaryData and read by onDialogResult to decide whether a non-OK result needs
     * a confirmation dialog.
     */
    private TemporaryTransfer temporaryTransfer;
    private ResultListener resultListener;
    /**
     * Rebuilt on every onStart; performTransfer posts through it.
     */
    private Performer<Void, BlikTransferPostPerform> performer;
    @Inject
    private AppInfo dataProvider;
    @Inject
    private FormValidator validator;
    @Inject
    private AmountFormatter amountFormatter;
    /**
     * Validation runs by order: the phone emptiness check (0), then amount emptiness (1), then
     * amount positivity (2). The name, subject and date fields have no annotations.
     */
    @NotEmpty(order = 0, messageMethodTag = NOT_EMPTY_TAG)
    private LabeledEditText recipientPhone;
    private LabeledEditText receiverNameInput;
    @NotEmpty(order = 1, messageMethodTag = NOT_EMPTY_TAG)
    @PositiveNumberValue(order = 2, messageMethodTag = POSITIVE_VALUE_TAG)
    private LabeledAmount amountInput;
    private LabeledEditText subjectInput;
    private LabeledEditDate dateInput;

    /**
     * Static access to a private adapter; the caller must pass the instance whose adapter it
     * needs.
     */
    public static AccountSpinnerAdapter getAccountAdapter(BlikTransferForm anInstance) {
        return anInstance.accountAdapter;
    }

    public static BlikTransferForm newInstance(String objectID, String accountContext) {
        Bundle arguments = new Bundle();
        arguments.putString(OBJECT_ID_KEY, objectID);
        arguments.putString(ACCOUNT_CONTEXT_KEY, accountContext);

        BlikTransferForm fragment = new BlikTransferForm();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedState) {
        setDialogHost(DialogProgressManager.getInstance(getActivity()));
        super.onCreate(savedState);
        setTitle(ResourceStrings.getString(R.string.BLIK_MOBILE_TRANSFER_TITLE));
        // Must run before the next statement, because it fills the @Inject fields, validator
        // included.
        ViewInjector.inject(this, this);
        // Every LabeledAmount gets its InputValidator from createValidator, which wraps the dialog
        // presenter in a BlikInputValidator.
        validator
                .registerFactory(LabeledAmount.class, this::createValidator);

        getFragmentRegistry().channel(RegistrationDialog.class).subscribe(this::onRegistrationResult);
        getWindowHelper().getDialogController().forResult(DialogResult2.class).subscribe(this::onDialogResult);
        // Registered under the same key used by requestPermissions in onActivityCreated, so the
        // grant result comes back to onContactsPermissionResult.
        getWindowHelper().getPermissionManager().registerListener(BLIK_TRANSFER_CONTACT_PERMISSION_KEY,
                this::onContactsPermissionResult);
        contactPermissions = new ArrayList<String>();
        contactPermissions.add(READ_CONTACTS_PERMISSION);
    }

    private InputValidator createValidator(LabeledInput input) {
        return new BlikInputValidator(getWindowHelper().getDialogPresenter());
    }

    /**
     * A completed registration leads to the same data request as a trusted session; any other
     * outcome sets RESULT_OK as the window result and loads no data.
     */
    private void onRegistrationResult(RegistrationDialog dialog,
            RegistrationResult result) {
        if (result == RegistrationResult.REGISTERED) {
            requestCustomData();
        } else {
            setResultCode(Activity.RESULT_OK);
        }
    }

    /**
     * There are three outcomes: a non-OK code for a transfer that requires confirmation opens a
     * ConfirmDialogFragment (answered in onConfirmResult); OK sets RESULT_OK; any other code
     * becomes the result as given. For example, a non-OK code with requiresConfirmation false is
     * passed straight through. The temporaryTransfer read here is the one loadTemporaryData built
     * for the DialogResult2 it showed.
     */
    private void onDialogResult(DialogResult2 dialog, Integer code) {
        boolean isTemporaryTransfer;

        isTemporaryTransfer = temporaryTransfer.requiresConfirmation();

        if (!code.equals(DialogCodes.OK) & isTemporaryTransfer) {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            getWindowHelper().getDialogController().show(fragment);
        }

        else if (code.equals(DialogCodes.OK)) {
            setResultCode(Activity.RESULT_OK);
        } else {
            setResultCode(code);
        }
    }

    /**
     * Stores the grant and refreshes the recipient button. If the system reports the permission as
     * permanently blocked, it also shows a non-cancelable information dialog with a single OK
     * button.
     */
    private void onContactsPermissionResult(String permission,
            PermissionResult permissionResult) {
        this.isPermissionGranted = permissionResult.isGranted();
        updateSelectRecipientButton();
        if (PermissionUtils.isPermanentlyBlocked(getActivity(), READ_CONTACTS_PERMISSION)) {
            AlertDialogBuilder permanentlyBlockedDialogBuilder = new AlertDialogBuilder();
            permanentlyBlockedDialogBuilder
                    .setMessage(R.string.CONTACTS_PERMISSION);
            permanentlyBlockedDialogBuilder.setPositiveButton(R.string.OK);
            permanentlyBlockedDialogBuilder.setCancelable(false);
            permanentlyBlockedDialogBuilder.setTitle(R.string.INFORMATION_TITLE);
            getWindowHelper().getDialogPresenter().showDialog(CONTACTS_PERMANENTLY_BLOCKED_DIALOG_TAG,
                    permanentlyBlockedDialogBuilder.build(), null);
        }
    }

    /**
     * Each start creates a new performer and maps the three login request events to their handler
     * classes. It also subscribes to confirmation dialog results.
     */
    @Override
    public void onStart() {
        super.onStart();
        performer = PostRepositoryFactory.create(
                this, BLIK_TRANSFER_TAG);
        performer
                .forEvent(LoginRequests.StepEvent.class).withTarget(this).handledBy(
                RepositoryHandler.class);
        performer
                .forEvent(LoginRequests.ErrorEvent.class).withTarget(this).handledBy(
                ResponseHandler.class);
        performer.forEvent(LoginRequests.AuthRequestEvent.class).withTarget(
                this).handledBy(RepositoryHandlerH.class);
        getWindowHelper().getDialogController().forResult(
                ConfirmDialogFragment.class).subscribe(this::onConfirmResult);
    }

    /**
     * The confirmation dialog's code becomes the window result unchanged.
     */
    private void onConfirmResult(ConfirmDialogFragment dialog,
            Integer code) {
        setResultCode(code);
    }

    /**
     * By this point onCreateView has created the fields, so validation binding, the amount limit
     * and the text watcher can use amountInput. The data request waits for registration when the
     * session is not trusted.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!SessionData.getInstance().isTrusted()) {
            RegistrationDialog registrationDialog = new RegistrationDialog();
            getWindowHelper().getDialogController().show(registrationDialog);
        } else {
            requestCustomData();
        }
        ValidatorBinder.bind(validator, this);

        // Runs after ValidatorBinder.bind, adding the maximum-amount check on top of the
        // annotation rules.
        setupAmountLimit();
        EditText inputAmount = amountInput.getInputView().getAmountEditText();
        amountInput.getInputView().setNumberTextWatcher(
                new AmountTextWatcher(inputAmount));

        getWindowHelper().getPermissionManager().requestPermissions(contactPermissions,
                BLIK_TRANSFER_CONTACT_PERMISSION_KEY);
    }

    /**
     * Builds the request parameters from the optional ids. For example, with objectId "123" and no
     * accountContext, the dictionary holds only CopiedOperation and is added. When both are empty
     * the bundle is empty, so the params are sent with no dictionary.
     */
    private void requestCustomData() {
        CustomPackageParams params = new CustomPackageParams(
                BLIK_TRANSFER_TAG);
        Dictionary dictionary = new Dictionary();

        if (!TextUtils.isEmpty(objectId)) {
            dictionary.put(COPIED_OPERATION_KEY, objectId);
        }

        if (!TextUtils.isEmpty(accountContext)) {
            dictionary.put(SOURCE_OBJECT_KEY, accountContext);
            dictionary.put(SOURCE_OBJECT_TYPE_KEY, ObjectType.ACCOUNT);
        }

        if (!dictionary.toBundle().isEmpty()) {
            params.add(dictionary);
        }

        // Results of this load arrive in update through the BLIK_TRANSFER_TAG repository binding.
        dynamicRepository.load(new CustomDataRequest(
                params, new CurrencyCode("AA")), RepositoryLoadMode.DEFAULT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent; the root view is returned for the framework to attach.
        View rootView = inflater.inflate(
                R.layout.blik_transfer_main_form_layout, null);

        accountSpinner = (Spinner) rootView
                .findViewById(R.id.account_spinner);
        accountAdapter = new AccountSpinnerAdapter(getActivity(),
                accountSpinner, inflater);

        accountSpinner.setAdapter(accountAdapter);
        accountSpinner
                .setOnItemSelectedListener(new AccountSelectListener(
                        this));

        // The hint stays visible until populateAccounts finds the source account and hides it.
        accountAdapter.setHintVisible(true);
        accountAdapter
                .setHint(ResourceUtils
                        .getString(R.string.PAGE_PRINTED_STATEMENT_DATE_FROM_CHOOSE_ACCOUNT));

        selectRecipientButton = (ImageView) rootView
                .findViewById(R.id.select_recipient);

        TextView selectAccountLabel = (TextView) rootView
                .findViewById(R.id.select_account_label);
        selectAccountLabel.setText(ResourceUtils.getString(
                R.string.BLIK_TRANSFER_FROM_ACCOUNT_LABEL).toUpperCase());

        recipientPhone = (LabeledEditText) rootView
                .findViewById(R.id.recipient_phone);
        recipientPhone.setLabel(ResourceUtils.getString(
                R.string.BLIK_TRANSFER_ON_PHONE_NUMBER_LABEL)
                .toUpperCase());
        // The phone field accepts digits only.
        recipientPhone.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
        // The helper is given the phone field; refreshRecipientPhone delegates the contact pick to
        // it.
        recipientPhoneHelper = new RecipientPhoneHelper(
                getWindowHelper(), recipientPhone);

        receiverNameInput = (LabeledEditText) rootView
                .findViewById(R.id.reciver_name);
        receiverNameInput.setLabel(ResourceUtils.getString(
                R.string.BLIK_TRANSFER_RECEIVER_NAME)
                .toUpperCase());

        amountInput = (LabeledAmount) rootView
                .findViewById(R.id.amount);
        amountInput.setLabel(ResourceUtils.getString(
                R.string.BLIK_TRANSFER_AMOUNT_LABEL).toUpperCase());

        subjectInput = (LabeledEditText) rootView
                .findViewById(R.id.subject);
        subjectInput.setLabel(ResourceUtils.getString(
                R.string.BLIK_TRANSFER_TITLE_LABEL).toUpperCase());

        // The execution date is set to the current date and the field is disabled, so the user
        // cannot change it.
        dateInput = (LabeledEditDate) rootView.findViewById(R.id.date);
        dateInput.setLabel(ResourceUtils
                .getString(R.string.BLIK_TRANSFER_EXECUTION_DATE_LABEL).toUpperCase());
        dateInput.getInputView().setDate(new Date());
        dateInput.getInputView().setEnabled(false);
        dateInput.getInputView().setTextColor(Color.BLACK);

        confirmButton = (Button) rootView
                .findViewById(R.id.confirm_button);
        // Clicks go through validation before any post is built.
        confirmButton.setOnClickListener(this::submitIfValid);

        return rootView;
    }

    /**
     * validate covers the annotation rules, the factory-made BlikInputValidator and, if present,
     * the maximum-amount validator; the transfer is posted only when it returns true.
     */
    private void submitIfValid(View view) {
        if (validator.validate()) {
            performTransfer();
        }
    }

    /**
     * A click listener is attached only when the permission is granted and the contacts provider
     * returns at least one phone row. In every other case, for example a grant with zero phones,
     * the button gets the inactive background.
     */
    private void updateSelectRecipientButton() {
        if (isPermissionGranted) {
            Cursor phones = getContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
                    null);
            int phonesCount = phones.getCount();
            if (phonesCount != 0) {
                selectRecipientButton
                        .setOnClickListener(this::refreshRecipientPhone);
            } else {
                selectRecipientButton
                        .setBackgroundResource(R.drawable.id_add_recipient_unactive);
            }
        } else {
            selectRecipientButton
                    .setBackgroundResource(R.drawable.id_add_recipient_unactive);
        }
    }

    private void refreshRecipientPhone(View view) {
        recipientPhoneHelper.selectContact();
    }

    /**
     * Copies each non-null field value into the post object, converting the amount to a double.
     * The account id comes from the spinner's selected position.
     */
    private void performTransfer() {
        BlikTransferPostPerform perform = new BlikTransferPostPerform(
                BlikTransferForm.BLIK_TRANSFER_TAG);
        if (amountInput.getValue() != null) {
            perform.setAmount(amountInput.getValue().doubleValue());
        }
        if (receiverNameInput.getValue() != null) {
            perform.setReceiverName(receiverNameInput.getValue().toString());
        }
        if (recipientPhone.getValue() != null) {
            perform.setPhoneNumber(recipientPhone.getValue().toString());
        }
        if (subjectInput.getValue() != null) {
            perform.setTitle(subjectInput.getValue().toString());
        }

        perform.setAccountId(accountAdapter.getItem(
                accountSpinner.getSelectedItemPosition()).getValue().getObjID());

        // Responses are routed as events to the handlers mapped in onStart.
        performer.execute(perform, RepositoryLoadMode.DEFAULT);
    }

    /**
     * Called by the repository with both packages. The custom data is checked first and fields are
     * filled from it; the account package and availableAccounts are checked only afterwards, so a
     * missing account package throws after the fields are already filled.
     */
    @RepositoryUpdate(tag = BLIK_TRANSFER_TAG)
    public void update(CustomDataPackage customDataPackage,
            AccountPackage accountPackage) {

        if (customDataPackage == null) {
            throw new IllegalStateException("no required XP package");
        }

        // Only the first row of the custom data table is used; it is parsed into TransferData.
        CustomData item = customDataPackage.getCustomDataTable().get(0);
        TransferData data = new TransferData(item.getData());

        recipientPhone.getInputView().setText(data.getPhoneNumber());
        receiverNameInput.getInputView().setText(data.getReceiverName());
        // The amount is written only when positive, formatted through AmountFormatter with two
        // decimal places; a zero amount leaves the field as it was.
        if (data.getAmount() > 0) {
            amountInput.getInputView().getAmountEditText()
                    .setText(amountFormatter.format(new BigDecimal(data.getAmount()), 2));
        }
        subjectInput.getInputView().setText(data.getTitle());

        // The help screen opens at most once, because helpShown is set before the launch.
        if (data.shouldShowHelp() && !helpShown) {
            helpShown = true;
            Intent helpIntent = new Intent(getActivity(),
                    BlikTransferHelpActivity.class);
            getWindowHelper().getActivityLauncher().startActivity(BLIK_TRANSFER_INFO_TAG, helpIntent, null);
        }

        if (accountPackage == null) {
            throw new IllegalStateException("no required Account package");
        }

        String availableAccounts = data.getAvailableAccounts();
        if (availableAccounts == null) {
            throw new IllegalStateException(
                    "no required availableAccounts key");
        }

        populateAccounts(accountPackage, data.getSourceAccount(), availableAccounts);
    }

    /**
     * Adds to the adapter only accounts whose ObjID is in the available list, and counts index
     * only for added accounts, so selected is an adapter position. Example: table [A, B, C],
     * available [A, C], source C gives the adapter [A, C] with selected = 1. If the source is not
     * found but the table is non-empty, position 0 is selected and the hint stays visible.
     */
    private void populateAccounts(AccountPackage accountPackage,
            String sourceAccount, String availableAccounts) {
        List<String> availableAccountsList = new AccountNumberList(
                availableAccounts).toList();

        int index = 0;
        int selected = -1;

        for (Account account : accountPackage.getAccountTable()) {
            if (availableAccountsList.contains(account.getObjID())) {
                if (account.getObjID().equals(sourceAccount)) {
                    selected = index;
                }
                index++;

                String formattedValue = AccountFormatter.getInstance().format(account);
                accountAdapter.add(new AccountItem<Account>(
                        formattedValue, account));
            }
        }

        if (selected != -1) {
            accountSpinner.setSelection(selected);
            accountAdapter.setHintVisible(false);
        } else if (!accountPackage.getAccountTable().isEmpty()) {
            accountSpinner.setSelection(0);
        }

        accountAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the temporary data set from the settings registry, builds a TemporaryTransfer from its
     * first row and shows it in a DialogResult2. It then removes the registry entry so the same
     * data is not shown again. The dialog's answer comes back in onDialogResult.
     */
    public void loadTemporaryData() {
        TemporaryDataDataSet set = (TemporaryDataDataSet) SettingsRegistry
                .getInstance().get("XT");
        if (set != null) {
            temporaryTransfer = new TemporaryTransfer(((TemporaryData) set
                    .getTemporaryDataTable().first()).getTempData());
            DialogResult2 result = new DialogResult2(
                    temporaryTransfer);
            getFragmentRegistry().show(result);
            SettingsRegistry.getInstance().remove("XT");
        }
    }

    @Message(NOT_EMPTY_TAG)
    private String createNotEmptyMessage(LabeledInput input,
            ValidationContext context) {
        return String.format(
                ResourceStrings.getString(R.string.EMPTY_FIELD),
                input.getLabel());
    }

    /**
     * Uses amountInput's label rather than the parameter's; amountInput is the only field carrying
     * this annotation.
     */
    @Message(POSITIVE_VALUE_TAG)
    private String createPositiveValueMessage(LabeledAmount input,
            ValidationContext context) {
        return ResourceStrings.getFormattedString(R.string.MSG_AMOUNT_NO_POSITIVE,
                new String[] { amountInput.getLabel().toString() });
    }

    /**
     * Reads the first application-settings row of the channel settings and gets the maximum BLIK
     * amount through AmountLimits. It then registers a range validator whose MaxAmountRule message
     * names the amount field. Without channel settings, no upper limit is enforced.
     */
    private void setupAmountLimit() {
        ChannelSettingsDataSet channelSettingsDataSet = (ChannelSettingsDataSet) SettingsRegistry
                .getInstance().get("CS");
        if (channelSettingsDataSet != null) {

            ApplicationSettings appSettings = (ApplicationSettings) channelSettingsDataSet
                    .getApplicationSettingsTable().first();
            BigDecimal maxAmount = new BigDecimal(
                    AmountLimits.getMaxBlikAmount(appSettings));
            String maxAmountMsg = ResourceStrings.getFormattedString(
                    R.string.AMOUNT_GREATER_MAX_AMOUNT, new String[] { amountInput
                            .getLabel().toString() });

            maxAmountValidator = new AmountRangeValidator(
                    amountInput, maxAmount);
            maxAmountValidator.addRule(new MaxAmountRule(maxAmountMsg));
            validator.addValidator(amountInput, maxAmountValidator);
        }
    }

    /**
     * The amount text is stored as a string under AMOUNT_TAG, next to the base class state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(AMOUNT_TAG, String.valueOf(amountInput.getInputView()
                .getAmountEditText().getText()));

    }

    /**
     * When saved state exists, the amount text stored under AMOUNT_TAG is written back into the
     * amount field after the base view state is restored.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            amountInput.getInputView().getAmountEditText()
                    .setText(savedInstanceState.getString(AMOUNT_TAG));
        }
    }

}
