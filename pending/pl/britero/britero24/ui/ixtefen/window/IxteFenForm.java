/*
 * Builds and submits a contribution transfer form with four insurance-category amounts, a payer, a
 * payment type, declaration data, a debit account and a transfer date. onCreate registers the post
 * repository's event handlers and the listeners for child-window results. onActivityCreated either
 * starts a registration dialog or requests the form data. onUpdate receives that data, fills the
 * account and payment-type spinners and restores any saved form values. The confirm button runs
 * validation, then submitTransfer builds the request and posts it. The shared state is the loaded
 * payload, the payer and identifier lists, and totalAmount, which updateSummary writes and
 * checkAvailableFunds reads.
 */
package pl.britero.britero24.ui.ixtefen.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LabeledInput;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.accounts.model.list.AccountPackage;
import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;
import com.dorrebex.modules.common.model.appsettings.ChannelSettingsDataSet;
import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.custom.model.temporary.TemporaryData;
import com.dorrebex.modules.custom.model.temporary.TemporaryDataDataSet;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.android.finance.forms.items.LabeledCheckBox;
import eu.pelravex.android.finance.forms.items.LabeledEditDate;
import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.android.finance.forms.items.LabeledSpinner;
import eu.pelravex.android.finance.forms.validation.annotations.NotEmpty;
import eu.pelravex.android.finance.forms.validation.message.Message;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.mobilebanking.britero.registration.RegistrationResult;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import eu.pelravex.mobilebanking.logic.ObjectType;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.selveria.choosereceiver.payer.PayerView;

import roboguice.inject.InjectView;

import unnamed.AccountItems;
import unnamed.AccountSelectionListener;
import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEvent;
import unnamed.AppConfig;
import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.SettingsRegistry;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.SpinnerItem;
import blik.phonetransfer.form.FormValidator;
import unnamed.ValidatorBinder;
import unnamed.MaxAmountRule;
import unnamed.AmountValidator;
import unnamed.ValidationContext;
import unnamed.PostRepositoryFactory;
import unnamed.ViewInjector;
import unnamed.SuccessResult;
import unnamed.LoginRequests;
import eu.pelravex.vas.standalone.parking.AmountFormatter;
import unnamed.AmountParser;
import unnamed.ResultListener;
import unnamed.RegistrationDialog;
import unnamed.AmountTextWatcher;
import unnamed.AccountTable;
import unnamed.CurrencyCode;
import unnamed.ResourceStrings;
import unnamed.WindowLauncher;
import unnamed.Money;
import unnamed.AmountLimits;
import unnamed.PostResultHandler;
import unnamed.TransferLogger;
import unnamed.Payer;
import unnamed.ChangeEventHandler;
import unnamed.ResultEventHandler;
import unnamed.PayerSelectionSpec;
import unnamed.PayerListSpec;
import unnamed.IxteFenRequest;
import unnamed.ZusConfirmationData;
import unnamed.IxteFenFormData;
import pl.britero.britero24.ui.selveria.choosereceiver.payer.PayerIdentifierType;
import unnamed.DefinedPayer2;
import unnamed.ZusPaymentType;
import zus.transfer3.IxteFenData;
import unnamed.IxteFenDataRequest;
import unnamed.ZusConfirmationSpec;
import unnamed.ZusDataParser;
import unnamed.PaymentTypeSelectionListener;
import unnamed.SocialInsuranceAmountWatcher;
import unnamed.HealthInsuranceAmountWatcher;
import unnamed.FpFgspAmountWatcher;
import unnamed.RetirementAmountWatcher;

/**
 * Fragment window that owns the form. Helper classes such as AccountSelectionListener,
 * PaymentTypeSelectionListener and the four amount watchers get this instance, and the public
 * setters and refresh methods below are the way back into its state.
 */
public class IxteFenForm extends SimpleWindow {

	/* tag do bundle */
	public static final String sourceObjectBundleTag = "SOURCE_OBJECT_BUNDLE_TAG";

	/**
	 * Key for the source object type. newInstance stores it with putSerializable rather than
	 * putString, because ObjectType is passed as an object.
	 */
	public static final String sourceObjectTypeBundleTag = "SOURCE_OBJECT_TYPE_BUNDLE_TAG";

	public static final String copiedOperationIdBundleTag = "COPIED_OPERATION_ID_BUNDLE_TAG";

	/* tag do repo */
	public static final String ixteFenRepositoryTag = "ZUS_TRANSFER_REPOSITORY";

	/**
	 * Tag for the repository that posts the finished transfer. It is separate from the repository
	 * that loads the form data.
	 */
	public static final String ixteFenPostRepositoryTag = "ZUS_TRANSFER_POST_REPOSITORY";

	/**
	 * Currency code used for the total and for the shortfall amount in the funds dialog, whatever
	 * the currency of the selected account.
	 */
	public static final String plnCurrencyCode = "PLN";

	/* tagi do dialogów */
	public static final String moneyMessageDialogTag = "MONEY_MESSAGE_DIALOG_TAG";

	/**
	 * Tag of the dialog shown when none of the four insurance checkboxes is checked.
	 */
	public static final String checkboxValidatorDialogTag = "CHECKBOX_VALIDATOR_DIALOG_TAG";

	/**
	 * Tag of the dialog shown when the payer view holds no payer.
	 */
	public static final String zusPayerViewValidatorDialogTag = "ZUS_PAYER_VIEW_VALIDATOR_DIALOG";

	/* stałe */
	private static final String notEmptyTag = "NOT_EMPTY_TAG";

	/* kontrolki */
	@InjectView(R.id.spinner_account)
	private LabeledSpinner accountSpinner;

	/**
	 * Checking this box shows socialInsuranceAmount and makes it required. Unchecking it hides the
	 * amount and sets it to zero. The other three checkbox and amount pairs work the same way
	 * through setupAmountFields.
	 */
	@InjectView(R.id.social_insurance_checkbox)
	private LabeledCheckBox socialInsuranceCheckbox;

	@InjectView(R.id.health_insurance_checkbox)
	private LabeledCheckBox healthInsuranceCheckbox;

	@InjectView(R.id.fp_fgsp_checkbox)
	private LabeledCheckBox fpFgspCheckbox;

	@InjectView(R.id.retirement_checkbox)
	private LabeledCheckBox retirementCheckbox;

	/**
	 * Shows the chosen payer. Null data means no payer yet, which validatePayerSelected rejects.
	 * Predefined payers are shown with editing disabled.
	 */
	@InjectView(R.id.payer_view)
	private PayerView payerView;

	/**
	 * A change of selection here rebuilds the declaration-number spinner, since each payment type
	 * carries its own list of declaration numbers.
	 */
	@InjectView(R.id.payment_type_spinner)
	@NotEmpty(messageMethodTag = notEmptyTag)
	private LabeledSpinner paymentTypeSpinner;

	/**
	 * Limited in initInputFilters to at most six characters of numeric input.
	 */
	@InjectView(R.id.declaration)
	@NotEmpty(messageMethodTag = notEmptyTag)
	private LabeledEditText declarationField;

	/**
	 * Its adapter is replaced each time loadDeclarationOptions runs, so positions are only valid
	 * for the current payment type.
	 */
	@InjectView(R.id.declaration_number)
	@NotEmpty(messageMethodTag = notEmptyTag)
	private LabeledSpinner declarationNumberSpinner;

	/**
	 * Optional field of at most fifteen characters. It is hidden when restored form data has no
	 * decision number.
	 */
	@InjectView(R.id.decision_number)
	private LabeledEditText decisionNumberField;

	/**
	 * Its minimum date and initial value come from channel settings in initTransferDate.
	 */
	@InjectView(R.id.transfer_date)
	@NotEmpty(messageMethodTag = notEmptyTag)
	private LabeledEditDate transferDateField;

	@InjectView(R.id.confirm_button)
	private Button confirmButton;

	@InjectView(R.id.social_insurance_amount)
	private LabeledAmount socialInsuranceAmount;
	/**
	 * Each amount field gets its own watcher, built in setupAmountFields with a reference to this
	 * form.
	 */
	private AmountTextWatcher socialInsuranceWatcher;

	@InjectView(R.id.health_insurance_amount)
	private LabeledAmount healthInsuranceAmount;
	private AmountTextWatcher healthInsuranceWatcher;

	@InjectView(R.id.fp_fgsp_amount)
	private LabeledAmount fpFgspAmount;
	private AmountTextWatcher fpFgspWatcher;

	@InjectView(R.id.retirement_amount)
	private LabeledAmount retirementAmount;
	private AmountTextWatcher retirementWatcher;

	@InjectView(R.id.summary_amount)
	private TextView summaryAmountText;

	/**
	 * Hidden whenever no insurance checkbox is checked. Otherwise it shows the summed amount.
	 */
	@InjectView(R.id.summary_amount_layout)
	private LinearLayout summaryAmountLayout;
	/* adnotacje */

	@Inject
	private FormValidator validator;

	@Inject
	private AmountFormatter amountFormatter;

	/**
	 * Sum of the four amount fields. It is written only by updateSummary when at least one
	 * checkbox is checked, and checkAvailableFunds compares it with the account's means.
	 */
	private BigDecimal totalAmount;

	/* pola */
	@Inject
	private AppConfig configuration;

	/**
	 * Passed to the data request in requestData, together with sourceObject and sourceObjectType.
	 */
	@Parameter(name = copiedOperationIdBundleTag)
	@SaveState(name = copiedOperationIdBundleTag)
	@Nullable
	private String copiedOperationId;

	/**
	 * Created in onCreate, before any submission can happen. The request that submitTransfer
	 * builds is posted through it.
	 */
	private PostRepository postRepository;

	/**
	 * Replaced with a new request on every submitTransfer call, so values from an earlier attempt
	 * are never carried over.
	 */
	private IxteFenRequest transferRequest;

	private ArrayAdapter<SpinnerItem<Account>> accountAdapter;

	private Account selectedAccount;

	/**
	 * Taken from the AccountPackage in onUpdate. initAccounts uses it to turn account ids into
	 * spinner items.
	 */
	private AccountTable<Account> accountTable;

	/**
	 * Together with the two fields below, this identifies what the form is prefilled from. All
	 * three may be null.
	 */
	@Parameter(name = sourceObjectBundleTag)
	@SaveState(name = sourceObjectBundleTag)
	@Nullable
	private String sourceObject;

	@Parameter(name = sourceObjectTypeBundleTag)
	@SaveState(name = sourceObjectTypeBundleTag)
	@Nullable
	private ObjectType sourceObjectType;

	/**
	 * Built in onUpdate from the first custom data entry. It supplies the accounts, predefined
	 * payers, identifier types, payment types and saved form data.
	 */
	private IxteFenData transferPayload;

	/** Lista pre-definiowanych odbiorców*/
	private ArrayList<DefinedPayer2> payerItems;

	/** Lista metod identyfikacji odbiorcy */
	private ArrayList<PayerIdentifierType> payTypeItems;

	/**
	 * Holds the payment types in the order they are read from the payload dictionary.
	 * populateFields searches it by id.
	 */
	private ArrayAdapter<SpinnerItem<ZusPaymentType>> paymentTypeAdapter;

	private ArrayAdapter<SpinnerItem<String>> declarationAdapter;

	/** Poprzednio zapamiętane dane formularza */
	private IxteFenFormData formData;

	/* flagi */
	private boolean dataLoaded = false;

	@RepositoryInstance(tag = ixteFenRepositoryTag)
	private DynamicRepository ixteFenRepository;

	/* metody */

	public static IxteFenForm newInstance(@Nullable final String sourceObject, @Nullable final ObjectType sourceObjectType,
			@Nullable final String copiedOperationId) {
		// Null arguments are stored as they are, which is why the matching fields are all
		// @Nullable.
		IxteFenForm form = new IxteFenForm();
		Bundle bundle = new Bundle();
		bundle.putString(sourceObjectBundleTag, sourceObject);
		bundle.putString(copiedOperationIdBundleTag, copiedOperationId);
		bundle.putSerializable(sourceObjectTypeBundleTag, sourceObjectType);
		form.setArguments(bundle);
		return form;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs right after super.onCreate, so the injected members are in place before the
		// repositories and listeners below are set up.
		ViewInjector.inject(this, this);

		// Each event type gets its own handler. Only the error event handler receives this form,
		// and it is the inner RestoreResultHandler.
		postRepository = PostRepositoryFactory.create(this, ixteFenPostRepositoryTag);
		postRepository.getCache(LoginRequests.ErrorEvent.class).setHandler(RestoreResultHandler.class, this);
		postRepository.getCache(LoginRequests.StepEvent.class).setHandler(ChangeEventHandler.class);
		postRepository.getCache(LoginRequests.AuthRequestEvent.class).setHandler(ResultEventHandler.class);

		// Result listeners are registered here, before any child window can be started, so no
		// result arrives without a listener.
		WindowLauncher helper = this.getWindowHelper().getWindowLauncher();
		helper.forResult(ZusConfirmationSpec.class).setListener(this::onConfirmResult);
		helper.forResult(RegistrationDialog.class).setListener(this::onTrustedResult);
		helper.forResult(PayerListSpec.class).setListener(this::onPayerDataChanged);
		helper.forResult(PayerSelectionSpec.class).setListener(this::onPayerDataLoaded);
	}

	/**
	 * Passes only RESULT_OK up to this window's caller. Any other code from the confirmation
	 * window is ignored, and the form stays open.
	 */
	private void onConfirmResult(ZusConfirmationSpec result, Integer resultCode) {
		if (resultCode == Activity.RESULT_OK) {
			setResultCode(Activity.RESULT_OK);
		}
	}

	/**
	 * The result object is not read. If the session is trusted after registration, the form data
	 * is loaded; otherwise the window closes with RESULT_OK.
	 */
	private void onTrustedResult(RegistrationDialog dialog, RegistrationResult result) {
		if (SessionData.getInstance().isTrusted()) {
			this.requestData();
		} else {
			setResultCode(Activity.RESULT_OK);
		}
	}

	/**
	 * Predefined payers are locked against editing, while payers entered by hand stay editable. A
	 * null payer leaves the view as it was.
	 */
	private void onPayerDataChanged(PayerListSpec event, Payer payer) {
		if (payer != null) {
			if (payer.isPredefined()) {
				payerView.disableEditing();
			} else {
				payerView.enableEditing();
			}
			this.payerView.setData(payer);
		}
	}

	/**
	 * Same handling as onPayerDataChanged, for a payer coming back from the selection window.
	 */
	private void onPayerDataLoaded(PayerSelectionSpec event, Payer payer) {
		if ((payer != null)) {
			if (payer.isPredefined()) {
				payerView.disableEditing();
			} else {
				payerView.enableEditing();
			}
			this.payerView.setData(payer);
		}
	}

	/**
	 * Loads the form data for the source object and copied operation. The result reaches onUpdate.
	 */
	private void requestData() {
		this.ixteFenRepository.requestLoad(new CustomDataRequest(
				new IxteFenDataRequest(sourceObject, sourceObjectType, copiedOperationId), new CurrencyCode("AA")),
				RepositoryLoadMode.DEFAULT);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflates without attaching to the container. The host adds the returned view.
		return inflater.inflate(R.layout.zus_transfer_form_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// View members are injected here, once the activity exists. Any code before this line that
		// used the views would find them unset.
		RoboGuiceUtils.getInjector().injectViewMembers(this);

		setTitleRes(R.string.ZUS_TRANSFER_TITLE);

		DialogProgressManager dialogProgressManager = DialogProgressManager.getInstance(getActivity());
		// Both repositories report progress to the same dialog manager, so loading and posting
		// share one progress indicator.
		this.ixteFenRepository.setListener(dialogProgressManager);
		this.postRepository.setListener(dialogProgressManager);
		// Binding connects the @NotEmpty fields and the @Message method to the validator that
		// onConfirmClick calls.
		ValidatorBinder.bind(this.validator, this);
		accountSpinner.requestFocus();

		// An untrusted session first goes through registration. onTrustedResult then decides
		// whether to load data or close.
		if (!SessionData.getInstance().isTrusted()) {
			RegistrationDialog dialog = new RegistrationDialog();
			this.getWindowHelper().getWindowLauncher().start(dialog);
		} else {
			this.requestData();
		}

		// These setup calls run on both branches above, so listeners and filters are in place
		// whichever branch was taken.
		initInputFilters();
		setupAmountFields();
		initConfirmButton();
		initPayerViewListeners();
		initTransferDate();
	}

	private void initInputFilters() {
		// maksymalna ilość cyfr po declaration
		InputFilter[] filters = new InputFilter[1];
		filters[0] = new InputFilter.LengthFilter(6);
		declarationField.getInputView().setFilters(filters);
		declarationField.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);

		// maksymalna ilość cyfr po decisionNumber
		InputFilter[] filters1 = new InputFilter[1];
		// The decision number keeps its default input type, and only its length is limited.
		filters1[0] = new InputFilter.LengthFilter(15);
		decisionNumberField.getInputView().setFilters(filters1);
	}

	private void initPayerViewListeners() {
		// The choose action always opens payer selection, while the edit action may open the list
		// of predefined payers instead.
		payerView.setChooseReceiverClickEvent(this::onChooseReceiverClick);
		payerView.setEditReceiverClickEvent(this::onEditPayerClick);
	}

	private void onEditPayerClick(View v) {
		// When predefined payers exist, the list window is opened. Otherwise the selection window
		// opens with the current payer, which may be null.
		if (!payerItems.isEmpty()) {
			PayerListSpec spec = new PayerListSpec(payerItems, payTypeItems);
			this.getWindowHelper().getWindowLauncher().start(spec);
		} else {
			PayerSelectionSpec spec = new PayerSelectionSpec(payerView.getData(), payTypeItems);
			this.getWindowHelper().getWindowLauncher().start(spec);
		}
	}

	private void onChooseReceiverClick(View v) {
		PayerSelectionSpec spec = new PayerSelectionSpec(payerView.getData(), payTypeItems);
		this.getWindowHelper().getWindowLauncher().start(spec);
	}

	@RepositoryUpdate(tag = ixteFenRepositoryTag)
	public void onUpdate(CustomDataPackage cdp, AccountPackage ap) {
		accountTable = ap.getAccountTable();
		// Only the first entry of the custom data table is used.
		transferPayload = new IxteFenData(((CustomData) cdp.getCustomDataTable().first()).getData());

		// Both lists are rebuilt on every update, so the payer windows always get the latest data.
		payerItems = ZusDataParser.parseDefinedPayers(transferPayload.getDefinedPayers());
		payTypeItems = ZusDataParser.parseIdentifierTypes(transferPayload.getIdentifierTypes());
		Dictionary dictionary = this.transferPayload.getFormData();

		initAccounts();
		initPaymentTypes();

		// Without saved form data the fields stay empty, and dataLoaded is left as it was.
		if (dictionary != null) {
			formData = new IxteFenFormData(dictionary);
			populateFields();
		}
	}

	private void populateFields() {
		Payer payer;
		Dictionary dictionary = formData.getAmounts();
		// Only categories present in the saved amounts are checked and filled. The other
		// checkboxes keep their current state.
		for (String key : dictionary.toBundle().keySet()) {
			String amountString = (String) dictionary.get(key);
			// The saved amount is parsed using the current context, then formatted back to two
			// decimal places below.
			BigDecimal amount = AmountParser.parse(amountString, getContext());
			// The key is the ordinal of a IxteFenTypes constant, written as a string by
			// submitTransfer. Reordering the enum constants therefore moves saved amounts into
			// other fields. A non-numeric key throws NumberFormatException, and an ordinal past
			// the last constant throws ArrayIndexOutOfBoundsException.
			IxteFenTypes transferType = IxteFenTypes.values()[Integer.parseInt(key)];
			switch (transferType) {
				case SOCIAL_INSURANCE:
					socialInsuranceCheckbox.getInputView().setChecked(true);
					socialInsuranceAmount.setVisibility(View.VISIBLE);
					socialInsuranceAmount.getInputView().getAmountEditText()
							.setText(amountFormatter.format(amount, 2));
					break;
				case HEALTH_INSURANCE:
					healthInsuranceCheckbox.getInputView().setChecked(true);
					healthInsuranceAmount.setVisibility(View.VISIBLE);
					healthInsuranceAmount.getInputView().getAmountEditText()
							.setText(amountFormatter.format(amount, 2));
					break;
				case FP_FGSP:
					fpFgspCheckbox.getInputView().setChecked(true);
					fpFgspAmount.setVisibility(View.VISIBLE);
					fpFgspAmount.getInputView().getAmountEditText()
							.setText(amountFormatter.format(amount, 2));
					break;
				case RETIREMENT:
					retirementCheckbox.getInputView().setChecked(true);
					retirementAmount.setVisibility(View.VISIBLE);
					retirementAmount.getInputView().getAmountEditText()
							.setText(amountFormatter.format(amount, 2));
					break;
			}
		}

		// The identifier description is not stored in the form data, so it is looked up by code in
		// payTypeItems.
		payer = new Payer();
		payer.setValues(formData.getPayerName(), formData.getPayerNip(), formData.getPayerIdType(),
				findDescriptionByCode(formData.getPayerIdType()), formData.getPayerIdNumber());
		payerView.setData(payer);
		// Restored payers stay editable, even if they match a predefined payer.
		payerView.enableEditing();
		// If no id matches, this ends up holding the last item checked. The declaration-number
		// search below then runs against that item's list. It stays null only when the adapter is
		// empty.
		ZusPaymentType selectedDeclaration = null;
		for (int i = 0; i < paymentTypeSpinner.getInputView().getAdapter().getCount(); i++) {
			selectedDeclaration = (ZusPaymentType) ((SpinnerItem) paymentTypeSpinner.getInputView()
					.getAdapter().getItem(i)).getValue();
			if (selectedDeclaration.getId().equals(formData.getPaymentTypeId())) {
				paymentTypeSpinner.getInputView().setSelection(i);
				// The declaration spinner is rebuilt for the matched type before the search below,
				// so the positions found there match the new adapter.
				loadDeclarationOptions(paymentTypeAdapter.getItem(i).getValue());
				break;
			}
		}

		declarationField.getInputView().setText(formData.getDeclaration());
		if (selectedDeclaration != null) {
			// The index found here is a valid spinner position because loadDeclarationOptions adds
			// the items in the same list order.
			for (int i = 0; i < selectedDeclaration.getDeclarationNumbers().size(); i++) {
				if (selectedDeclaration.getDeclarationNumbers().get(i).equals(formData.getDeclarationNumber())) {
					declarationNumberSpinner.getInputView().setSelection(i);
					break;
				}
			}
		}
		// Null or empty decision numbers hide the field. Otherwise it is shown and filled.
		if (TextUtils.isEmpty(formData.getDecisionNumber())) {
			decisionNumberField.setVisibility(View.GONE);
		} else {
			decisionNumberField.setVisibility(View.VISIBLE);
			decisionNumberField.getInputView().setText(formData.getDecisionNumber());
		}

		// Set only after every field has been restored, so anything reading it sees a fully filled
		// form.
		dataLoaded = true;
	}

	/**
	 * Returns null for a null or empty code, and also when no identifier type has that code.
	 */
	private String findDescriptionByCode(String typeCode) {
		if (!TextUtils.isEmpty(typeCode)) {
			for (final PayerIdentifierType payType : payTypeItems) {
				if (typeCode.equals(payType.getCode())) {
					return payType.getDescription();
				}
			}
		}
		return null;
	}

	private void initPaymentTypes() {
		List<SpinnerItem<ZusPaymentType>> items = new ArrayList();

		Dictionary pt = transferPayload.getPaymentTypes();
		// Items follow the key order of the bundle built from the dictionary.
		for (String key : pt.toBundle().keySet()) {
			ZusPaymentType paymentType = new ZusPaymentType(
					(Dictionary) pt.get(key));
			items.add(new SpinnerItem(paymentType.getName(), paymentType));
		}

		paymentTypeAdapter = new ArrayAdapter<SpinnerItem<ZusPaymentType>>(getActivity(),
				android.R.layout.simple_spinner_item, items);
		paymentTypeAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		paymentTypeSpinner.setAdapter(paymentTypeAdapter);
		// The listener is attached before the selection is reset, and it receives this form so it
		// can call refreshDeclarationOptions.
		paymentTypeSpinner.getInputView().setOnItemSelectedListener(new PaymentTypeSelectionListener(this));
		paymentTypeSpinner.getInputView().setSelection(-1);
		paymentTypeSpinner.getInputView().setPrompt(null);
	}

	/**
	 * Replaces the declaration spinner's adapter, which drops any earlier selection. Each option
	 * uses the same string as label and value.
	 */
	private void loadDeclarationOptions(ZusPaymentType paymentType) {
		List<SpinnerItem<String>> items = new ArrayList<SpinnerItem<String>>();

		Iterator declarationIterator = paymentType.getDeclarationNumbers().iterator();

		while (declarationIterator.hasNext()) {
			String option = (String) declarationIterator.next();
			items.add(new SpinnerItem(option, option));
		}
		declarationAdapter = new ArrayAdapter<SpinnerItem<String>>(getActivity(),
				android.R.layout.simple_spinner_item, items);
		declarationAdapter
				.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		declarationNumberSpinner.setAdapter(declarationAdapter);
		// Asks for no selected position and removes the prompt, so the user must choose a
		// declaration number.
		declarationNumberSpinner.getInputView().setSelection(-1);
		declarationNumberSpinner.getInputView().setPrompt(null);
	}

	private void initAccounts() {
		// Only accounts whose ids are in the payload's account filter appear, looked up in
		// accountTable.
		List<SpinnerItem<Account>> accounts = AccountItems.create(transferPayload.getAccountFilter().getAccountIds(),
				accountTable);

		accountAdapter = new ArrayAdapter<SpinnerItem<Account>>(getActivity(),
				android.R.layout.simple_spinner_item, accounts);
		accountAdapter
				.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		accountSpinner.getInputView().setAdapter(accountAdapter);

		// Both positions end up at the last adapter position whose account id equals the default
		// account id. With ids [A, B, C] and default B, both become 1 and the spinner shows B.
		// With no match, both stay -1 and the spinner is cleared.
		int preferredChosenAccountPosition = -1;
		int firstAccountPosition = -1;

		// wybór konta wskazanego w danych przelewu
		for (int position = 0; position < accountAdapter.getCount(); position++) {
			SpinnerItem<Account> account = accountAdapter.getItem(position);
			if (account.getValue().getObjID().equals(transferPayload.getDefaultAccountId())) {
				firstAccountPosition = position;
			}
			preferredChosenAccountPosition = account.getValue().getObjID()
					.equals(transferPayload.getDefaultAccountId()) ? position
					: preferredChosenAccountPosition;
		}
		if (preferredChosenAccountPosition != -1) {
			accountSpinner.setPosition(preferredChosenAccountPosition);
		} else {
			if (firstAccountPosition != -1) {
				accountSpinner.setPosition(firstAccountPosition);
			} else {
				accountSpinner.getInputView().setPrompt(null);
				accountSpinner.getInputView().clearSelection();
			}
		}
		// Registered after the initial position is chosen.
		accountSpinner.getInputView().setOnItemSelectedListener(new AccountSelectionListener(this));
	}

	private void initConfirmButton() {
		confirmButton.setOnClickListener(this::onConfirmClick);
	}

	private void onConfirmClick(View view) {
		// The checks short-circuit in this order, so only the first failing check shows its
		// dialog. The funds check runs last, and its dialog can still lead to submitTransfer.
		if (validator.validate() && validateAccountChecked() && validatePayerSelected() && checkAvailableFunds()) {
			submitTransfer();
		}
	}

	private void submitTransfer() {
		this.transferRequest = new IxteFenRequest();

		transferRequest.setDeclaration(declarationField.getValue().toString());
		// Despite its name, this holds the selection of the declaration-number spinner.
		SpinnerItem<String> decisionNumberItem = ((SpinnerItem<String>) declarationNumberSpinner.getInputView()
				.getSelectedItem());
		transferRequest.setDeclarationNumber(decisionNumberItem.getValue());
		transferRequest.setDecisionNumber(decisionNumberField.getValue().toString());
		SpinnerItem<Account> selectedAccount = ((SpinnerItem<Account>) this.accountSpinner.getInputView()
				.getSelectedItem());
		transferRequest.setAccountId(selectedAccount.getValue().getObjID());
		SpinnerItem<ZusPaymentType> selectedPaymentType = ((SpinnerItem<ZusPaymentType>) this.paymentTypeSpinner
				.getInputView().getSelectedItem());
		transferRequest.setPaymentTypeId(selectedPaymentType.getValue().getId());

		// Each amount is keyed by the string form of its IxteFenTypes ordinal, which is the format
		// populateFields reads back. An amount of zero or less is stored as null, so unchecked
		// categories, which are reset to zero, carry no amount.
		Dictionary types = new Dictionary();
		types.put(String.valueOf(IxteFenTypes.SOCIAL_INSURANCE.ordinal()),
				socialInsuranceAmount.getValue().compareTo(BigDecimal.ZERO) > 0 ? socialInsuranceAmount
						.getValue() : null);
		types.put(String.valueOf(IxteFenTypes.HEALTH_INSURANCE.ordinal()),
				healthInsuranceAmount.getValue().compareTo(BigDecimal.ZERO) > 0 ? healthInsuranceAmount
						.getValue() : null);
		types.put(String.valueOf(IxteFenTypes.FP_FGSP.ordinal()), fpFgspAmount
				.getValue().compareTo(BigDecimal.ZERO) > 0 ? fpFgspAmount.getValue()
				: null);
		types.put(String.valueOf(IxteFenTypes.RETIREMENT.ordinal()),
				retirementAmount.getValue().compareTo(BigDecimal.ZERO) > 0 ? retirementAmount
						.getValue() : null);

		transferRequest.setAmounts(types);
		Payer payer = this.payerView.getData();
		transferRequest.setPayerName(payer.getName());
		transferRequest.setPayerNip(payer.getNip());
		transferRequest.setPayerIdType(payer.getIdType());
		transferRequest.setPayerIdNumber(payer.getIdNumber());

		// The date is passed through as the field returns it, without formatting.
		transferRequest.setTransferDate(transferDateField.getValue());

		// The logged map is keyed by checkbox descriptions in insertion order and includes zero
		// amounts, unlike the request's amounts.
		if (this.configuration.isLoggingEnabled()) {
			LinkedHashMap<String, BigDecimal> insuranceTypesObject = new LinkedHashMap<String, BigDecimal>();
			insuranceTypesObject.put(socialInsuranceCheckbox.getDescription(),
					socialInsuranceAmount.getValue());
			insuranceTypesObject.put(healthInsuranceCheckbox.getDescription(),
					healthInsuranceAmount.getValue());
			insuranceTypesObject.put(fpFgspCheckbox.getDescription(),
					fpFgspAmount.getValue());
			insuranceTypesObject.put(retirementCheckbox.getDescription(),
					retirementAmount.getValue());

			TransferLogger.log(selectedAccount.getValue().getName(), // account
					insuranceTypesObject, // amount
					payerView.getData(), // payer
					selectedPaymentType.getLabel(), // paymentType
					declarationField.getValue().toString(), // declaration
					decisionNumberItem.getLabel(), // declarationNumber
					decisionNumberField.getValue().toString(), // decisionNumber
					transferDateField.getValue(), // transferDate
					selectedAccount.getValue().getCurrency()); // currency
		}

		// Results come back through the cache handlers registered in onCreate.
		this.postRepository.requestLoad(this.transferRequest, RepositoryLoadMode.DEFAULT);
	}

	/**
	 * Compares as doubles. With means 100.00 and a total of 150.00, the missing 50.00 is shown in
	 * PLN and false is returned. Confirming the dialog still submits through onDialogResult.
	 */
	private boolean checkAvailableFunds() {
		Account selectedAccount = ((SpinnerItem<Account>) this.accountSpinner
				.getInputView().getSelectedItem()).getValue();

		if (selectedAccount.getMeans().doubleValue() >= totalAmount.doubleValue()) {
			return true;
		} else {
			BigDecimal missingAmount = this.totalAmount.subtract(selectedAccount.getMeans());

			AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
			dialogBuilder.setTitle(ResourceStrings
					.get(R.string.ZUS_TRANSFER_LACKOFMONEY_TITLE));
			dialogBuilder
					.setMessage(ResourceStrings.format(R.string.ZUS_TRANSFER_LACKOFMONEY_AMOUNT,
							new String[] { amountFormatter
									.formatMoney(new Money(missingAmount, plnCurrencyCode)) })
							+ "\n\n"
							+ ResourceStrings
									.get(R.string.ZUS_TRANSFER_LACKOFMONEY_INFO));

			dialogBuilder.setPositiveText(ResourceStrings
					.get(R.string.ZUS_TRANSFER_LACKOFMONEY_CONFIRM));
			dialogBuilder.setNegativeText(ResourceStrings
					.get(R.string.ZUS_TRANSFER_LACKOFMONEY_CANCEL));
			// Not cancelable, so the dialog closes only through one of its two buttons.
			dialogBuilder.setCancelable(false);

			this.getWindowHelper().getDialogHelper()
					.show(moneyMessageDialogTag, dialogBuilder.build(), this::onDialogResult);

			return false;
		}

	}

	/**
	 * Only a button result with RESULT_OK submits. submitTransfer reads the current field values
	 * and does not validate again.
	 */
	private void onDialogResult(DialogEvent dialogResult, DialogFragment dialog) {
		if (dialogResult instanceof ButtonClickedEvent) {
			ButtonClickedEvent exitDialogResult = (ButtonClickedEvent) dialogResult;
			if (exitDialogResult.getResultCode() == Activity.RESULT_OK) {
				this.submitTransfer();
			}
		}
	}

	private boolean validateAccountChecked() {
		// At least one of the four insurance checkboxes must be checked.
		boolean checked = ((socialInsuranceCheckbox.getInputView().isChecked())
				|| (retirementCheckbox.getInputView().isChecked())
				|| (fpFgspCheckbox.getInputView().isChecked()) || (healthInsuranceCheckbox
					.getInputView().isChecked()));

		if (!checked) {
			AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
			dialogBuilder.setCancelable(true);
			dialogBuilder.setTitleRes(R.string.INFORMATION_TITLE);
			dialogBuilder.setPositiveTextRes(R.string.OK);
			dialogBuilder.setMessageRes(R.string.ZUS_TRANSFER_NO_ACCOUNT_SELECTED);
			dialogBuilder.setCancelable(false);

			this.getWindowHelper().getDialogHelper()
					.show(checkboxValidatorDialogTag, dialogBuilder.build(), null);
		}

		return checked;
	}

	private boolean validatePayerSelected() {

		boolean payerSelected = (this.payerView.getData() != null) ? true : false;

		if (!payerSelected) {
			AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
			dialogBuilder.setCancelable(true);
			dialogBuilder.setTitleRes(R.string.INFORMATION_TITLE);
			dialogBuilder.setPositiveTextRes(R.string.OK);
			dialogBuilder.setCancelable(false);
			// The generic empty-field message is filled with the payer label.
			dialogBuilder.setMessage(String.format(ResourceStrings.get(R.string.EMPTY_FIELD),
					ResourceStrings.get(R.string.ZUS_TRANSFER_PAYER)));

			this.getWindowHelper().getDialogHelper()
					.show(zusPayerViewValidatorDialogTag, dialogBuilder.build(), null);
		}

		return payerSelected;
	}

	private void setupAmountFields() {
		// Each checkbox is linked to its own amount field. All four share the one form validator.
		socialInsuranceCheckbox.getInputView().setOnClickListener(
				createCheckListener(socialInsuranceAmount, socialInsuranceCheckbox, validator));
		healthInsuranceCheckbox.getInputView().setOnClickListener(
				createCheckListener(healthInsuranceAmount, healthInsuranceCheckbox, validator));
		retirementCheckbox.getInputView().setOnClickListener(
				createCheckListener(retirementAmount, retirementCheckbox, validator));
		fpFgspCheckbox.getInputView().setOnClickListener(
				createCheckListener(fpFgspAmount, fpFgspCheckbox, validator));
		socialInsuranceWatcher = new SocialInsuranceAmountWatcher(this, socialInsuranceAmount.getInputView().getAmountEditText());
		healthInsuranceWatcher = new HealthInsuranceAmountWatcher(this, healthInsuranceAmount.getInputView().getAmountEditText());
		fpFgspWatcher = new FpFgspAmountWatcher(this, fpFgspAmount.getInputView().getAmountEditText());
		retirementWatcher = new RetirementAmountWatcher(this, retirementAmount.getInputView().getAmountEditText());
		// The watchers are installed through setNumberTextWatcher on the amount inputs.
		socialInsuranceAmount.getInputView().setNumberTextWatcher(socialInsuranceWatcher);
		healthInsuranceAmount.getInputView().setNumberTextWatcher(healthInsuranceWatcher);
		fpFgspAmount.getInputView().setNumberTextWatcher(fpFgspWatcher);
		retirementAmount.getInputView().setNumberTextWatcher(retirementWatcher);
	}

	/**
	 * Public so the same listener logic can be built outside this class. Each listener captures
	 * one checkbox and amount pair.
	 */
	public View.OnClickListener createCheckListener(final LabeledAmount amountLayout,
			final LabeledCheckBox checkBox, final FormValidator validator) {
		return v -> onInsuranceCheckChanged(checkBox, amountLayout, validator, v);
	}

	/**
	 * Checking adds a required amount validator with a maximum-amount rule, then focuses the field
	 * and shows the keyboard. Unchecking hides the field, sets its amount to zero, removes the
	 * validator by class and hides the keyboard. Both paths end by recomputing the summary.
	 */
	private void onInsuranceCheckChanged(LabeledCheckBox checkBox, LabeledAmount amountLayout,
			FormValidator validator, View v) {
		if (checkBox.getInputView().isChecked()) {
			amountLayout.setVisibility(View.VISIBLE);
			AmountValidator amountRule = new AmountValidator(amountLayout);
			validator.addValidator(amountLayout, amountRule);
			amountRule.setRequired(true);
			amountRule
					.addRule(new MaxAmountRule(ResourceStrings
							.get(R.string.MSG_AMOUNT_NO_POSITIVE)));
			amountLayout.requestFocus();
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(amountLayout.getInputView().getAmountEditText(),
					InputMethodManager.SHOW_IMPLICIT);
		} else {
			amountLayout.setVisibility(View.GONE);
			// Resetting to zero keeps the unchecked category out of the total and sends it as null
			// in the request.
			amountLayout.getInputView().setAmount(0.0);
			validator.removeValidator(amountLayout, AmountValidator.class);
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
		}
		this.updateSummary();
	}

	/**
	 * When no box is checked, the layout is hidden and totalAmount keeps its last value. Otherwise
	 * all four amounts are summed: for example 100.00 + 0 + 25.50 + 0 = 125.50, shown in PLN.
	 */
	private void updateSummary() {
		if (!(this.socialInsuranceCheckbox.getInputView().isChecked()
				|| this.healthInsuranceCheckbox.getInputView().isChecked()
				|| this.fpFgspCheckbox.getInputView().isChecked() || this.retirementCheckbox
					.getInputView().isChecked())) {
			summaryAmountLayout.setVisibility(View.GONE);
		} else {
			// All four fields are added regardless of their checkbox. Unchecked ones add nothing
			// because they were reset to zero.
			this.totalAmount = this.socialInsuranceAmount.getValue();
			this.totalAmount = this.totalAmount.add(this.healthInsuranceAmount.getValue());
			this.totalAmount = this.totalAmount.add(this.fpFgspAmount.getValue());
			this.totalAmount = this.totalAmount.add(this.retirementAmount.getValue());
			summaryAmountLayout.setVisibility(View.VISIBLE);
			summaryAmountText.setText(this.amountFormatter.formatMoney(new Money(
					totalAmount, plnCurrencyCode)));
		}
	}

	private void initTransferDate() {
		// When these settings are missing, the date field keeps its defaults and has no minimum.
		ChannelSettingsDataSet settings = (ChannelSettingsDataSet) SettingsRegistry
				.getInstance().get("CS");
		if (settings != null) {
			// The minimum date comes from the first application settings entry, and it also
			// becomes the initial date.
			Date date = AmountLimits.getMinTransferDate((ApplicationSettings) settings
					.getApplicationSettingsTable().first());
			transferDateField.getInputView().setMinDate(date);
			transferDateField.getInputView().setDate(date);
		}
	}

	@Message(notEmptyTag)
	private String getNotEmptyMessage(LabeledInput input, ValidationContext context) {
		return String.format(ResourceStrings.get(R.string.EMPTY_FIELD), input.getLabel());
	}

	///GETTERY I SETTERY
	public void setSelectedAccount(Account selectedAccount) {
		this.selectedAccount = selectedAccount;
	}


	/**
	 * populateFields sets this to true once the restored data is in the fields. Helper listeners
	 * can read or reset it through these accessors.
	 */
	public void setDataLoaded(boolean dataLoaded) {
		this.dataLoaded = dataLoaded;
	}

	public boolean isDataLoaded() {
		return dataLoaded;
	}

	public ArrayAdapter getPaymentTypeAdapter() {
		return paymentTypeAdapter;
	}

	public LabeledEditText getDecisionNumberField() {
		return decisionNumberField;
	}

	public ArrayAdapter getAccountAdapter() {
		return accountAdapter;
	}

	/**
	 * Public entry for helpers such as the amount watchers to recompute the total after a value
	 * changes.
	 */
	public void refreshSummary() {
		updateSummary();
	}

	/**
	 * Public entry for the payment-type listener. A new adapter is set, which clears the previous
	 * declaration-number selection.
	 */
	public void refreshDeclarationOptions(ZusPaymentType paymentType) {
		loadDeclarationOptions(paymentType);
	}

	/** Obsługa wyniku wysłania przelewu ZUS */
	public class RestoreResultHandler extends PostResultHandler {

		private RestoreResultHandler() {
		}

		@Override
		protected ResultListener getResultListener() {
			// The handler reports through restoreTemporaryData instead of a plain result listener.
			return this::restoreTemporaryData;
		}

		/**
		 * If temporary data is stored under this key, its first entry opens the confirmation
		 * window and the entry is then removed, so it is shown only once. Either way, a
		 * SuccessResult with false is returned.
		 */
		private void restoreTemporaryData(int resultCode, Intent intent) {
			SettingsRegistry settingsRegistry = SettingsRegistry.getInstance();
			TemporaryDataDataSet settings = (TemporaryDataDataSet) settingsRegistry.get("XT");
			if (settings != null) {
				ZusConfirmationSpec spec = new ZusConfirmationSpec(new ZusConfirmationData(
						((TemporaryData) settings.getTemporaryDataTable().first()).getTempData()));
				((SimpleWindow) getContext()).getWindowHelper().getWindowLauncher().start(spec);

				// Removed after the window starts, so a later result does not show the same data
				// again.
				settingsRegistry.remove("XT");
			}
			returnResult(new SuccessResult(false));
		}
	}

}
