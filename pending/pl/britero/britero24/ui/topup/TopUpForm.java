/*
 * Shows a prepaid phone top-up form and posts the finished order. When the fragment starts, it
 * loads accounts, saved prepaid recipients and top-up settings through dynamicRepository, and
 * update() then fills the account and operator spinners. Typing or picking a recipient number
 * leads to an operator lookup through PhoneInfoResolver. That lookup reveals the operator panel,
 * whose amount tiles or free-amount field set the sum and switch the amount validators on or off.
 * Submitting runs validateForm, builds a TopUpRequest and posts it through postRepository, and a
 * finish event returns a success result. Handlers must be registered in onCreate before
 * onActivityCreated issues requests, and update() must have run before any lookup, because the
 * lookup reads topUpData and prepaidAdapter.
 */
package pl.britero.britero24.ui.topup;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LabeledInput;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.accounts.model.list.AccountPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.prepaid.model.DefinedPrepaid;
import com.dorrebex.modules.prepaid.model.DefinedPrepaidPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.android.finance.forms.items.LabeledSpinner;
import eu.pelravex.android.finance.forms.items.LabeledTextView;
import eu.pelravex.android.finance.forms.validation.annotations.MinLength;
import eu.pelravex.android.finance.forms.validation.annotations.NotEmpty;
import eu.pelravex.android.finance.forms.validation.message.Message;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView;
import eu.pelravex.utils.annotations.SaveState;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.topup.amounttile.AmountTile;

import roboguice.inject.InjectView;

import unnamed.AppConfig;
import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.SpinnerItem;
import blik.phonetransfer.form.FormValidator;
import unnamed.ValidatorBinder;
import unnamed.MaxAmountRule;
import unnamed.AmountRangeValidator;
import unnamed.MinAmountValidator;
import unnamed.ValidatorGroup;
import unnamed.ValidationContext;
import unnamed.PostRepositoryFactory;
import unnamed.ViewInjector;
import unnamed.SuccessResult;
import unnamed.LoginRequests;
import unnamed.AmountTextWatcher;
import unnamed.AmountFormatter;
import unnamed.PermissionResult;
import unnamed.PermissionUtils;
import unnamed.RequestKey;
import unnamed.ResultHandlerBase;
import unnamed.WindowFragmentHelper;
import unnamed.AccountTable;
import unnamed.CurrencyCode;
import unnamed.ResourceStrings;
import unnamed.EventBus;
import unnamed.PostResultHandler;
import unnamed.TransferLogger;
import unnamed.SearchResultHandler;
import unnamed.OtherAmountTileHandler;
import unnamed.TelephonyPermissionHandler;
import unnamed.FromButtonPermissionHandler;
import unnamed.EmptyRecipientClickHandler;
import unnamed.GrantedRecipientClickHandler;
import unnamed.DeniedRecipientClickHandler;
import unnamed.PhoneChangeHandler;
import unnamed.SubmitClickHandler;
import unnamed.AmountTileClickHandler;
import eu.pelravex.android.permissions.PermissionCallback;
import unnamed.AccountSelectionListener;
import unnamed.OperatorSelectionListener;
import unnamed.CallbackFactory;
import unnamed.TopUpOperator;
import unnamed.TopUpDataHolder;
import unnamed.TopUpListenerHolder;
import unnamed.TopUpRequest;
import unnamed.PhoneTextWatcher;
import unnamed.PhoneSearchResult;
import unnamed.RecipientEvent;
import unnamed.PhoneInfoResolver;
import unnamed.PermissionHelper;
import unnamed.ChangeEventHandler;
import unnamed.ResultEventHandler;

public class TopUpForm extends BriteroSimpleWindow {

	public static final String TOPUP_POST_REPOSITORY = "TOPUP_POST_REPOSITORY";
	public static final String TELEPHONY_PERMISSION_GRANTED = "TELEPHONY_PERMISSION_GRANTED";
	public static final String CHOOSEN_RECEIVER = "CHOOSEN_RECEIVER";
	public static final String EMPTY = "";
	/**
	 * Account spinner label as name, then means and currency in brackets, e.g. "Main (1234 PLN)".
	 */
	public static final String ACCOUNT_FORMAT = "%s (%s %s)";
	public static final String BONUS_FORMAT = " + %s";
	/**
	 * Appended to the other-amount tile text on a new line, e.g. "\n (5 - 500)".
	 */
	public static final String AMOUNT_RANGE_FORMAT = "\n (%s - %s)";
	/**
	 * A DecimalFormat with this pattern prints no fraction digits, so 500.0 becomes "500".
	 */
	public static final String AMOUNT_PATTERN = "0";
	public static final String MESSAGE_DIALOG_TAG="MESSAGE_DIALOG_TAG";
	public static final int PHONE_NUMBER_LENGTH = 9;
	private static final String TOPUP_REPO_TAG = "TOPUP_REPO_TAG";
	private static final String PHONE_NUMBER_TOO_SHORT = "PHONE_NUMBER_TOO_SHORT";
	private static final String PHONE_NOT_EMPTY_TAG = "PHONE_NOT_EMPTY_TAG";
	/**
	 * "+48" plus nine digits is 12 characters, the only length validateAndNormalizePhone accepts
	 * with this prefix.
	 */
	private static final String POLISH_PREFIX = "+48";
	/**
	 * "0048" plus nine digits is 13 characters.
	 */
	private static final String POLISH_PREFIX_LONG = "0048";
	private static final String CONTACTS_PERMANENTLY_BLOCKED_DIALOG = "CONTACTS_PERMANENTLY_BLOCKED_DIALOG";
	public static final String TELEPHONY_PERMISSION_REQUEST = "TELEPHONY_PERMISSION_REQUEST";
	public static final String TELEPHONY_PERMISSION_REQUEST_FROM_BUTTON = "TELEPHONY_PERMISSION_REQUEST_FROM_BUTTON";
	/**
	 * Requested at the end of onActivityCreated under the TELEPHONY_PERMISSION_REQUEST key.
	 */
	public static final String READ_CONTACTS_PERMISSION = "android.permission.READ_CONTACTS";
	private TopUpListenerHolder topUpListener;
	private TopUpDataHolder topUpData;
	private AccountTable<Account> accountTable;
	private AccountTable<DefinedPrepaid> prepaidTable;
	private ArrayAdapter<SpinnerItem<Account>> accountAdapter;
	private ArrayAdapter<SpinnerItem<TopUpOperator>> prepaidAdapter;
	private Account selectedAccount;
	private static final String NOT_EMPTY_TAG = "NOT_EMPTY_TAG";
	private LayoutInflater inflater;
	/**
	 * Holds one AmountTile per preset amount plus an optional other-amount tile, three tiles per
	 * row.
	 */
	@InjectView(R.id.tiles_view)
	private DynamicTilesView tilesView;
	/**
	 * Built fresh on each other-amount click by setupAmountValidators, and handed to
	 * validationManager for topUpAmount.
	 */
	private MinAmountValidator minAmountValidator = null;
	private AmountRangeValidator maxAmountValidator = null;
	/**
	 * Carries the empty-amount rule. Its flag is set false at creation and in
	 * clearAmountValidators, and true in setupAmountValidators.
	 */
	private ValidatorGroup amountValidatorGroup = null;
	/**
	 * Its flag is set false at creation and true each time showOperatorPanel runs.
	 */
	private ValidatorGroup operatorValidatorGroup = null;
	private TopUpOperator selectedOperator;
	/**
	 * The preset amount sent when the free-amount panel is hidden. It is set by a tile click or by
	 * a matching default in buildAmountTiles, and keeps its old value otherwise.
	 */
	private double selectedAmount;
	/**
	 * Set by a search result or by a lookup on the typed number. It may be null, which
	 * buildTopUpRequest checks.
	 */
	private PhoneSearchResult selectedPhoneInfo;
	private PhoneInfoResolver operatorResolver;
	/**
	 * Its empty message comes from getNotEmptyFielgMessage through NOT_EMPTY_TAG.
	 */
	@NotEmpty(messageMethodTag = NOT_EMPTY_TAG)
	@InjectView(R.id.account_spinner)
	private LabeledSpinner accountSpinner;
	@InjectView(R.id.operator_spinner)
	private LabeledSpinner operatorSpinner;
	@InjectView(R.id.recipient_phone)
	@MinLength(messageMethodTag = PHONE_NUMBER_TOO_SHORT, minLength = 11)
	@NotEmpty(messageMethodTag = PHONE_NOT_EMPTY_TAG)
	private LabeledEditText recipientPhone;
	@InjectView(R.id.recipient_name)
	private LabeledEditText recipientName;
	@InjectView(R.id.amount_selection_label)
	private LabeledTextView amountSelectionLabel;
	@InjectView(R.id.topup_amount)
	private LabeledAmount topUpAmount;
	@InjectView(R.id.special_amount_panel)
	private LinearLayout specialAmountPanel;
	@InjectView(R.id.select_recipient)
	private ImageView selectRecipientButton;
	@InjectView(R.id.operator_data_panel)
	private LinearLayout operatorDataPanel;
	@InjectView(R.id.confirm_button)
	private Button confirmButton;
	private PhoneTextWatcher phoneTextWatcher;
	private PostRepository postRepository;
	@Inject
	private WindowFragmentHelper messageBus;
	@Inject
	private FormValidator validationManager;
	@RepositoryInstance(tag = TOPUP_REPO_TAG)
	private DynamicRepository dynamicRepository;
	/**
	 * While false, lookupOperator returns at once. fillFromPhoneInfo clears it while it rewrites
	 * the phone field, so its own text change cannot reset the fields it is filling.
	 */
	private boolean updatesEnabled = true;
	private PermissionHelper permissionHelper;
	/**
	 * Kept across state saves under the TELEPHONY_PERMISSION_GRANTED key. It decides which handler
	 * the recipient button gets.
	 */
	@SaveState(a = TELEPHONY_PERMISSION_GRANTED)
	private boolean telephonyPermissionGranted = false;
	@Inject
	private AppConfig settings;
	private ArrayList<String> permissionList;
	@Inject
	AmountFormatter amountFormatter;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View topUpView = inflater.inflate(R.layout.topup_form_fragment, null);
		this.inflater = inflater;
		// The repository reports loading through a progress dialog tied to the hosting activity.
		dynamicRepository.a(DialogProgressManager.a(getActivity()));
		return topUpView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewInjector.a(this, this);
		// Routes RecipientEvent results to a handler built from this form.
		getWindowHelper().d().b(RecipientEvent.class).a(SearchResultHandler.a(this));
		permissionHelper = new PermissionHelper(getWindowHelper(), new PermissionCallback(this));
		postRepository = PostRepositoryFactory.a(this, TOPUP_POST_REPOSITORY);
		// A finish event from the post repository is handed to ReturnResultHandler, which closes
		// the window with a success result.
		postRepository.a(LoginRequests.FinishEvent.class).a(ReturnResultHandler.class, this);
		// Both permission-request keys get their handlers here, before onActivityCreated issues
		// the first request.
		getWindowHelper().h().a(TELEPHONY_PERMISSION_REQUEST, TelephonyPermissionHandler.a(this));
		getWindowHelper().h().a(TELEPHONY_PERMISSION_REQUEST_FROM_BUTTON, FromButtonPermissionHandler.a(this));

	}

	/**
	 * A null result, such as a search with nothing picked, leaves the form unchanged.
	 */
	private void handleSearchResult(RecipientEvent event, PhoneSearchResult result) {
		if (result != null) {
			applyPhoneInfo(result);
		}
	}

	/**
	 * Stores the grant flag and rebuilds the recipient button. When PermissionUtils.a is true for
	 * READ_CONTACTS, it also shows an information dialog with the contacts-permission text.
	 */
	private void onContactsPermissionResult(String requestName, PermissionResult result) {
		telephonyPermissionGranted = result.a();
		updateRecipientButton();
		if (PermissionUtils.a(getActivity(), READ_CONTACTS_PERMISSION)) {
			AlertDialogBuilder builder = new AlertDialogBuilder();
			builder.f(R.string.CONTACTS_PERMISSION);
			builder.c(R.string.OK);
			builder.a(false);
			builder.d(R.string.INFORMATION_TITLE);
			this.getWindowHelper().f().a(CONTACTS_PERMANENTLY_BLOCKED_DIALOG, builder.h(), null);
		}
	}

	/**
	 * Calls permissionHelper.a() only for a positive result; otherwise nothing happens.
	 */
	private void onTelephonyPermissionResult(String requestName, PermissionResult result) {
		if (result.a()) {
			permissionHelper.a();
		}
	}


	/**
	 * Four cases. With permission, an empty saved-recipient table gets EmptyRecipientClickHandler,
	 * and a filled or still-null table gets GrantedRecipientClickHandler. Without permission, an
	 * empty table only gets the inactive drawable, a filled table gets
	 * DeniedRecipientClickHandler, and a null table is left untouched. It runs both from the
	 * permission result and from update(), so whichever comes last sets the final state.
	 */
	private void updateRecipientButton() {
		if (telephonyPermissionGranted) {
			if (prepaidTable != null && prepaidTable.isEmpty()) {
				selectRecipientButton.setOnClickListener(EmptyRecipientClickHandler.a(this));
			} else {
				selectRecipientButton.setOnClickListener(GrantedRecipientClickHandler.a(this));
			}
		} else {
			if (prepaidTable != null && prepaidTable.isEmpty()) {
				selectRecipientButton.setBackgroundResource(R.drawable.id_add_recipient_unactive);
			} else if (prepaidTable != null) {
				selectRecipientButton.setOnClickListener(DeniedRecipientClickHandler.a(this));
			}
		}
	}

	private void onPickRecipientClick(View view) {
		permissionHelper.a();
	}

	/**
	 * Posts the saved-recipient table and the permission flag with the event, so the receiver
	 * knows what it may offer.
	 */
	private void onRecipientNextClick(View view) {
		this.b().a(new RecipientEvent(prepaidTable, telephonyPermissionGranted));
	}

	/**
	 * Identical to onRecipientNextClick.
	 */
	private void onRecipientRequestClick(View view) {
		this.b().a(new RecipientEvent(prepaidTable, telephonyPermissionGranted));
	}

	/**
	 * selectedPhoneInfo must be assigned first, because validateAndNormalizePhone writes the
	 * shortened number into it. A number of the wrong length shows the too-long message and fills
	 * nothing. A number with no known operator still fills the form, but only after showing a
	 * warning.
	 */
	public void applyPhoneInfo(PhoneSearchResult phoneResult) {
		selectedPhoneInfo = phoneResult;
		if (validateAndNormalizePhone(this.operatorResolver.a(selectedPhoneInfo.b()))) {
			String operator = operatorResolver.a(phoneResult.b(), topUpData.d());
			if (TextUtils.isEmpty(operator)) {
				showMessage(getResources().getString(R.string.TOPUP_WINDOW_PHONE_NUMBER_INCORRECT));
			}
			fillFromPhoneInfo();
		} else {
			showMessage(getResources().getString(R.string.TOPUP_PHONE_NUMBER_TOO_LONG));
		}
	}

	/**
	 * Shortens a 12-character "+48" or 13-character "0048" number to its last nine characters and
	 * stores it in selectedPhoneInfo. A plain nine-character string passes unchanged. Any other
	 * length returns false, e.g. "+48" followed by ten characters (13 in all). Only lengths and
	 * prefixes are checked, not digits, and the argument must not be null.
	 */
	private boolean validateAndNormalizePhone(String maybePhone) {
		if ((maybePhone.startsWith(POLISH_PREFIX)) && (maybePhone.length() == POLISH_PREFIX.length() + PHONE_NUMBER_LENGTH)) {//+48
			selectedPhoneInfo.b(maybePhone.substring(maybePhone.length() - PHONE_NUMBER_LENGTH, maybePhone.length()));
		} else if (maybePhone.startsWith(POLISH_PREFIX_LONG) && (maybePhone.length() == POLISH_PREFIX_LONG.length() + PHONE_NUMBER_LENGTH)) {
			selectedPhoneInfo.b(maybePhone.substring(maybePhone.length() - PHONE_NUMBER_LENGTH, maybePhone.length()));
		} else if (maybePhone.length() != PHONE_NUMBER_LENGTH) {
			return false;
		}
		return true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		b(R.string.TOPUP_WINDOW_TITLE);
		// Field injection runs here again, after the view exists, so the @InjectView fields are
		// set before the code below uses them.
		RoboGuiceUtils.a().injectViewMembers(this);
		tilesView.setTilesInRow(3);
		tilesView.setRatio(100);
		topUpListener = new TopUpListenerHolder();
		// The loaded packages arrive in update(), matched through TOPUP_REPO_TAG.
		dynamicRepository.b(new CustomDataRequest(new CurrencyCode("AA"), new CurrencyCode("DQ"), topUpListener), RepositoryLoadMode.a);
		amountSelectionLabel.getInputView().setTextSize(14);
		phoneTextWatcher = new PhoneTextWatcher(recipientPhone.getInputView(), PhoneChangeHandler.a(this));
		// Formats the free amount with Polish locale separators.
		AmountTextWatcher watcher = new AmountTextWatcher(topUpAmount.getInputView().getAmountEditText(), new Locale("pl", "PL"), false, false);
		recipientPhone.getInputView().addTextChangedListener(phoneTextWatcher);
		topUpAmount.getInputView().setNumberTextWatcher(watcher);
		confirmButton.setOnClickListener(SubmitClickHandler.a(this));
		this.operatorResolver = new PhoneInfoResolver(this.getContext());
		DialogProgressManager progressManager = DialogProgressManager.a(getActivity());
		postRepository.a(progressManager);
		// Maps error, step and authorization events of the post repository to their handler
		// classes.
		postRepository.a(LoginRequests.ErrorEvent.class).a(PostResultHandler.class);
		postRepository.a(LoginRequests.StepEvent.class).a(ChangeEventHandler.class);
		postRepository.a(LoginRequests.AuthRequestEvent.class).a(ResultEventHandler.class);
		ValidatorBinder.a(validationManager, this);
		// The rule carries the "field empty" message for the amount. Its flag is set false right
		// after registration, because no free amount is needed until the other-amount tile is
		// chosen.
		amountValidatorGroup = new ValidatorGroup(topUpAmount);
		String amounMissingErrorMessage = ResourceStrings.getFormattedString(R.string.EMPTY_FIELD, new String[]{getResources().getString(R.string.TOPUP_WINDOW_AMOUNT_IN_PLN) });
		MaxAmountRule amountRule = new MaxAmountRule(amounMissingErrorMessage);
		amountValidatorGroup.a(amountRule);
		validationManager.a(this.topUpAmount, amountValidatorGroup);
		amountValidatorGroup.a(false);
		// Its flag is set false until showOperatorPanel reveals the operator section.
		operatorValidatorGroup = new ValidatorGroup(this.operatorSpinner);
		validationManager.a(this.operatorSpinner, operatorValidatorGroup);
		operatorValidatorGroup.a(false);
		// The handler registered in onCreate under TELEPHONY_PERMISSION_REQUEST receives the
		// answer.
		permissionList = new ArrayList<String>();
		permissionList.add(READ_CONTACTS_PERMISSION);
		this.getWindowHelper().h().a(permissionList, TELEPHONY_PERMISSION_REQUEST);
	}

	private void refreshLookup() {
		lookupOperator();
	}

	/**
	 * Posts nothing unless every check in validateForm passes.
	 */
	private void submitTopUp(View view) {
		if (validateForm())
			postRepository.b(buildTopUpRequest(), RepositoryLoadMode.c);
	}

	/**
	 * On every change, it first resets the recipient name, the operator spinner and the amount
	 * controls. Only when the field holds exactly 11 characters does it hide the keyboard and show
	 * the operator panel. It then tries the saved prepaid table through the resolver, and falls
	 * back to an operator name resolved from the operator list. With 10 characters typed
	 * everything stays hidden; the 11th character starts the lookup. operatorDataPanel itself is
	 * not hidden here.
	 */
	private void lookupOperator() {
		if (updatesEnabled) {
			recipientName.setVisibility(View.GONE);
			recipientName.getInputView().setText("");
			operatorSpinner.setVisibility(View.GONE);
			hideOperatorControls();
			String number = recipientPhone.getInputView().getText().toString();
			if (number.length() == PHONE_NUMBER_LENGTH + 2) {
				((InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						this.getView().getWindowToken(), 0);
				showOperatorPanel();
				this.selectedPhoneInfo = this.operatorResolver.a(number, this.prepaidTable, telephonyPermissionGranted);
				if (this.selectedPhoneInfo != null) {
					fillFromPhoneInfo();
				} else {
					String name = this.operatorResolver.a(number, topUpData.d());
					checkOperatorFound(name);
					updateOperatorSpinner(name);
				}
			}
		}
	}

	/**
	 * Checks run in order, and the first failure returns false. First, an 11-character number with
	 * no resolvable operator shows a warning. Next come the registered field validators. Last, the
	 * amount: if both the free-amount panel and the chosen-tile label are gone, no amount was
	 * picked, e.g. after buildAmountTiles found no default.
	 */
	private boolean validateForm() {
		if ((recipientPhone.getInputView().getText().toString().length() == 11)
				&& (TextUtils.isEmpty(this.operatorResolver.a(recipientPhone.getInputView().getText().toString(), this.topUpData.d())))) {
			showMessage(getResources().getString(R.string.TOPUP_WINDOW_PHONE_NUMBER_INCORRECT));
			return false;
		}
		if (!validationManager.a())
			return false;
		if ((specialAmountPanel.getVisibility() == View.GONE) && (amountSelectionLabel.getVisibility() == View.GONE)) {
			showMessage(getResources().getString(R.string.EMPTY_FIELD, getResources().getString(R.string.TOPUP_WINDOW_AMOUNT_IN_PLN)));
			return false;
		}
		return true;
	}

	/**
	 * Every message reuses MESSAGE_DIALOG_TAG, so only one such dialog is addressed at a time.
	 */
	private void showMessage(String message) {
		AlertDialogBuilder builder = new AlertDialogBuilder();
		builder.a(ResourceStrings.get(R.string.INFORMATION_TITLE));
		builder.b(message);
		builder.c(ResourceStrings.get(R.string.OK));
		builder.a(false);
		getWindowHelper().f().a(MESSAGE_DIALOG_TAG, builder.h(), null);
	}

	/**
	 * topUpData must be built before setupSpinners, which reads it for both spinners. prepaidTable
	 * must be set before updateRecipientButton. Any failure, such as an account id missing from
	 * the table, is rethrown as IllegalStateException.
	 */
	@RepositoryUpdate(tag = TOPUP_REPO_TAG)
	private void update(AccountPackage accounts, DefinedPrepaidPackage prepaids, CustomDataPackage topUpData) {
		try {
			this.topUpData = new TopUpDataHolder(((CustomData) topUpData.getCustomDataTable().c()).getData());
			this.accountTable = accounts.getAccountTable();
			this.prepaidTable = prepaids.getDefinedPrepaidTable();
			setupSpinners();
			updateRecipientButton();
		} catch (Exception e) {
			throw new IllegalStateException("Packages for setting labels in topups are corrupted", e);
		}
	}

	public static TopUpForm newInstance() {
		return new TopUpForm();
	}

	@Override
	public int d() {
		return 352;
	}

	@Override
	public String aP_() {
		return null;
	}

	/**
	 * Writes the stored number and the contact name, which is read-only, into the form. It prefers
	 * the operator named in the phone info. If that name is not in the spinner, it falls back to
	 * the operator resolved from the number. updatesEnabled is restored only after
	 * updateOperatorSpinner runs.
	 */
	private void fillFromPhoneInfo() {
		updatesEnabled = false;
		showOperatorPanel();
		recipientPhone.getInputView().setText(selectedPhoneInfo.b());
		recipientName.setVisibility(View.VISIBLE);
		recipientName.getInputView().setEnabled(false);
		recipientName.getInputView().setText(selectedPhoneInfo.a());
		String name = selectedPhoneInfo.d();
		if (!selectOperator(name)) {
			name = this.operatorResolver.a(selectedPhoneInfo.b(), this.topUpData.d());
		}
		updateOperatorSpinner(name);
		updatesEnabled = true;
	}

	/**
	 * An empty or null name means the number matched no operator, so the user is warned.
	 */
	private void checkOperatorFound(String name) {
		if (TextUtils.isEmpty(name)) {
			showMessage(getResources().getString(R.string.TOPUP_WINDOW_PHONE_NUMBER_INCORRECT));
		}
	}

	private void showOperatorPanel() {
		operatorDataPanel.setVisibility(View.VISIBLE);
		operatorValidatorGroup.a(true);
	}

	/**
	 * Shows the spinner when the name matched an adapter entry. Otherwise it hides all operator
	 * and amount controls.
	 */
	private void updateOperatorSpinner(String operatorName) {
		if (!selectOperator(operatorName)) {
			hideOperatorControls();
		} else {
			operatorSpinner.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides every amount control and clears the operator prompt, but leaves operatorDataPanel as
	 * it is.
	 */
	private void hideOperatorControls() {
		this.operatorSpinner.getInputView().setPrompt("");
		this.operatorSpinner.getInputView().b();
		this.operatorSpinner.setVisibility(View.GONE);
		this.amountSelectionLabel.setVisibility(View.GONE);
		this.specialAmountPanel.setVisibility(View.GONE);
		this.tilesView.setVisibility(View.GONE);
	}

	/**
	 * Compares a string from each adapter item with the name, using case-sensitive equals, and
	 * selects the first match. An empty or null name returns false without scanning.
	 * prepaidAdapter must already be set by update().
	 */
	private boolean selectOperator(String name) {
		if (!TextUtils.isEmpty(name)) {
			for (int i = 0; i < prepaidAdapter.getCount(); i++) {
				if (prepaidAdapter.getItem(i).b().b().equals(name)) {
					operatorSpinner.getInputView().setSelection(i);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Reads selectedAccount and selectedOperator, so both must be non-null by submit time. A
	 * visible free-amount panel sends the typed amount with flag true; otherwise it sends
	 * selectedAmount with flag false. The recipient name and the third value from the phone info
	 * are added only when they are non-empty. Logging happens only when settings.b() is true.
	 */
	private TopUpRequest buildTopUpRequest() {
		TopUpRequest request = new TopUpRequest();
		request.a(selectedAccount.getObjID());
		request.c(this.operatorResolver.a(recipientPhone.getValue().toString()));
		if (!TextUtils.isEmpty(recipientName.getValue()))
			request.d(recipientName.getValue().toString());
		request.e(selectedOperator.a());
		double value;
		if (specialAmountPanel.getVisibility() == View.VISIBLE) {
			value = topUpAmount.getValue().doubleValue();
			request.a(value);
			request.a(true);
		} else {
			value = selectedAmount;
			request.a(value);
			request.a(false);
		}
		if (selectedPhoneInfo != null && !TextUtils.isEmpty(selectedPhoneInfo.c())) {
			request.b(selectedPhoneInfo.c());
		}
		if (settings.b())
			TransferLogger.a(selectedAccount.getName(), recipientPhone.getValue().toString(), recipientName.getValue().toString(), selectedOperator.b(), value,
					selectedAccount.getCurrency());
		return request;
	}

	private void setupSpinners() {
		setupAccountSpinner();
		setupOperatorSpinner();
	}

	/**
	 * Goes through the account ids listed in topUpData and looks each up in accountTable. The
	 * default position is the last index whose id equals topUpData.b(). For example, with three
	 * ids and a match on the second, the spinner opens at position 1. With no match, the prompt is
	 * cleared instead.
	 */
	private void setupAccountSpinner() {
		List<SpinnerItem<Account>> choices = new ArrayList<SpinnerItem<Account>>();
		List<String> decodedAccountList = topUpData.a().c();
		int defaultPosition = -1;
		for (int i = 0; i < topUpData.a().c().size(); i++) {
			Account account = accountTable.a(decodedAccountList.get(i));
			String accountDescription = String.format(ACCOUNT_FORMAT, account.getName(), account.getMeans(), account.getCurrency());
			choices.add(new SpinnerItem<Account>(accountDescription, account));
			if (account.getObjID().equals(topUpData.b())) {
				defaultPosition = i;
			}
		}
		accountAdapter = new ArrayAdapter<SpinnerItem<Account>>(getActivity(), android.R.layout.simple_spinner_item, choices);
		this.accountAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		this.accountSpinner.getInputView().setAdapter(this.accountAdapter);
		if (defaultPosition != -1) {
			this.accountSpinner.setPosition(defaultPosition);
		} else {
			this.accountSpinner.getInputView().setPrompt("");
			this.accountSpinner.getInputView().b();
		}
		this.accountSpinner.getInputView().setOnItemSelectedListener(new AccountSelectionListener(this));
	}

	/**
	 * Labels are upper-cased display copies, and no entry is preselected.
	 */
	private void setupOperatorSpinner() {
		List<SpinnerItem<TopUpOperator>> choices = new ArrayList<SpinnerItem<TopUpOperator>>();
		for (TopUpOperator operatorChoice : topUpData.d()) {
			choices.add(new SpinnerItem<TopUpOperator>(operatorChoice.b().toUpperCase(), operatorChoice));
		}
		prepaidAdapter = new ArrayAdapter<SpinnerItem<TopUpOperator>>(getActivity(), android.R.layout.simple_spinner_item, choices);
		this.prepaidAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		this.operatorSpinner.getInputView().setAdapter(this.prepaidAdapter);
		this.operatorSpinner.getInputView().setOnItemSelectedListener(new OperatorSelectionListener(this));
		prepaidAdapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds the tiles from parallel amount and bonus lists, which must be the same length, or
	 * it throws after the view is cleared. For example, amounts "10" and "20", bonuses "0" and
	 * "5", and default 20 give tiles "10" and "20 + 5", with the second selected and shown in the
	 * label. The other-amount tile is added only when both limits are numbers.
	 */
	private void buildAmountTiles(TopUpOperator operator) {
		List<String> amounts = operator.f().c();
		List<String> bonuses = operator.g().c();
		double minAmount = operator.c();
		double maxAmount = operator.d();
		double defaultAmount = operator.e();
		tilesView.removeAllViews();
		tilesView.setVisibility(View.VISIBLE);
		amountSelectionLabel.setVisibility(View.GONE);
		specialAmountPanel.setVisibility(View.GONE);
		clearAmountValidators();
		if (amounts.size() != bonuses.size()) {
			throw new IllegalStateException("Amount list and bonus list not the same size");
		}
		for (int i = 0; i < amounts.size(); i++) {
			final String amount = amounts.get(i);
			final String bonus = bonuses.get(i);
			String bonusString = formatBonus(bonus);
			AmountTile tile = new AmountTile(getContext(), inflater, amount, bonusString);
			tile.setOnClickListener(AmountTileClickHandler.a(this, amount, bonus));
			// Each amount string is parsed as a double, so a non-numeric entry throws
			// NumberFormatException.
			if (defaultAmount == Double.valueOf(amounts.get(i))) {
				selectedAmount = defaultAmount;
				amountSelectionLabel.setVisibility(View.VISIBLE);
				tile.setSelected(true);
				String amountString = amount + formatBonus(bonus);
				String chosenTopUp = getString(R.string.TOPUP_WINDOW_CHOSEN_TOPUP, amountString);
				amountSelectionLabel.getInputView().setText(chosenTopUp);
				specialAmountPanel.setVisibility(View.GONE);
			}
			tilesView.a(tile);
		}
		DecimalFormat amountFormat = new DecimalFormat(AMOUNT_PATTERN);
		if (!(Double.isNaN(minAmount)) && !(Double.isNaN(maxAmount))) {
			String otherAmountText = getString(R.string.TOPUP_WINDOW_OTHER_AMOUNT_TILE)
					+ String.format(AMOUNT_RANGE_FORMAT, amountFormat.format(minAmount), amountFormat.format(maxAmount));
			AmountTile otherAmountTile = new AmountTile(getContext(), inflater, otherAmountText);
			otherAmountTile.setOnClickListener(OtherAmountTileHandler.a(this, minAmount, maxAmount));
			tilesView.a(otherAmountTile);
		}
	}

	/**
	 * Choosing a preset tile drops the free-amount validators, stores the parsed amount, and shows
	 * it with its bonus in the label.
	 */
	private void onAmountTileClick(String amount, String bonus, View view) {
		clearAmountValidators();
		selectAmountTile(view);
		this.selectedAmount = Double.parseDouble(amount);
		String amountString = amount + formatBonus(bonus);
		String chosenTopUp = getString(R.string.TOPUP_WINDOW_CHOSEN_TOPUP, amountString);
		amountSelectionLabel.setVisibility(View.VISIBLE);
		specialAmountPanel.setVisibility(View.GONE);
		((InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
		amountSelectionLabel.getInputView().setText(chosenTopUp);
	}

	/**
	 * Switches to free entry. It clears the typed text, hides the label, registers min/max
	 * validators for this operator, and opens the keyboard on the amount field.
	 */
	private void onOtherAmountClick(double minAmount, double maxAmount, View tile) {
		selectAmountTile(tile);
		specialAmountPanel.setVisibility(View.VISIBLE);
		this.topUpAmount.getInputView().getAmountEditText().setText("");
		amountSelectionLabel.setVisibility(View.GONE);
		setupAmountValidators(minAmount, maxAmount);
		topUpAmount.requestFocus();
		((InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(this.topUpAmount.getInputView().getAmountEditText(),
				InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * The limits are passed as String.valueOf of the double, e.g. 5.0 becomes "5.0". The error
	 * messages format the same limits through amountFormatter with 0 as the second argument.
	 */
	private void setupAmountValidators(double minAmount, double maxAmount) {
		minAmountValidator = new MinAmountValidator(topUpAmount, String.valueOf(minAmount));
		String minAmountErrorMessage = ResourceStrings.getFormattedString(R.string.PAGE_DYNAMIC_FORM_AMOUNT_TOO_SMALL, new String[]{getResources().getString(R.string.TOPUP_WINDOW_AMOUNT_IN_PLN),
				this.amountFormatter.a(new BigDecimal(minAmount), 0)});
		minAmountValidator.a(new MaxAmountRule(minAmountErrorMessage));
		maxAmountValidator = new AmountRangeValidator(topUpAmount, String.valueOf(maxAmount));
		String maxAmountErrorMessage = ResourceStrings.getFormattedString(R.string.PAGE_DYNAMIC_FORM_AMOUNT_TOO_BIG, new String[]{getResources().getString(R.string.TOPUP_WINDOW_AMOUNT_IN_PLN),
				this.amountFormatter.a(new BigDecimal(maxAmount), 0)});
		maxAmountValidator.a(new MaxAmountRule(maxAmountErrorMessage));
		amountValidatorGroup.a(true);
		validationManager.a(this.topUpAmount, minAmountValidator);
		validationManager.a(this.topUpAmount, maxAmountValidator);
	}

	/**
	 * Passes both validator classes for topUpAmount to validationManager and sets the amount
	 * group's flag false. It is called whenever a preset tile or a rebuilt tile set takes over.
	 */
	private void clearAmountValidators() {
		validationManager.a(topUpAmount, MinAmountValidator.class);
		validationManager.a(topUpAmount, AmountRangeValidator.class);
		amountValidatorGroup.a(false);
	}

	/**
	 * Deselects every child, including the other-amount tile, so exactly one tile ends up
	 * selected.
	 */
	private void selectAmountTile(View tile) {
		for (int i = 0; i < tilesView.getChildCount(); i++) {
			tilesView.getChildAt(i).setSelected(false);
		}
		tile.setSelected(true);
	}

	/**
	 * Only the exact string "0" gives an empty suffix. For example, "5" becomes " + 5", while
	 * "0.00" still becomes " + 0.00".
	 */
	private String formatBonus(String bonus) {
		return !bonus.equals("0") ? String.format(BONUS_FORMAT, bonus) : EMPTY;
	}

	@Message(PHONE_NUMBER_TOO_SHORT)
	private String getTooShortPhoneNumberMessage(LabeledInput labeledEditText, ValidationContext d) {
		return getResources().getString(R.string.TOPUP_WINDOW_PHONE_NUMBER_TOO_SHORT);
	}

	@Message(PHONE_NOT_EMPTY_TAG)
	private String getNotEmptyMessage(LabeledInput labeledEditText, ValidationContext d) {
		// Supplies the message for the @NotEmpty check on recipientPhone, naming the phone field.
		return String.format(ResourceStrings.get(R.string.EMPTY_FIELD), getResources().getString(R.string.TOPUP_WINDOW_RECIPENT_PHONE));
	}

	@Message(NOT_EMPTY_TAG)
	private String getNotEmptyFielgMessage(LabeledInput labeledInput, ValidationContext d) {
		// Used for the account spinner. It inserts the input's own label into the empty-field
		// text.
		return String.format(ResourceStrings.get(R.string.EMPTY_FIELD), labeledInput.getLabel());
	}

	/**
	 * Receives the post repository's finish event registered in onCreate.
	 */
	public class ReturnResultHandler extends ResultHandlerBase {

		private ReturnResultHandler() {
		}

		@Override
		protected EventBus<? super RequestKey, ? super Void> createCallback() {
			return CallbackFactory.a(this);
		}

		private void onResult(RequestKey requestKey, Void aVoid) {
			((SimpleWindow) getContext()).a(Activity.RESULT_OK);
			returnResult(new SuccessResult());
		}
	}
}
