/*
 * Builds and drives a currency transfer form: one block with source account and amount,
 * destination account and amount, rate labels, a title and an execution date, followed by an
 * execute button. The AmountType held in amountType decides which amount field the user types
 * into, and the CurrencyTransferController created in addFields recalculates the amounts through
 * the model. On each build the form is filled from the model's draft, the account combos are
 * restricted to the draft's allowed accounts, and the rate and date items are shown or hidden
 * according to the chosen currencies. submitTransfer gathers the selections into a
 * CurrencyTransferRequest for the model, and the amount type is kept across instance-state saving.
 */
package eu.pelravex.mobilebanking.britero.ui.transfers.currency;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;
import com.dorrebex.modules.common.model.appsettings.ChannelSettingsDataSet;
import com.dorrebex.modules.common.model.dynamicdetails.DynamicDetailsItem;
import com.dorrebex.modules.currency.model.exchangerate.ExchangeRate;
import com.google.inject.Inject;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.form.items.currency.eFormItemCurrency;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.britero.libs.R;

import unnamed.AccountComboFormItem;
import app.accountoptions.AccountItem;
import unnamed.AccountNumberList;
import unnamed.AccountSelectionListener;
import unnamed.AccountTable;
import unnamed.AccountUtils;
import unnamed.AmountChangeListener;
import unnamed.AmountFormatter;
import unnamed.AmountFormatter2;
import unnamed.AmountLimits;
import unnamed.AmountTypeSelectionListener;
import unnamed.AuthorizationMessageItem;
import unnamed.BasePresenter;
import unnamed.CurrencyTransferController;
import unnamed.CurrencyTransferDraft;
import unnamed.CurrencyTransferModel;
import unnamed.CurrencyTransferRequest;
import unnamed.DatePickerFormItem;
import unnamed.DateComparator;
import unnamed.DecimalValue;
import unnamed.DynamicFormBlock;
import unnamed.ExecuteTransferClickListener;
import unnamed.FocusHelper;
import unnamed.FormContext;
import unnamed.InfoLabelItem;
import unnamed.LabelValueDetailsItem;
import unnamed.RadioGroupFormItem;
import unnamed.ResourceUtils;
import unnamed.SettingsRegistry;

@Deprecated
public class BriteroCurrencyTransferFormFragment extends eMobileBankingFormFragment<CurrencyTransferModel> {

	/**
	 * Used in this class only to build account display names in fillFromDraft.
	 */
	@Inject
	private AmountFormatter accountFormatter;

	/**
	 * Names the side whose amount the user enters. Destination makes the destination amount
	 * editable and the source amount read-only, and Source does the reverse.
	 */
	public enum AmountType {
		Source, Destination;

		public boolean isDestAmountEditable() {
			return this == Destination;
		}
	}

	enum RateType {
		Buy, Sell
	}

	/**
	 * Rates are quoted against this currency: it decides which rate label is shown, and it ends
	 * every formatted rate string.
	 */
	private static final String BASE_CURRENCY = "PLN";
	/**
	 * Bundle key under which onSaveInstanceState stores amountType and restoreState reads it back.
	 */
	private static final String KEY_EDIT_MODE_SAVESTATE = "EDIT_MODE_SAVESTATE_KEY";

	/**
	 * Option values of the two radio groups; FirstBuild selects SOURCE_AMOUNT_TYPE, so the source
	 * amount is editable from the start.
	 */
	private static final int SOURCE_AMOUNT_TYPE = 1;
	private static final int DESTINATION_AMOUNT_TYPE = 2;

	private DynamicFormBlock itemList;
	// Fields
	private FormContext valueHolder = new FormContext();

	private AccountComboFormItem<Account> sourceAccountField;

	private RadioGroupFormItem sourceAmountTypeField;

	private eFormItemCurrency sourceAmountField;

	private AccountComboFormItem<Account> destinationAccountField;

	private RadioGroupFormItem destinationAmountTypeField;

	private eFormItemCurrency destinationAmountField;

	private InfoLabelItem buyRateField;

	private InfoLabelItem sellRateField;

	private InfoLabelItem exchangeRateField;

	/**
	 * These static accessors return the named field of the given fragment directly and create
	 * nothing, so they return null before addFields has run.
	 */
	public static AccountComboFormItem getSourceAccountField(BriteroCurrencyTransferFormFragment briteroCurrencyTransferFormFragment) {
		return briteroCurrencyTransferFormFragment.sourceAccountField;
	}

	public static eFormItemCurrency getSourceAmountField(BriteroCurrencyTransferFormFragment briteroCurrencyTransferFormFragment) {
		return briteroCurrencyTransferFormFragment.sourceAmountField;
	}

	public static AccountComboFormItem getDestinationAccountField(BriteroCurrencyTransferFormFragment briteroCurrencyTransferFormFragment) {
		return briteroCurrencyTransferFormFragment.destinationAccountField;
	}

	public static eFormItemCurrency getDestinationAmountField(BriteroCurrencyTransferFormFragment briteroCurrencyTransferFormFragment) {
		return briteroCurrencyTransferFormFragment.destinationAmountField;
	}

	private AuthorizationMessageItem titleField;

	private DatePickerFormItem executionDateField;

	/**
	 * Starts as Source and is changed only by setAmountType and restoreState; it is saved with the
	 * instance state.
	 */
	private AmountType amountType = BriteroCurrencyTransferFormFragment.AmountType.Source;

	public static AmountType getAmountType(BriteroCurrencyTransferFormFragment briteroCurrencyTransferFormFragment) {
		return briteroCurrencyTransferFormFragment.amountType;
	}

	private CurrencyTransferController transferController;

	public static CurrencyTransferController getTransferController(BriteroCurrencyTransferFormFragment briteroCurrencyTransferFormFragment) {
		return briteroCurrencyTransferFormFragment.transferController;
	}

	@Override
	protected BasePresenter createModel(Bundle arg0) {
		return new CurrencyTransferModel(arg0);
	}

	@Override
	public int getFormId() {
		return 326;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView(boolean isRestored) throws Exception {
		super.initView(isRestored);
		setTitle(getString(R.string.CURRENCY_TRANSFER));
		itemList = new DynamicFormBlock(this, null, valueHolder.nextId());

		addFields(itemList);
		addFormBlock(itemList);
	}

	@Override
	protected void onBuildMode(eBuildMode buildMode) throws Exception {
		super.onBuildMode(buildMode);

		// FirstBuild selects the send option and makes the source amount editable.
		// AfterCommunication refills from the draft, reapplies the stored amount type and
		// recalculates; Other only refills from the draft.
		if (buildMode == eBuildMode.FirstBuild) {
			this.sourceAmountTypeField.selectValue(SOURCE_AMOUNT_TYPE);
			this.setAmountType(AmountType.Source);
		}
		else if (buildMode == eBuildMode.AfterCommunication) {
			fillFromDraft();
			this.setAmountType(this.amountType);
			refreshSummary();
		}
		else if (buildMode == eBuildMode.Other) {
			fillFromDraft();
		}
	}

	AccountComboFormItem<Account> createAccountField(AmountType amountType) {
		// Destination gets the "to account" label and Source the "from account" label. Index -1
		// leaves the combo unselected, so the prompt shows until the user picks an account.
		AccountComboFormItem<Account> accountField = new AccountComboFormItem<Account>(this,
				amountType.isDestAmountEditable() ? getString(R.string.CURRENCY_TRANSFER_TO_ACCOUNT)
						: getString(R.string.CURRENCY_TRANSFER_FROM_ACCOUNT),
				valueHolder.nextId());
		accountField.setOnItemSelectedListener(new AccountSelectionListener(this, accountField));
		accountField.setSelectedIndex(-1);
		accountField.setPrompt(getString(R.string.PAGE_PRINTED_STATEMENT_DATE_FROM_CHOOSE_ACCOUNT));
		return accountField;
	}

	RadioGroupFormItem createAmountTypeField(AmountType amountType) {
		// Each group holds one option, valued DESTINATION_AMOUNT_TYPE or SOURCE_AMOUNT_TYPE, and
		// starts unselected; a change is handed to AmountTypeSelectionListener together with this
		// side's type.
		RadioGroupFormItem amountTypeField = new RadioGroupFormItem<>(this, "", valueHolder.nextId());
		amountTypeField.addOption(amountType.isDestAmountEditable() ? R.string.CURRENCY_TRANSFER_I_WILL_RECEIVE : R.string.CURRENCY_TRANSFER_SEND,
				amountType.isDestAmountEditable() ? DESTINATION_AMOUNT_TYPE : SOURCE_AMOUNT_TYPE, "test");
		amountTypeField.setSelectedIndex(-1);
		amountTypeField.setOnChangeListener(new AmountTypeSelectionListener(this, amountType));
		return amountTypeField;
	}

	eFormItemCurrency createAmountField(AmountType amountType) {
		// Takes two ids from valueHolder and starts at 0.0. Currencies are set later from the
		// draft and cannot be changed by the user, and negative amounts are refused.
		eFormItemCurrency amountField = new eFormItemCurrency(this, "", 0.0, valueHolder.nextId(), valueHolder.nextId());
		amountField.setOnAmountChangedListener(new AmountChangeListener(this, amountType));
		amountField.setCurrencyChangeable(false);
		amountField.setNegativeAllowed(false);
		return amountField;
	}

	void addFields(FocusHelper fh) {
		// The creation order below fixes the id each item gets and the order in which items are
		// added to fh.
		valueHolder.reset();

		sourceAccountField = createAccountField(AmountType.Source);
		fh.addItem(sourceAccountField);

		sourceAmountTypeField = createAmountTypeField(AmountType.Source);
		fh.addItem(sourceAmountTypeField);

		sourceAmountField = createAmountField(AmountType.Source);
		fh.addItem(sourceAmountField);

		destinationAccountField = createAccountField(AmountType.Destination);
		fh.addItem(destinationAccountField);

		destinationAmountTypeField = createAmountTypeField(AmountType.Destination);
		fh.addItem(destinationAmountTypeField);

		destinationAmountField = createAmountField(AmountType.Destination);
		fh.addItem(destinationAmountField);

		// The controller needs both amount fields, so it is created only after they exist;
		// setAmountType and refreshSummary depend on it.
		transferController = new CurrencyTransferController(getModel(), sourceAmountField, destinationAmountField);

		addRateFields(fh);
		addExecuteButton();
	}

	void addRateFields(FocusHelper fh) {
		buyRateField = new InfoLabelItem(this, getString(R.string.CURRENCY_TRANSFER_BUY_RATE), null, valueHolder.nextId());
		fh.addItem(buyRateField);

		sellRateField = new InfoLabelItem(this, getString(R.string.CURRENCY_TRANSFER_SELL_RATE), null, valueHolder.nextId());
		fh.addItem(sellRateField);

		exchangeRateField = new InfoLabelItem(this, "", null, valueHolder.nextId());
		fh.addItem(exchangeRateField);

		titleField = new AuthorizationMessageItem(this, getString(R.string.CURRENCY_TRANSFER_TITLE), "", valueHolder.nextId());
		fh.addItem(titleField);

		// The execution date defaults to the settings' current date and is bounded by that date
		// and that date plus the max transfer delay. These are the same bounds the
		// defined-transfer validation checks.
		ChannelSettingsDataSet csds = (ChannelSettingsDataSet) SettingsRegistry.getInstance().getDataSet("CS");
		ApplicationSettings applicationSettings = (ApplicationSettings) csds.getApplicationSettingsTable().first();

		Date actualDate = AmountLimits.getCurrentDate(applicationSettings);
		Date maxDate = DateComparator.addDays(actualDate, AmountLimits.getMaxTransferDelay(applicationSettings));

		executionDateField = new DatePickerFormItem(this, getString(R.string.CURRENCY_TRANSFER_DATE_OF_EXECUTION), actualDate,
				valueHolder.nextId());
		executionDateField.setMinDate(actualDate);
		executionDateField.setMaxDate(maxDate);
		fh.addItem(executionDateField);
	}

	void fillFromDraft() {
		CurrencyTransferDraft draft = getModel().getDraft();

		// Without a draft nothing is refilled, and the fields keep their current values.
		if (draft != null) {
			AccountNumberList destinationAccountNumbers = new AccountNumberList(draft.getDestinationAccounts());
			AccountNumberList sourceAccountNumbers = new AccountNumberList(draft.getSourceAccounts());

			AccountTable<Account> accountTable = ((CurrencyTransferModel) this.getModel()).getAccounts();

			// Both combos are cleared and refilled on every call, so repeated builds do not
			// duplicate entries.
			destinationAccountField.clearItems();
			sourceAccountField.clearItems();

			if (accountTable.size() > 0) {
				for (Account account : accountTable) {
					AccountItem<Account> accountItem = new AccountItem<Account>(AccountUtils.getDisplayName(account, accountFormatter), account);
					String accountObjId = account.getObjID();
					// An account goes into each combo whose allowed-ID list contains its object
					// ID, so it may appear in both combos or in neither.
					if (sourceAccountNumbers.getNumbers().contains(accountObjId)) {
						sourceAccountField.getAdapter().add(accountItem);
					}
					if (destinationAccountNumbers.getNumbers().contains(accountObjId)) {
						destinationAccountField.getAdapter().add(accountItem);
					}
				}
			}
			// A model index other than -1 is a selection to restore. Otherwise the index of the
			// draft's account ID is looked up and stored in the model, and that index is -1 if the
			// account is not in the combo.
			if (this.getModel().getSourceAccountIndex() != -1) {
				sourceAccountField.setSelectedIndex(this.getModel().getSourceAccountIndex());
			}
			else
				this.getModel().setSourceAccountIndex(findAccountIndex(sourceAccountField, draft.getSourceAccountId()));

			if (this.getModel().getDestinationAccountIndex() != -1) {
				destinationAccountField.setSelectedIndex(this.getModel().getDestinationAccountIndex());
			}
			else
				this.getModel().setDestinationAccountIndex(findAccountIndex(destinationAccountField, draft.getDestinationAccountId()));

			sourceAmountField.setCurrencies(draft.getSourceCurrencies(), draft.getSourceDefaultCurrency());
			destinationAmountField.setCurrencies(draft.getDestinationCurrencies(), draft.getDestinationDefaultCurrency());

			// An amount of 0 counts as no draft amount; a non-zero amount goes into the source
			// field, and the controller then recalculates.
			if (draft.getAmount() != 0) {
				sourceAmountField.setAmount(draft.getAmount());
				transferController.recalculate();
			}

			if (!TextUtils.isEmpty(draft.getTitle()))
				this.titleField.setText((CharSequence) draft.getTitle());
		}
	}

	/**
	 * Linear search by object ID over the combo's items that returns the first match or -1; items
	 * with IDs A, B and C and a searched ID of B give 1.
	 */
	int findAccountIndex(AccountComboFormItem<Account> accountField, String sourceAccountId) {
		int i = 0;
		int accountIdx = -1;

		for (i = 0; i < accountField.getAdapter().getCount(); i++)
			if (((Account) accountField.getItemAt(i).getValue()).getObjID().equals(sourceAccountId)) {
				accountIdx = i;
				break;
			}

		return accountIdx;
	}

	public void setAmountType(AmountType amountType) {
		// The controller learns the new type before rates and the summary are refreshed. Then the
		// editable flags and focus move to the chosen side, and the other side's radio selection
		// is cleared.
		this.amountType = amountType;
		this.transferController.applyAmountType(amountType);

		updateRateVisibility();
		refreshSummary();

		if (amountType.isDestAmountEditable()) {
			this.sourceAmountTypeField.clearSelection();
			sourceAmountField.setAmountEditable(false);
			destinationAmountField.setAmountEditable(true);
			sourceAmountField.getAmountView().clearFocus();
			destinationAmountField.requestAmountFocus();
		}
		else {
			this.destinationAmountTypeField.clearSelection();
			sourceAmountField.setAmountEditable(true);
			destinationAmountField.setAmountEditable(false);
			destinationAmountField.getAmountView().clearFocus();
			sourceAmountField.requestAmountFocus();
		}
	}

	public void updateRateVisibility() {
		int buyRateVisibility = View.GONE;
		int sellRateVisibility = View.GONE;
		int executionDateVisibility = View.VISIBLE;

		// Rates show only when both currencies are set and differ. A source in the base currency
		// shows only the sell rate, a destination in the base currency shows only the buy rate,
		// and two foreign currencies show both. The execution date stays visible only when both
		// currencies are set and equal.
		if (sourceAmountField.getCurrency() != null && destinationAmountField.getCurrency() != null) {
			if (destinationAmountField.getCurrency().equals(sourceAmountField.getCurrency())) {
				buyRateVisibility = View.GONE;
				sellRateVisibility = View.GONE;
			}
			else {
				buyRateField.setValue(formatRate(ResourceUtils.getString(R.string.CURRENCY_TRANSFER_BUY_RATE), RateType.Buy));
				sellRateField.setValue(formatRate(ResourceUtils.getString(R.string.CURRENCY_TRANSFER_SELL_RATE), RateType.Sell));

				if ((BASE_CURRENCY).equals(sourceAmountField.getCurrency())) {
					buyRateVisibility = View.GONE;
					sellRateVisibility = View.VISIBLE;
				}
				else if ((BASE_CURRENCY).equals(destinationAmountField.getCurrency())) {
					buyRateVisibility = View.VISIBLE;
					sellRateVisibility = View.GONE;
				}
				else {
					buyRateVisibility = View.VISIBLE;
					sellRateVisibility = View.VISIBLE;
				}

				executionDateVisibility = View.GONE;
			}
		}
		else {
			executionDateVisibility = View.GONE;
		}

		executionDateField.setVisibility(executionDateVisibility);
		buyRateField.setVisibility(buyRateVisibility);
		sellRateField.setVisibility(sellRateVisibility);
	}

	/**
	 * Buy uses the purchase rate of the source currency and Sell uses the sale rate of the
	 * destination currency, both fetched from the model. The result reads: label, rate count, rate
	 * objID, then the value formatted with precision 4, then the base currency. An empty label
	 * drops the "label: " prefix, and without a rate the label is followed by " - ".
	 */
	private String formatRate(String label, RateType rateType) {
		ExchangeRate rate;
		double exchangeRateValue = 0.0;
		if (rateType == RateType.Buy) {
			rate = getModel().getExchangeRate(sourceAmountField.getCurrency());
			if (rate != null)
				exchangeRateValue = DecimalValue.parse(rate.getPurchase()).getValue();
		}
		else {
			rate = getModel().getExchangeRate(destinationAmountField.getCurrency());
			if (rate != null)
				exchangeRateValue = DecimalValue.parse(rate.getSale()).getValue();
		}
		if (rate != null) {
			return ((TextUtils.isEmpty(label) ? "" : label + ": ") + rate.getCount()) + " " + rate.getObjID() + " = "
					+ AmountFormatter2.format(exchangeRateValue, 4) + " " + BASE_CURRENCY;
		}
		return label + " - ";

	}

	public void refreshSummary() {
		transferController.recalculate();
	}

	protected void addExecuteButton() {
		ExecuteTransferClickListener action = new ExecuteTransferClickListener(this);
		addButton(getString(R.string.CURRENCY_TRANSFER_EXECUTE), action);
	}

	public void submitTransfer() {
		// A selected account is needed in each combo, because the selected index is used directly
		// to fetch the adapter item. The title is sent only when non-empty and the execution date
		// only when set; the destination-editable flag tells the model which amount the user
		// entered.
		CurrencyTransferRequest request = new CurrencyTransferRequest();
		request.setSourceAccountId(((Account) ((AccountItem) sourceAccountField.getAdapter()
				.getItem(sourceAccountField.getSelectedIndex())).getValue()).getObjID());
		request.setSourceAmount(Double.valueOf(sourceAmountField.getAmount()));
		request.setDestinationAccountId(((Account) (((AccountItem) destinationAccountField.getAdapter().getItem(
				destinationAccountField.getSelectedIndex()))).getValue()).getObjID());
		request.setDestinationAmount(Double.valueOf(destinationAmountField.getAmount()));

		if (titleField.getValueText().length() > 0)
			request.setTitle(titleField.getValueText());
		if (executionDateField.hasDate())
			request.setExecutionDate(executionDateField.getDate());

		request.setContext(getModel().getTransferContext());
		request.setDestinationAmountEditable(amountType.isDestAmountEditable());

		getModel().performTransfer(request);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// amountType is stored on top of whatever the superclass saves.
		outState.putSerializable(KEY_EDIT_MODE_SAVESTATE, amountType);
	}

	@Override
	protected void restoreState(Bundle savedInstanceState) {

		super.restoreState(savedInstanceState);

		if (savedInstanceState != null) {
			// The saved type is applied to the controller and then passed to setAmountType, which
			// applies it again and updates rates, the summary, editability and focus.
			amountType = (AmountType) savedInstanceState.getSerializable(KEY_EDIT_MODE_SAVESTATE);

			this.transferController.applyAmountType(amountType);
			setAmountType(amountType);
		}
	}

	public List<DynamicDetailsItem> getSummaryItems() {
		// Rows for the accounts and both amounts are always present. Rate, title and date rows
		// follow the items' current visibility, so updateRateVisibility must have run for them to
		// match the currencies. Rate rows are formatted without a label.
		List<DynamicDetailsItem> summaryItems = new ArrayList<DynamicDetailsItem>();
		summaryItems.add(new LabelValueDetailsItem(sourceAccountField.getLabel(), sourceAccountField.getValueText()));
		summaryItems.add(new LabelValueDetailsItem(getString(R.string.CURRENCY_TRANSFER_SEND).toUpperCase(), sourceAmountField
				.getValueText() + " " + sourceAmountField.getCurrency()));
		summaryItems.add(new LabelValueDetailsItem(destinationAccountField.getLabel(), destinationAccountField.getValueText()));
		summaryItems.add(new LabelValueDetailsItem(getString(R.string.CURRENCY_TRANSFER_I_WILL_RECEIVE).toUpperCase(),
				destinationAmountField.getValueText() + " " + destinationAmountField.getCurrency()));
		if (buyRateField.getVisibility() == View.VISIBLE)
			summaryItems.add(new LabelValueDetailsItem(ResourceUtils.getString(R.string.CURRENCY_TRANSFER_BUY_RATE).toUpperCase(),
					formatRate(null, RateType.Buy)));
		if (sellRateField.getVisibility() == View.VISIBLE)
			summaryItems.add(new LabelValueDetailsItem(ResourceUtils.getString(R.string.CURRENCY_TRANSFER_SELL_RATE).toUpperCase(),
					formatRate(null, RateType.Sell)));
		if (titleField.getVisibility() == View.VISIBLE)
			summaryItems.add(new LabelValueDetailsItem(titleField.getLabel(), titleField.getValueText()));
		if (executionDateField.getVisibility() == View.VISIBLE)
			summaryItems.add(new LabelValueDetailsItem(executionDateField.getLabel(), executionDateField.getValueText()));
		return summaryItems;
	}

}
