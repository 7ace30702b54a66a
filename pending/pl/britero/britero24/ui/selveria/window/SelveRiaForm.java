/*
 * Runs a tax transfer form: it checks that the session is trusted, loads the form data, lets the
 * user pick an account, amount, date, tax office, payer and settlement period, and then submits a
 * transfer order. onCreate builds the submitting repository and registers result callbacks for the
 * child windows. onActivityCreated either shows a RegistrationDialog or loads the form data at
 * once. onUpdate receives that data and fills the shared state (transferFormData, dictionary, the
 * payer and tax office lists, accountTable) that the choose, edit and submit handlers read later,
 * so none of those handlers work before it has run. The static handle methods forward to the
 * private handlers so code outside the class can reach them.
 */
package pl.britero.britero24.ui.selveria.window;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LabeledInput;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.accounts.model.list.AccountPackage;
import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;
import com.dorrebex.modules.common.model.appsettings.ChannelSettingsDataSet;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.android.finance.forms.items.LabeledEditDate;
import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.android.finance.forms.items.LabeledSpinner;
import eu.pelravex.android.finance.forms.validation.annotations.NotEmpty;
import eu.pelravex.android.finance.forms.validation.annotations.PositiveNumberValue;
import eu.pelravex.android.finance.forms.validation.message.Message;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.mobilebanking.britero.registration.RegistrationResult;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.selveria.choosereceiver.payer.PayerView;
import pl.britero.britero24.ui.selveria.choosereceiver.taxoffice.TaxOfficeView;
import pl.britero.britero24.ui.selveria.help.SelveRiaHelpWindow;

import roboguice.inject.InjectView;

import unnamed.AppConfig;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.SettingsRegistry;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.SpinnerItem;
import blik.phonetransfer.form.FormValidator;
import unnamed.ValidatorBinder;
import unnamed.MaxAmountRule;
import unnamed.AmountRangeValidator;
import unnamed.ValidationContext;
import unnamed.PostRepositoryFactory;
import unnamed.ViewInjector;
import unnamed.LoginRequests;
import eu.pelravex.vas.standalone.parking.AmountFormatter;
import unnamed.RegistrationDialog;
import unnamed.AmountTextWatcher;
import unnamed.AccountTable;
import unnamed.CurrencyCode;
import unnamed.ResourceStrings;
import unnamed.AmountLimits;
import unnamed.PostResultHandler;
import unnamed.TransferLogger;
import unnamed.PayerListEvent;
import unnamed.TaxOfficeListEvent;
import unnamed.Payer;
import unnamed.TaxOffice;
import unnamed.PayerEditEvent;
import unnamed.TaxOfficeEditEvent;
import unnamed.SettlementPeriodData;
import unnamed.SettlementPeriodEvent;
import unnamed.TransferOrder;
import unnamed.DialogState;
import unnamed.ReceiverState;
import unnamed.SavedTransfer;
import unnamed.DefinedCylaRel;
import unnamed.DefinedPayer;
import unnamed.SettlementItem;
import unnamed.TransferFormData;
import unnamed.TransferRequestParams;
import unnamed.SettlementFlags;
import unnamed.ListMapper;
import unnamed.ChooseReceiverClickAction;
import unnamed.EditReceiverClickAction;
import unnamed.ChoosePayerClickAction;
import unnamed.EditPayerClickAction;
import unnamed.ChoosePeriodClickAction;
import unnamed.TaxOfficeListAction;
import unnamed.PayerListAction;
import unnamed.PayerEditAction;
import unnamed.SettlementPeriodAction;
import unnamed.TaxOfficeEditAction;
import unnamed.ConfirmClickAction;
import unnamed.HelpClickAction;
import unnamed.ChooseTaxOfficeClickAction;
import unnamed.ItemSelectedListener;
import unnamed.ChangeEventHandler;
import unnamed.ResultEventHandler;

/**
 * Formularz Opłaty podatkowe.
 */
public class SelveRiaForm extends SimpleWindow {

	public final static String selveRiaRepositoryTag = "TAX_TRANSFER_REPOSIROTY_TAG";
	/**
	 * Spinner label pattern: account name, then means and currency in brackets; a name "Savings",
	 * means "100" and currency "EUR" give "Savings (100 EUR)".
	 */
	public static final String accountLabelFormat = "%s (%s %s)";
	public static final String amountPositiveValueTag = "AMOUNT_POSITIVE_VALUE_VALIDATOR";
	/**
	 * Tag under which PostRepositoryFactory creates the repository that submits the transfer
	 * order.
	 */
	public static final String postPerformUstransferTag = "POST_PERFORM_USTRANSFER";
	public static final String sourceObjectBundleTag = "SOURCE_OBJECT_BUNDLE_TAG";
	public static final String sourceObjectTypeBundleTag = "SOURCE_OBJECT_TYPE_BUNDLE_TAG";
	public static final String copiedOperationIdBundleTag = "COPIED_OPERATION_ID_BUNDLE_TAG";
	/**
	 * Fixed tag for the dialog shown by showValidationError.
	 */
	public static final String usTransferValidationDialogTag = "US_TRANSFER_VALIDATION_DIALOG";
	/**
	 * Launch tag passed with the help activity intent in onHelpClicked.
	 */
	public static final String helpActivityTag = "HELP_ACTIVITY_TAG";
	private static final String notEmptyTag = "NOT_EMPTY_TAG";

	/**
	 * Tax type table from onUpdate, keyed by type id; each value is itself a Dictionary that
	 * SettlementFlags reads.
	 */
	private Dictionary dictionary;
	/**
	 * Period picked in the period window or rebuilt from a saved transfer; submitTransfer reads it
	 * only while settlementPeriodVisible is true.
	 */
	private SettlementPeriodData settlementPeriod;
	/**
	 * Index-aligned with cylaRelCodes: the name at index i belongs to the code at index i, which
	 * restoreSavedTransfer relies on.
	 */
	private ArrayList<String> cylaRelNames;
	private ArrayList<String> cylaRelCodes;
	private AmountRangeValidator amountValidator;
	/**
	 * Mirrors whether the period button is shown; it decides both whether a period is required on
	 * confirm and whether period fields go into the order.
	 */
	private Boolean settlementPeriodVisible = false;

	@Inject
	private AmountFormatter amountFormatter;

	@Inject
	private AppConfig confirmationPolicy;

	@Parameter(name = sourceObjectTypeBundleTag)
	@SaveState(name = sourceObjectTypeBundleTag)
	private @Nullable
	String sourceObjectType;

	/**
	 * Also compared against account ObjIDs in initAccountSpinner, so a matching account is
	 * preselected.
	 */
	@Parameter(name = sourceObjectBundleTag)
	@SaveState(name = sourceObjectBundleTag)
	private @Nullable
	String sourceObject;

	@Parameter(name = copiedOperationIdBundleTag)
	@SaveState(name = copiedOperationIdBundleTag)
	private @Nullable
	String copiedOperationId;

	@Inject
	private FormValidator formValidator;

	private DialogState dialogState;

	private ReceiverState receiverState;

	/**
	 * Filled in onUpdate; when empty, choosing a tax office opens the edit window instead of a
	 * list.
	 */
	private ArrayList<DefinedCylaRel> taxOfficeItems;

	/**
	 * Filled in onUpdate; when empty, choosing a payer opens the edit window instead of a list.
	 */
	private ArrayList<DefinedPayer> payerItems;

	private DefinedCylaRel taxOfficeItem;

	/**
	 * Set only when the loaded data carries a saved transfer.
	 */
	private SavedTransfer savedTransfer;

	private TransferFormData transferFormData;

	private TransferOrder transferOrder;

	/**
	 * Loads the form data; its results are delivered to onUpdate through the shared tag.
	 */
	@RepositoryInstance(tag = selveRiaRepositoryTag)
	DynamicRepository selveRiaRepository;

	@InjectView(R.id.confirm_button)
	private Button confirmButton;

	/**
	 * The empty check runs first (order 1) and the positive check second (order 2);
	 * initAmountValidator may add a maximum amount check on top.
	 */
	@InjectView(R.id.amount_view)
	@NotEmpty(messageMethodTag = notEmptyTag, order = 1)
	@PositiveNumberValue(messageMethodTag = amountPositiveValueTag, order = 2)
	private LabeledAmount amountView;

	@InjectView(R.id.tax_identifier)
	private LabeledEditText taxIdentifierView;

	@InjectView(R.id.date_view)
	@NotEmpty(messageMethodTag = notEmptyTag)
	private LabeledEditDate dateView;

	@InjectView(R.id.account_spinner)
	private LabeledSpinner accountSpinner;

	@InjectView(R.id.payment_period)
	private Button paymentPeriodButton;

	@InjectView(R.id.tax_office_view)
	private TaxOfficeView taxOfficeView;

	@InjectView(R.id.payer_view)
	private PayerView payerView;

	@InjectView(R.id.tax_transfer_help)
	private ImageView selveRiaHelpButton;

	@InjectView(R.id.payment_period_label)
	private TextView paymentPeriodLabel;

	/**
	 * Account lookup by id, taken from the AccountPackage in onUpdate and read by
	 * initAccountSpinner.
	 */
	private AccountTable<Account> accountTable;

	/**
	 * Built in initAccountSpinner and exposed through getAccountAdapter.
	 */
	private ArrayAdapter<SpinnerItem<Account>> accountAdapter;
	private Account selectedAccount;
	/**
	 * Created in onCreate, because onActivityCreated sets its progress manager and that callback
	 * comes later.
	 */
	private PostRepository postRepository;

	public static SelveRiaForm newInstance(@Nullable String sourceObject, @Nullable String sourceObjectType, @Nullable String copiedOperationId) {

		SelveRiaForm window = new SelveRiaForm();

		Bundle arguments = new Bundle();
		arguments.putString(sourceObjectTypeBundleTag, sourceObjectType);
		arguments.putString(sourceObjectBundleTag, sourceObject);
		arguments.putString(copiedOperationIdBundleTag, copiedOperationId);

		window.setArguments(arguments);
		return window;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection and repository setup happen here, before any view exists, so that
		// onActivityCreated can use postRepository.
		super.onCreate(savedInstanceState);

		ViewInjector.inject(this, this);

		postRepository = PostRepositoryFactory.create(this, postPerformUstransferTag);

		// Each response event type of the post repository gets its own handler class; the three
		// handlers together process what submitTransfer's request returns.
		postRepository.getCache(LoginRequests.AuthRequestEvent.class).setHandler(ResultEventHandler.class);
		postRepository.getCache(LoginRequests.ErrorEvent.class).setHandler(PostResultHandler.class);
		postRepository.getCache(LoginRequests.StepEvent.class).setHandler(ChangeEventHandler.class);

		// Result callbacks are registered up front so that results from the trust dialog and from
		// the tax office, payer and period windows shown later are routed back to this form.
		getWindowHelper().getWindowLauncher().forResult(RegistrationDialog.class).setCallback(ChooseReceiverClickAction.create(this));
		getFragmentRegistry().forResult(TaxOfficeListEvent.class).setCallback(TaxOfficeListAction.create(this));
		getFragmentRegistry().forResult(PayerListEvent.class).setCallback(PayerListAction.create(this));
		getWindowHelper().getWindowLauncher().forResult(PayerEditEvent.class).setCallback(PayerEditAction.create(this));
		getFragmentRegistry().forResult(SettlementPeriodEvent.class).setCallback(SettlementPeriodAction.create(this));
		getFragmentRegistry().forResult(TaxOfficeEditEvent.class).setCallback(TaxOfficeEditAction.create(this));
	}

	/**
	 * Called with the trust dialog's result: if the session is now trusted, the form data is
	 * loaded; otherwise the hosting activity is closed and the form never loads.
	 */
	private void onTrustChecked(RegistrationDialog dialog, RegistrationResult result) {
		if (SessionData.getInstance().isTrusted()) {
			performTransfer();
		} else {
			getActivity().finish();
		}
	}

	/**
	 * A null tax office leaves the view and the period visibility as they were; otherwise the view
	 * switches to predefined or manual mode before it takes the data.
	 */
	private void onTaxOfficeLoaded(TaxOfficeListEvent list, TaxOffice taxOffice) {
		if (taxOffice != null) {
			if (taxOffice.isPredefined()) {
				taxOfficeView.showPredefined();
			} else {
				taxOfficeView.showManual();
			}
			taxOfficeView.setData(taxOffice);
			// Whether a settlement period is needed depends on the type of the chosen office, so
			// visibility is recomputed on every change.
			updateSettlementVisibility(taxOffice);
		}
	}

	/**
	 * Same pattern as the tax office result: null is ignored, and the display mode follows
	 * isPredefined.
	 */
	private void onPayerListSelected(PayerListEvent list, Payer payer) {
		if (payer != null) {
			if (payer.isPredefined()) {
				payerView.showPredefined();
			} else {
				payerView.showManual();
			}
			payerView.setData(payer);
		}
	}

	private void onPayerEdited(PayerEditEvent edit, Payer result) {
		if (result != null) {
			if (result.isPredefined()) {
				payerView.showPredefined();
			} else {
				payerView.showManual();
			}
			payerView.setData(result);
		}
	}

	/**
	 * Keeps the chosen period for submitTransfer and shows its summary on the button;
	 * validateSettlementPeriod later checks that button text.
	 */
	private void onSettlementPeriodChanged(SettlementPeriodEvent list, SettlementPeriodData result) {
		if (result != null) {
			settlementPeriod = result;
			paymentPeriodButton.setText(formatSettlementPeriod(result.getYear(), result.getPeriodName(), result.getPeriodValue()));
		}
	}

	private void onTaxOfficeEdited(TaxOfficeEditEvent edit, TaxOffice result) {
		if (result != null) {
			if (result.isPredefined()) {
				taxOfficeView.showPredefined();
			} else {
				taxOfficeView.showManual();
			}
			taxOfficeView.setData(result);
			updateSettlementVisibility(result);
		}
	}

	@NonNull
	private String formatSettlementPeriod(String year, String period, String month) {
		String yearString = ResourceStrings.getString(pl.britero.britero24.R.string.SELVERIA_SETTLEMENTPERIOD_WINDOW_YEAR).toLowerCase();
		yearString = Character.toUpperCase(yearString.charAt(0)) + yearString.substring(1) + ": " + year;
		if (!TextUtils.isEmpty(month))
			yearString += "; " + period + ": " + month;
		return yearString;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Both repositories share one progress manager, so their loads show the same progress
		// dialog.
		super.onActivityCreated(savedInstanceState);
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());
		selveRiaRepository.setProgressManager(progressManager);
		postRepository.setProgressManager(progressManager);
		// If the session is untrusted, loading waits for the trust dialog result in
		// onTrustChecked; otherwise performTransfer loads the form data right away.
		if (!SessionData.getInstance().isTrusted()) {
			RegistrationDialog trustDialog = new RegistrationDialog();
			getWindowHelper().getWindowLauncher().show(trustDialog);
		} else {
			performTransfer();
		}
		EditText amountEditText = amountView.getInputView().getAmountEditText();
		amountView.getInputView().setNumberTextWatcher(new AmountTextWatcher(amountEditText));
		setTitleRes(pl.britero.britero24.R.string.SELVERIA_WINDOW_TITLE);
		// Binds the field annotations (@NotEmpty, @PositiveNumberValue) and their @Message methods
		// to formValidator.
		ValidatorBinder.bind(formValidator, this);
		confirmButton.setOnClickListener(ConfirmClickAction.create(this));

		resetPeriodButtonStyle();
		accountSpinner.requestFocus();
		selveRiaHelpButton.setOnClickListener(HelpClickAction.create(this));

		// Adds the maximum amount check when channel settings exist, then wires the tax office,
		// payer and period click actions.
		initAmountValidator();
		bindClickListeners();
	}

	/**
	 * The annotation and amount checks run first; payer, tax office and period are then checked in
	 * that order, and && stops at the first failure, so at most one dialog shows.
	 */
	private void onConfirmClicked(View v) {
		if (formValidator.validate()) {
			if (validatePayer() && validateSettlementPeriod())
				submitTransfer();
		}
	}

	/**
	 * Reads help content from transferFormData, so it relies on onUpdate having run.
	 */
	private void onHelpClicked(View v) {
		Intent intent = IntentFactory.createIntent(getContext(), SelveRiaHelpWindow.newInstance(transferFormData.getHelpContent()));
		getWindowHelper().getActivityLauncher().startActivity(helpActivityTag, intent, null);
	}

	private void updateSettlementVisibility(TaxOffice taxOffice) {
		// Looks up the tax type entry by the office's type id; GONE also removes the button and
		// label from the layout, not just from sight.
		SettlementFlags flags = new SettlementFlags((Dictionary) dictionary.get(taxOffice.getTypeId()));
		if (flags.hasSettlementPeriod()) {
			paymentPeriodButton.setVisibility(View.VISIBLE);
			paymentPeriodLabel.setVisibility(View.VISIBLE);
			settlementPeriodVisible = true;
		} else {
			paymentPeriodButton.setVisibility(View.GONE);
			paymentPeriodLabel.setVisibility(View.GONE);
			settlementPeriodVisible = false;
		}
	}

	private void resetPeriodButtonStyle() {
		// Clears any text transformation, such as all-caps, so the period summary shows as
		// formatted; state list animators exist only from Lollipop on, hence the version check.
		paymentPeriodButton.setTransformationMethod(null);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			paymentPeriodButton.setStateListAnimator(null);
		}
	}

	private void submitTransfer() {
		// A new order is built from the current view values on every confirm; the selected spinner
		// item supplies the account id.
		transferOrder = new TransferOrder();
		transferOrder.setAmount(amountView.getValue());
		transferOrder.setDate(dateView.getValue());
		transferOrder.setAccountId(((SpinnerItem<Account>) accountSpinner.getInputView().getSelectedItem()).getValue().getObjID());
		transferOrder.setTaxOfficeId(taxOfficeView.getData().getId());
		transferOrder.setTypeId(taxOfficeView.getData().getTypeId());
		transferOrder.setTaxOfficeName(taxOfficeView.getData().getName());
		transferOrder.setTaxOfficeCity(taxOfficeView.getData().getCity());
		transferOrder.setTaxOfficeStreet(taxOfficeView.getData().getStreet());
		transferOrder.setPayerName(payerView.getData().getName());
		transferOrder.setPayerIdType(payerView.getData().getIdType());
		transferOrder.setPayerIdNumber(payerView.getData().getIdNumber());
		transferOrder.setTaxIdentifier(taxIdentifierView.getInputView().getText().toString());
		// Period fields go into the order only when the period row is shown; otherwise they stay
		// unset.
		if (settlementPeriodVisible) {
			transferOrder.setPeriodValue(settlementPeriod.getPeriodValue());
			transferOrder.setPeriodCode(settlementPeriod.getPeriodCode());
			transferOrder.setYear(settlementPeriod.getYear());
		}
		// The log gets the button text as the period summary only while the period row is shown,
		// and null otherwise.
		if (confirmationPolicy.isLoggingEnabled()) {
			SpinnerItem<Account> accountSpinnerItem = (SpinnerItem<Account>) accountSpinner.getInputView().getSelectedItem();
			TransferLogger.log(accountSpinnerItem.getValue().getName(), payerView.getData(), taxOfficeView.getData(), settlementPeriodVisible ? paymentPeriodButton
					.getText().toString() : null, amountView.getValue(), accountSpinnerItem.getValue().getCurrency(), taxIdentifierView.getInputView().getText()
					.toString(), dateView.getValue());
		}
		// The response is handled by the event handlers registered in onCreate.
		postRepository.requestLoad(transferOrder, RepositoryLoadMode.DEFAULT);
	}

	/**
	 * Reports the payer first and the tax office second; only the first missing one gets a dialog.
	 */
	private boolean validatePayer() {
		if (payerView.getData() == null) {
			showValidationError(R.string.SELVERIA_WINDOW_PAYER);
			return false;
		}

		if (taxOfficeView.getData() == null) {
			showValidationError(R.string.SELVERIA_WINDOW_TAX_AUTHORITY);
			return false;
		}
		return true;
	}

	private boolean validateSettlementPeriod() {
		// A period is required only while its row is shown; emptiness is judged by the button
		// text, which is set only when a period is chosen or restored.
		if (settlementPeriodVisible && TextUtils.isEmpty(paymentPeriodButton.getText())) {
			showValidationError(R.string.SELVERIA_WINDOW_SETTLEMENT_PERIOD);
			return false;
		}
		return true;
	}

	private void showValidationError(@StringRes int resId) {
		AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
		// EMPTY_FIELD is used as a format pattern with the field name as its argument; the dialog
		// cannot be cancelled and has only an OK button.
		dialogBuilder.setMessage(String.format(ResourceStrings.getString(R.string.EMPTY_FIELD), ResourceStrings.getString(resId)));
		dialogBuilder.setPositiveButton(ResourceStrings.getString(R.string.OK));
		dialogBuilder.setTitle(ResourceStrings.getString(R.string.INFORMATION_TITLE));
		dialogBuilder.setCancelable(false);
		getWindowHelper().getDialogHelper().show(usTransferValidationDialogTag, dialogBuilder.build(), null);
	}

	/**
	 * Requests the form data with the source object, its type and the copied operation id, plus a
	 * fixed currency code; onUpdate receives the result.
	 */
	private void performTransfer() {
		selveRiaRepository.requestLoad(new CustomDataRequest(new TransferRequestParams(sourceObject, sourceObjectType, copiedOperationId), new CurrencyCode(
				"AA")), RepositoryLoadMode.DEFAULT);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent, so any layout_ attributes on the layout's root are not
		// applied against a container.
		return inflater.inflate(pl.britero.britero24.R.layout.tax_transfer_form, null);
	}

	@RepositoryUpdate(tag = selveRiaRepositoryTag)
	private void onUpdate(CustomDataPackage dataPackage, AccountPackage accountPackage) {
		// Lists and dictionaries are filled before the saved transfer is restored, because
		// restoreSavedTransfer and fillTaxOfficeFromSaved read cylaRelCodes, cylaRelNames and
		// dictionary.
		transferFormData = new TransferFormData(dataPackage);
		taxOfficeItems = ListMapper.toTaxOfficeItems(transferFormData.getTaxOffices());
		payerItems = ListMapper.toPayerItems(transferFormData.getPayers());
		taxOfficeItem = new DefinedCylaRel(transferFormData.getTaxOffices());
		dictionary = transferFormData.getTaxTypes();
		Dictionary restoredTransfer = transferFormData.getSavedTransfer();
		// The casts require getValues to return ArrayList instances.
		cylaRelCodes = (ArrayList<String>) transferFormData.getCylaRelCodes().getValues();
		cylaRelNames = (ArrayList<String>) transferFormData.getCylaRelNames().getValues();
		accountTable = accountPackage.getAccountTable();
		if (restoredTransfer != null) {
			savedTransfer = new SavedTransfer(restoredTransfer);
			restoreSavedTransfer();
		}
		// The spinner and date fields are set up whether or not a saved transfer was restored.
		initAccountSpinner();
		initDateFields();
	}

	private void restoreSavedTransfer() {
		// The saved amount is shown with two decimal places.
		amountView.getInputView().getAmountEditText().setText(amountFormatter.format(savedTransfer.getAmount(), 2));
		taxIdentifierView.getInputView().setText(savedTransfer.getTaxIdentifier());
		String savedSettlementIndex = savedTransfer.getTypeId();
		transferFormData.getTaxTypes().get(savedSettlementIndex);
		SettlementFlags settlementFlags = new SettlementFlags((Dictionary) transferFormData.getTaxTypes().get(savedTransfer.getTypeId()));
		// Period visibility comes from the saved type id here; fillTaxOfficeFromSaved may compute
		// it again from the same id.
		settlementPeriodVisible = settlementFlags.hasSettlementPeriod();

		if (settlementPeriodVisible) {
			settlementPeriod = new SettlementPeriodData();
			settlementPeriod.setPeriodCode(savedTransfer.getPeriodCode());
			settlementPeriod.setYear(savedTransfer.getYear());
			settlementPeriod.setPeriodValue(savedTransfer.getPeriodValue());
			// the period name is looked up by the saved period code
			for (int i = 0; i < transferFormData.getSettlementPeriods().toBundle().keySet().size(); i++) {
				SettlementItem settlementItem = new SettlementItem((Dictionary) transferFormData.getSettlementPeriods().get(Integer.toString(i)));
				if (settlementItem.getCode().equals(savedTransfer.getPeriodCode()))
					settlementPeriod.setPeriodName(settlementItem.getName());
			}
			paymentPeriodButton.setText(formatSettlementPeriod(savedTransfer.getYear(), settlementPeriod.getPeriodName(), savedTransfer.getPeriodValue()));
		}

		Payer payer = new Payer();
		// Finds the name at the index of the saved code in the aligned lists: codes ["A","B"] with
		// names ["N1","N2"] and saved "B" give "N2"; with no match the name stays empty. The saved
		// code must not be null.
		String taxAuthCodeSaved = savedTransfer.getCylaRelCode();
		String cylaRelName = "";
		for (int i = 0; i < cylaRelCodes.size(); i++) {
			if (taxAuthCodeSaved.equals(cylaRelCodes.get(i))) {
				cylaRelName = cylaRelNames.get(i);
			}
		}
		payer.setValues(savedTransfer.getPayerName(), taxAuthCodeSaved, cylaRelName, savedTransfer.getPayerIdNumber());

		// A restored payer is always shown in manual mode.
		payerView.setData(payer);
		payerView.showManual();
		fillTaxOfficeFromSaved();

	}

	/**
	 * Rebuilds the tax office from saved fields together with the type name from the tax type
	 * table.
	 */
	private void fillTaxOfficeFromSaved() {
		TaxOffice taxOffice = new TaxOffice();
		String typeId = savedTransfer.getTypeId();
		SettlementFlags settlementFlags = new SettlementFlags((Dictionary) dictionary.get(typeId));

		String typeName = settlementFlags.getTypeName();
		String taxOfficeId = savedTransfer.getTaxOfficeId();
		String taxOfficeName = savedTransfer.getTaxOfficeName();
		String taxOfficeStreet = savedTransfer.getTaxOfficeStreet();
		String taxOfficeCity = savedTransfer.getTaxOfficeCity();
		String taxOfficePostalIndex = savedTransfer.getTaxOfficePostalIndex();

		// All seven values must be non-empty; otherwise no tax office is set, and confirming will
		// ask for one.
		if (!TextUtils.isEmpty(typeId) && !TextUtils.isEmpty(typeName) && !TextUtils.isEmpty(taxOfficeId) && !TextUtils.isEmpty(taxOfficeName)
				&& !TextUtils.isEmpty(taxOfficeStreet) && !TextUtils.isEmpty(taxOfficeCity) && !TextUtils.isEmpty(taxOfficePostalIndex)) {

			taxOffice.setValues(taxOfficeId, taxOfficeName, typeId, typeName, taxOfficeStreet, taxOfficeCity, taxOfficePostalIndex);

			taxOfficeView.setData(taxOffice);
			taxOfficeView.showManual();
			updateSettlementVisibility(taxOffice);
		}
	}

	/**
	 * Limits the date picker to the range from the form data and defaults to the current time.
	 */
	private void initDateFields() {
		dateView.getInputView().setMinDate(transferFormData.getMinDate());
		dateView.getInputView().setMaxDate(transferFormData.getMaxDate());
		dateView.getInputView().setDate(new Date(System.currentTimeMillis()));
	}

	/**
	 * A saved-source match wins over the default account. With ids [a, b, c], default b and source
	 * c, position 2 is chosen; with neither matched, the selection is cleared. When ids repeat,
	 * the last match counts.
	 */
	private void initAccountSpinner() {
		List<SpinnerItem<Account>> adapterItems = new ArrayList<SpinnerItem<Account>>();
		List<String> accountIds = transferFormData.getAccounts().getValues();
		int startPosition = -1;
		int defaultPosition = -1;
		for (int i = 0; i < accountIds.size(); i++) {
			Account account = accountTable.get(accountIds.get(i));
			String label = String.format(accountLabelFormat, account.getName(), account.getMeans(), account.getCurrency());
			adapterItems.add(new SpinnerItem<Account>(label, account));
			if (account.getObjID().equals(transferFormData.getDefaultAccountId())) {
				defaultPosition = i;
			}
			if (account.getObjID().equals(sourceObject)) {
				startPosition = i;
			}
		}

		accountAdapter = new ArrayAdapter<SpinnerItem<Account>>(getActivity(), android.R.layout.simple_spinner_item, adapterItems);
		accountAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		accountSpinner.getInputView().setAdapter(accountAdapter);
		if (startPosition != -1) {
			accountSpinner.setPosition(startPosition);
		} else if (defaultPosition != -1) {
			accountSpinner.setPosition(defaultPosition);
		} else {
			accountSpinner.getInputView().setPrompt(null);
			accountSpinner.getInputView().clearSelection();
		}
		// The selection listener is attached only after the initial position has been set.
		accountSpinner.getInputView().setOnItemSelectedListener(new ItemSelectedListener(this));
	}

	/**
	 * Connects the choose and edit actions of both receiver views and the period button to the
	 * handlers below.
	 */
	private void bindClickListeners() {
		taxOfficeView.setChooseReceiverClickEvent(ChooseTaxOfficeClickAction.create(this));
		taxOfficeView.setEditReceiverClickEvent(EditReceiverClickAction.create(this));
		payerView.setChooseReceiverClickEvent(ChoosePayerClickAction.create(this));
		payerView.setEditReceiverClickEvent(EditPayerClickAction.create(this));
		paymentPeriodButton.setOnClickListener(ChoosePeriodClickAction.create(this));
	}

	/**
	 * Relies on onUpdate having filled taxOfficeItems; with no items, the edit window opens
	 * prefilled with the current office.
	 */
	private void onChooseTaxOffice(View v) {
		if (!taxOfficeItems.isEmpty()) {
			getWindowHelper().getWindowLauncher().show(new TaxOfficeListEvent(taxOfficeItems, dictionary));
		} else
			getWindowHelper().getWindowLauncher().show(new TaxOfficeEditEvent(taxOfficeView.getData(), dictionary));
	}

	private void onEditTaxOffice(View v) {
		getWindowHelper().getWindowLauncher().show(new TaxOfficeEditEvent(taxOfficeView.getData(), dictionary));
	}

	/**
	 * The list window gets codes then names, while the edit window gets names then codes; keep
	 * that order when changing either call.
	 */
	private void onChoosePayer(View v) {
		if (!payerItems.isEmpty()) {
			getWindowHelper().getWindowLauncher().show(new PayerListEvent(payerItems, cylaRelCodes, cylaRelNames));
		} else
			getWindowHelper().getWindowLauncher().show(new PayerEditEvent(payerView.getData(), cylaRelNames, cylaRelCodes));
	}

	private void onEditPayer(View v) {
		getWindowHelper().getWindowLauncher().show(new PayerEditEvent(payerView.getData(), cylaRelNames, cylaRelCodes));
	}

	/**
	 * The period window is fed the settlement periods from the loaded form data; its result comes
	 * back to onSettlementPeriodChanged.
	 */
	private void onChoosePeriod(View v) {
		getWindowHelper().getWindowLauncher().show(new SettlementPeriodEvent(transferFormData.getSettlementPeriods()));
	}

	@Message(amountPositiveValueTag)
	private String positiveValueFieldMessage(LabeledInput<?> field, ValidationContext validationContext) {
		Resources res = getResources();
		return String.format(res.getString(R.string.MSG_AMOUNT_NO_POSITIVE));
	}

	private void initAmountValidator() {
		// Without channel settings no maximum is enforced. Otherwise the limit comes from the
		// first application settings row, and the message names the amount field by its label.
		ChannelSettingsDataSet channelSettings = (ChannelSettingsDataSet) SettingsRegistry.getInstance().get("CS");
		if (channelSettings != null) {
			ApplicationSettings appSettings = (ApplicationSettings) channelSettings.getApplicationSettingsTable().first();
			BigDecimal limitValue = new BigDecimal(AmountLimits.getMaxAmount(appSettings));
			String messageToUser = ResourceStrings.getFormattedString(R.string.AMOUNT_GREATER_MAX_AMOUNT, new String[] { amountView.getLabel().toString() });
			amountValidator = new AmountRangeValidator(amountView, limitValue);
			amountValidator.addRule(new MaxAmountRule(messageToUser));
			formValidator.addValidator(amountView, amountValidator);
		}
	}

	/**
	 * Static accessor, so code outside the class can reach the adapter built in
	 * initAccountSpinner.
	 */
	public static ArrayAdapter getAccountAdapter(SelveRiaForm form) {
		return form.accountAdapter;
	}

	/**
	 * Stores the account on the form and returns that same account.
	 */
	public static Account setSelectedAccount(SelveRiaForm form, Account account) {
		return form.selectedAccount = account;
	}

	@Message(notEmptyTag)
	private String getNotEmptyMessage(LabeledInput<?> labeledInputView, ValidationContext validationContext) {
		return String.format(ResourceStrings.getString(R.string.EMPTY_FIELD), labeledInputView.getLabel());
	}

	/**
	 * Each static handler below only forwards its arguments to the matching private method of the
	 * given form instance.
	 */
	public static void handleConfirmClick(SelveRiaForm instance, View v) {
		instance.onConfirmClicked(v);
	}

	/**
	 * Entry point for the trust dialog result; it goes to onTrustChecked, which either loads the
	 * form data or closes the activity.
	 */
	public static void handleTrustResult(SelveRiaForm instance, RegistrationDialog dlg, RegistrationResult result) {
		instance.onTrustChecked(dlg, result);
	}

	public static void handlePayerListSelected(SelveRiaForm instance, PayerListEvent root, Payer result) {
		instance.onPayerListSelected(root, result);
	}

	public static void handleTaxOfficeLoaded(SelveRiaForm instance, TaxOfficeListEvent event, TaxOffice result) {
		instance.onTaxOfficeLoaded(event, result);
	}

	public static void handlePayerEdited(SelveRiaForm instance, PayerEditEvent event, Payer result) {
		instance.onPayerEdited(event, result);
	}

	public static void handleTaxOfficeEdited(SelveRiaForm instance, TaxOfficeEditEvent event, TaxOffice result) {
		instance.onTaxOfficeEdited(event, result);
	}

	public static void handleSettlementPeriodChanged(SelveRiaForm instance, SettlementPeriodEvent event, SettlementPeriodData result) {
		instance.onSettlementPeriodChanged(event, result);
	}

	public static void handleHelpClick(SelveRiaForm instance, View v) {
		instance.onHelpClicked(v);
	}

	public static void handleChooseTaxOffice(SelveRiaForm instance, View v) {
		instance.onChooseTaxOffice(v);
	}

	public static void handleEditTaxOffice(SelveRiaForm instance, View v) {
		instance.onEditTaxOffice(v);
	}

	public static void handleChoosePayer(SelveRiaForm instance, View v) {
		instance.onChoosePayer(v);
	}

	public static void handleEditPayer(SelveRiaForm instance, View v) {
		instance.onEditPayer(v);
	}

	/**
	 * Forwards to onChoosePeriod, which needs transferFormData from onUpdate.
	 */
	public static void handleChoosePeriod(SelveRiaForm instance, View v) {
		instance.onChoosePeriod(v);
	}
}
