/*
 * Builds, fills and validates the form that executes a defined transfer. buildItems creates two
 * DynamicFormBlock containers and adds read-only labels and editable inputs to them, choosing some
 * items by static configuration flags; onBuildForm then copies values from the presenter's
 * DefinedTransfer and account into those items. Every item takes its id from the shared nextItemId
 * counter as it is created. validate checks subject, amount, the maximum amount, the selected
 * account and the date window in that order, and returns the first error or null.
 */
package eu.pelravex.mobilebanking.ui.transfer.defined;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;
import com.dorrebex.modules.common.model.appsettings.ChannelSettingsDataSet;
import com.dorrebex.modules.operation.model.defined.DefinedTransfer;
import com.google.inject.Inject;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.eValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.form.items.currency.eFormItemCurrency;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.Date;
import java.util.List;

import pl.britero.libs.R;

import unnamed.SettingsRegistry;
import unnamed.AmountFormatter;
import unnamed.BasePresenter;
import unnamed.FormItem;
import unnamed.DateFormItem;
import unnamed.InfoLabelItem;
import unnamed.DynamicFormBlock;
import unnamed.AccountComboFormItem;
import unnamed.AuthorizationMessageItem;
import unnamed.FocusHelper;
import app.accountoptions.AccountItem;
import unnamed.DateFormatter;
import unnamed.DateComparator;
import unnamed.ResourceUtils;
import unnamed.DateFormatSettings;
import unnamed.DefinedTransferPresenter;
import unnamed.ExecuteClickListener;
import unnamed.AccountSelectedListener;
import unnamed.AccountUtils;
import unnamed.AmountLimits;

public class DefinedTransferFormFragment extends eMobileBankingFormFragment<DefinedTransferPresenter>
{
	public eFormItemCurrency amountItem;
	public AuthorizationMessageItem subjectItem;
	public DateFormItem dateItem;
	/**
	 * Each item constructor post-increments this counter, so ids within one form are distinct. The
	 * amount item takes two ids: if the counter is 10005, it gets 10005 and 10006 and leaves
	 * 10007.
	 */
	protected int nextItemId = 10000;
	protected Button executeButton;
	protected InfoLabelItem accountNumberItem;
	protected InfoLabelItem nameItem;
	protected InfoLabelItem dateTextItem;
	protected InfoLabelItem fromAccountTextItem;
	protected InfoLabelItem recipientNameItem;
	protected InfoLabelItem recipientAddressItem;
	public AccountComboFormItem<Account> fromAccountItem;

	@Inject
	private AmountFormatter accountProvider;

	protected void addAmountItem(FocusHelper grid)
	{
		String label = getString(R.string.DEF_TRANSFER_EDIT_AMOUNT_ITEM_LABEL);
		// NaN is the empty value; validate reports NaN as an empty field.
		amountItem = new eFormItemCurrency(this, label, Double.NaN, nextItemId++, nextItemId++);
		amountItem.setRequired(true);
		grid.addItem(amountItem);
	}

	protected void addDateItem(FocusHelper grid)
	{
		// The first row of the application settings in the "CS" data set supplies the current
		// date. That date is used as the earliest transfer date.
		ChannelSettingsDataSet channelSettings = (ChannelSettingsDataSet)SettingsRegistry.getInstance().getDataSet("CS");
		Date transferMinimalDate = AmountLimits.getCurrentDate(channelSettings.getApplicationSettingsTable().first());
		DateFormatter.format(transferMinimalDate, DateFormatSettings.getDateFormat());
		String label = getString(R.string.DEF_TRANSFER_EDIT_TRANSFER_DATE_ITEM_LABEL);
		// The editable date starts at the earliest allowed date.
		dateItem = new DateFormItem(this, label, transferMinimalDate, nextItemId++, DateFormatSettings.getDateFormat());
		grid.addItem(dateItem);
	}

	protected void addTransferDateTextItem(FocusHelper grid)
	{
		ChannelSettingsDataSet channelSettings = (ChannelSettingsDataSet)SettingsRegistry.getInstance().getDataSet("CS");
		Date transferMinimalDate = AmountLimits.getCurrentDate(channelSettings.getApplicationSettingsTable().first());
		String transferDate = DateFormatter.format(transferMinimalDate, DateFormatSettings.getDateFormat());
		String label = getString(R.string.DEF_TRANSFER_EDIT_TRANSFER_DATE_ITEM_LABEL);
		// Read-only twin of dateItem; onBuildForm shows exactly one of the two, depending on
		// account.isPermitted(8).
		dateTextItem = new InfoLabelItem(this, label, transferDate, nextItemId++);
		grid.addItem(dateTextItem);
	}

	protected void addAccountNumberItem(FocusHelper grid)
	{
		String label = getString(R.string.DEF_TRANSFER_EDIT_RECEIVER_ACC_NUM_ITEM_LABEL);
		accountNumberItem = new InfoLabelItem(this, label, "", nextItemId++);
		grid.addItem(accountNumberItem);
	}

	protected void addExecuteButton()
	{
		String label = getString(R.string.DEF_TRANSFER_EDIT_EXECUTE_MENU_LABEL);
		ExecuteClickListener listener = new ExecuteClickListener(this);
		executeButton = addActionButton(label, listener);
	}

	protected void addRecipientNameItem(FocusHelper grid)
	{
		String label = getString(R.string.DEF_TRANSFER_EDIT_RECEIVER_NAME_ADDRESS_ITEM_LABEL);
		recipientNameItem = new InfoLabelItem(this, label, "", nextItemId++);
		grid.addItem(recipientNameItem);
	}

	protected void addRecipientAddressItem(FocusHelper grid)
	{

		String label = getString(R.string.DEF_TRANSFER_EDIT_RECEIVER_ADDRESS_ITEM_LABEL);
		recipientAddressItem = new InfoLabelItem(this, label, "", nextItemId++);
		grid.addItem(recipientAddressItem);
	}

	protected void addFromAccountTextItem(FocusHelper grid)
	{
		String label = getString(R.string.DEF_TRANSFER_EDIT_FROM_ACCOUNT_ITEM_LABEL);
		fromAccountTextItem = new InfoLabelItem(this, label, "", nextItemId++);
		grid.addItem(fromAccountTextItem);
	}

	protected void addFromAccountItem(FocusHelper grid)
	{
		String label = getString(R.string.DEF_TRANSFER_EDIT_FROM_ACCOUNT_ITEM_LABEL);
		fromAccountItem = new AccountComboFormItem<Account>(this, label, nextItemId++);
		// AccountSelectedListener receives changes of the chosen source account.
		fromAccountItem.setOnItemSelectedListener(new AccountSelectedListener(this));
		grid.addItem(fromAccountItem);
	}

	protected void addSubjectItem(FocusHelper grid)
	{
		String label = getString(R.string.DEF_TRANSFER_EDIT_TRANS_SUBJECT_ITEM_LABEL);
		subjectItem = new AuthorizationMessageItem(this, label, "", nextItemId++);
		grid.addItem(subjectItem);
	}

	protected void addNameItem(FocusHelper grid)
	{
		String label = getString(R.string.DEF_TRANSFER_EDIT_NAME_ITEM_LABEL);
		nameItem = new InfoLabelItem(this, label, "", nextItemId++);
		grid.addItem(nameItem);
	}

	protected void addAccountToList(AccountComboFormItem<Account> list, Account acc)
	{
		// The combo entry pairs the formatted display name with the Account object, so
		// getSelectedValue returns the Account itself.
		final AccountItem<Account> item = new AccountItem<Account>(AccountUtils.getDisplayName(acc, accountProvider), acc);
		list.getItems().add(item);
	}

	@Override
	public int getPageId()
	{
		return 26;
	}

	/**
	 * When the account list is hidden the account fixed by the presenter is used; otherwise the
	 * combo selection is used, which may be null and is checked in validate.
	 */
	public Account getSelectedAccount()
	{

		if(!eMobileBankingApp.getStaticConfiguration().isAccountListVisible())
		{
			return getFormModel().getAccount();
		}
		else
			return fromAccountItem.getSelectedValue();
	}

	public Date getTransferDate()
	{
		// Needs a non-null selected account; validate ensures this before calling. Without
		// permission 8 the date is always the current date from channel settings, whatever
		// dateItem holds.
		if(getSelectedAccount().isPermitted(8).booleanValue())
		{
			return dateItem.getDate();
		}
		else
		{
			ChannelSettingsDataSet channelSettings = (ChannelSettingsDataSet)SettingsRegistry.getInstance().getDataSet("CS");
			return AmountLimits.getCurrentDate(channelSettings.getApplicationSettingsTable().first());
		}
	}

	@Override
	protected boolean isOperationEnabled()
	{
		return eMobileBankingApp.getStaticConfiguration().isDefinedTransferEnabled();
	}

	@Override
	protected void onBuildForm(eBuildMode buildMode) throws Exception
	{
		super.onBuildForm(buildMode);

		setTitle(R.string.DEF_TRANSFER_EDIT_FORM_TITLE);
		DefinedTransfer transfer = getFormModel().getDefinedTransfer();

		Account account = getFormModel().getAccount();
		// With no transfer loaded, none of the items are filled.
		if(transfer != null)
		{
			nameItem.setValue(transfer.getName());

			if(!eMobileBankingApp.getStaticConfiguration().isAccountListVisible())
			{
				fromAccountTextItem.setValue(AccountUtils.getDisplayName(getFormModel().getAccount(), accountProvider));
			}
			else
			{
				List<Account> accounts = ((DefinedTransferPresenter)getFormModel()).getAccounts();
				if(accounts != null)
				{
					// Clearing first keeps repeated builds from duplicating the account entries.
					fromAccountItem.getItems().clear();
					for(int i = 0; i < accounts.size(); i++)
					{
						Account acc = accounts.get(i);
						addAccountToList(fromAccountItem, acc);
					}
					// The presenter's account is preselected only on the first build, so later
					// builds do not reset the selection to it.
					if(buildMode == eBuildMode.FirstBuild)
						selectAccountInList(accounts);
				}

			}

			accountNumberItem.setValue(transfer.getAccountID());

			// Each recipient row is hidden with GONE when the transfer has no value, so no empty
			// row is shown.
			if(recipientNameItem != null)
			{
				String recipientName = transfer.getRecipientName();
				if(recipientName != null)
				{
					recipientNameItem.setValue(recipientName);
					recipientNameItem.setVisibility(View.VISIBLE);
				}
				else
				{
					recipientNameItem.setVisibility(View.GONE);
				}
			}

			if(recipientAddressItem != null)
			{
				String recipientAddress = transfer.getRecipientAddress();
				if(recipientAddress != null)
				{
					recipientAddressItem.setValue(recipientAddress);
					recipientAddressItem.setVisibility(View.VISIBLE);
				}
				else
				{
					recipientAddressItem.setVisibility(View.GONE);
				}
			}

			// Subject and amount are overwritten only on the first build or after a communication;
			// other rebuilds keep what the user typed.
			if(buildMode == eBuildMode.FirstBuild || buildMode == eBuildMode.AfterCommunication)
			{
				subjectItem.setText((CharSequence)transfer.getSubject());

				// A null amount leaves the field at NaN, which validate treats as empty.
				if(transfer.getAmount() != null)
					amountItem.setAmount(transfer.getAmount().doubleValue());

				if(account != null)
				{
					String defaultAccountCurrencyCode = account.getCurrency().getCurrencyCode();
					amountItem.setCurrency(defaultAccountCurrencyCode);
				}
			}
			if(account != null)
			{

				// Accounts with permission 8 get the editable date; others get the read-only
				// current date.
				if(account.isPermitted(8))
				{
					dateTextItem.getItemView().setVisibility(View.GONE);
					dateItem.getItemView().setVisibility(View.VISIBLE);
				}
				else
				{
					dateTextItem.getItemView().setVisibility(View.VISIBLE);
					dateItem.getItemView().setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	protected void buildItems(boolean refresh) throws Exception
	{
		// Read once, so both blocks follow the same choice between the account combo and the
		// read-only account label.
		final boolean visibleListOfAccounts = eMobileBankingApp.getStaticConfiguration().isAccountListVisible();

		// The first block holds read-only information and the second holds inputs. The order of
		// the add calls below sets the on-screen order inside each block.
		DynamicFormBlock listFocusHelper = new DynamicFormBlock(this, null, nextItemId++);
		addFormItem((FormItem)listFocusHelper);

		DynamicFormBlock gridFocusHelper = new DynamicFormBlock(this, "", nextItemId++);
		addFormItem((FormItem)gridFocusHelper);

		addNameItem(listFocusHelper);
		if(!visibleListOfAccounts)
			addFromAccountTextItem(listFocusHelper);
		addAccountNumberItem(listFocusHelper);
		addRecipientNameItem(listFocusHelper);
		addTransferDateTextItem(listFocusHelper);

		if(visibleListOfAccounts)
			addFromAccountItem(gridFocusHelper);
		addSubjectItem(gridFocusHelper);
		addAmountItem(gridFocusHelper);

		if(eMobileBankingApp.getStaticConfiguration().isTransferDateEditable())
			addDateItem(gridFocusHelper);

		// The currency is set here as well as in onBuildForm, so the amount field shows it before
		// any transfer data arrives.
		Account account = getFormModel().getAccount();
		if(account != null)
		{
			String defaultAccountCurrencyCode = account.getCurrency().getCurrencyCode();
			amountItem.setCurrency(defaultAccountCurrencyCode);
		}

		// Added after the form blocks; ExecuteClickListener handles the tap.
		addExecuteButton();
	}

	@Override
	protected void onFragmentReady(boolean refresh) throws Exception
	{
		super.onFragmentReady(refresh);
	}

	/**
	 * Compares object ids with the presenter's account, which must be non-null. If several ids
	 * match, the last match wins; if none matches, the selection is unchanged.
	 */
	protected void selectAccountInList(List<Account> accounts)
	{
		String accId = getFormModel().getAccount().getObjID();
		for(int i = 0; i < accounts.size(); i++)
		{
			if(accounts.get(i).getObjID().equals(accId))
			{
				fromAccountItem.setSelectedIndex(i);
			}
		}
	}

	/**
	 * Stops at the first failing check. Example: subject "Rent" with amount 0 fails the third
	 * check with MSG_AMOUNT_NO_POSITIVE, and the later checks never run.
	 */
	public eValidationError validate()
	{
		eValidationError retValue = null;

		String subjectField = subjectItem.getText();
		double amountField = amountItem.getAmount();

		if(subjectField.length() == 0)
		{
			retValue = new eValidationError(ResourceUtils.getString(R.string.EMPTY_FIELD), subjectItem, subjectItem.getInputView());
		}
		else if(Double.isNaN(amountField))
		{
			retValue = new eValidationError(ResourceUtils.getString(R.string.EMPTY_FIELD), amountItem, amountItem.getInputView());
		}
		else if(amountField <= 0)
		{
			retValue = new eValidationError(ResourceUtils.getString(R.string.MSG_AMOUNT_NO_POSITIVE), amountItem);
		}
		else
		{
			ChannelSettingsDataSet channelSettings = (ChannelSettingsDataSet)SettingsRegistry.getInstance().getDataSet("CS");
			ApplicationSettings applicationSettings = channelSettings.getApplicationSettingsTable().first();

			// The upper limit comes from the same application settings row. An amount exactly
			// equal to the limit passes, because only a strictly greater amount is rejected.
			if(amountField > AmountLimits.getMaxAmount(applicationSettings))
			{
				retValue = new eValidationError(ResourceUtils.getString(R.string.AMOUNT_GREATER_MAX_AMOUNT), amountItem);
			}
			else
			{
				Account account = getSelectedAccount();
				if(account == null)
				{
					retValue = new eValidationError(ResourceUtils.getString(R.string.CORP_VISIBLE_ACC_MUST_SELECT_ONE), amountItem);
				}
				else
				{
					Date transferDateField = getTransferDate();
					Date minimalDate = AmountLimits.getCurrentDate(applicationSettings);
					// The allowed window starts at the current date and ends the maximum-delay
					// number of days later. With a delay of 30, a date more than 30 days ahead
					// gets MSG_WRONG_DATE_RANGE and a past date gets MSG_DATE_BEFORE_ACTUAL_DATE.
					Date defaultMaximalDate = DateComparator.addDays(minimalDate, AmountLimits.getMaxTransferDelay(applicationSettings));

					if(DateComparator.compareDays(transferDateField, defaultMaximalDate) == 1)
					{
						retValue = new eValidationError(ResourceUtils.getString(R.string.MSG_WRONG_DATE_RANGE, DateFormatter.format(transferDateField, DateFormatSettings
								.getDateFormat()), DateFormatter.format(defaultMaximalDate, DateFormatSettings.getDateFormat())), dateItem);
					}
					else if(DateComparator.compareDays(transferDateField, minimalDate) == -1)
					{
						retValue = new eValidationError(ResourceUtils.getString(R.string.MSG_DATE_BEFORE_ACTUAL_DATE), dateItem);
					}
				}

			}
		}

		return retValue;
	}

	@Override
	protected BasePresenter createPresenter(Bundle savedState)
	{
		return new DefinedTransferPresenter(savedState);
	}
}
