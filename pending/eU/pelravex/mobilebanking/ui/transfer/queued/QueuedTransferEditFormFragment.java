/*
 * Lets the user change a queued transfer's recipient name, subject, amount and date, check those
 * values and save them through QueuedTransferEditPresenter. Two blocks are built: read-only
 * account labels, and the editable transfer fields. validate runs its checks in a fixed order and
 * returns the first failure, or null when every check passes. Static accessors expose the private
 * items and the validation to other classes. saveTransfer and the cancel menu item pass the work
 * on to the presenter and the listeners.
 */
package eu.pelravex.mobilebanking.ui.transfer.queued;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;
import com.dorrebex.modules.common.model.appsettings.ChannelSettingsDataSet;
import com.dorrebex.modules.operation.model.queued.QueuedTransfer;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.eValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.form.items.currency.eFormItemCurrency;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.Date;

import pl.britero.libs.R;

import unnamed.SettingsRegistry;
import unnamed.BasePresenter;
import unnamed.DateFormItem;
import unnamed.InfoLabelItem;
import unnamed.DynamicFormBlock;
import unnamed.AuthorizationMessageItem;
import unnamed.DateFormatter;
import unnamed.DateComparator;
import unnamed.ResourceUtils;
import unnamed.StringChecks;
import unnamed.DateFormatSettings;
import unnamed.FeatureFlags;
import unnamed.CancelItemListener;
import unnamed.ExecuteButtonListener;
import unnamed.QueuedTransferEditPresenter;
import unnamed.AmountLimits;

/**
 * Edit form for a queued transfer. onFragmentReady creates the blocks and items with defaults, and
 * onBuild fills them from the presenter's transfer and account.
 */
public class QueuedTransferEditFormFragment extends eMobileBankingFormFragment{
			
	//akcje
	protected final static int SAVE_REQUEST_CODE = 200;

	// 	zbior
	private DynamicFormBlock	accountGroup;
	/**
	 * Read-only labels that onBuild fills from the account name and the recipient account number.
	 */
	private InfoLabelItem fromAccountItem;
	private InfoLabelItem receiverAccountItem;
	private DynamicFormBlock transferGroup;
	/**
	 * Public, unlike the other items, so other classes can reach it directly.
	 */
	public AuthorizationMessageItem recipientNameItem;
	private AuthorizationMessageItem subjectItem;
	private DateFormItem dateItem;
	private eFormItemCurrency amountItem;
	/**
	 * onFragmentReady overwrites this with the button that addButton returns.
	 */
	Button executeButton;


	MenuItem.OnMenuItemClickListener cancelListener = new CancelItemListener(this);
	

	@Override
	protected void onBuild(eBuildMode buildmode) throws Exception {
		super.onBuild(buildmode);

		setTitle(ResourceUtils.getString(getContext(), R.string.QUEUED_TRANS_EDIT_FORM_TITLE));
		
		QueuedTransferEditPresenter presenter = getEditPresenter();
		QueuedTransfer queuedTransfer = presenter.getQueuedTransfer();
		
		// If the transfer or its account is missing, every item keeps the default from
		// onFragmentReady.
		if (queuedTransfer != null){
			Account account = presenter.getAccount();
			if (account != null){
				fromAccountItem.setValue(account.getName());
				receiverAccountItem.setValue(queuedTransfer.getRecipientAccountNumber());
				
				// The labels and the currency are set on every build. The editable values below
				// are written only on the first build and after communication, so other rebuilds
				// keep what the user has typed.
				amountItem.setCurrency(queuedTransfer.getCurrency().getCurrencyCode());
				
				if (buildmode == eBuildMode.FirstBuild || buildmode == eBuildMode.AfterCommunication){
					recipientNameItem.setText((CharSequence) queuedTransfer.getRecipientName());
					subjectItem.setText((CharSequence) queuedTransfer.getSubject());
					dateItem.setDate(queuedTransfer.getDate());
					// The amount is turned into a double, the same type that validate reads back
					// from this item.
					amountItem.setAmount(queuedTransfer.getAmount().doubleValue());					
				}				
			}
		}
				
	}
	
	public QueuedTransferEditPresenter getEditPresenter(){
		// Casts the result of getModel. A model of any other type would throw ClassCastException.
		return (QueuedTransferEditPresenter)getModel();
	}
	
	
	@Override
	protected void onFragmentReady(boolean isFirsttime) throws Exception {
		super.onFragmentReady(isFirsttime);
		
		// The ids 10000 to 10008 are all distinct across both blocks and their items. The amount
		// item takes two of them, 10006 and 10007.
		accountGroup = new DynamicFormBlock(this,null,10000);
		addBlock(accountGroup);

		this.fromAccountItem = new InfoLabelItem(this, 
				ResourceUtils.getString(getContext(), R.string.QUEUED_TRANS_EDIT_FROM_ACC_ITEM_LABEL), 
				"", 
				10001);
		accountGroup.addItem(fromAccountItem);

		this.receiverAccountItem = new InfoLabelItem(this, 
				ResourceUtils.getString(getContext(), R.string.QUEUED_TRANS_EDIT_RECEIVER_ACC_NUM_ITEM_LABEL), 
				"", 
				10002);
		accountGroup.addItem(receiverAccountItem);


		this.transferGroup = new DynamicFormBlock(this,null,10003);
		addBlock(transferGroup);

		this.recipientNameItem = new AuthorizationMessageItem(this, 
				ResourceUtils.getString(getContext(), R.string.QUEUED_TRANS_EDIT_RECEIVER_NAME_ADDRESS_ITEM_LABEL), 
				"", 
				10004);
		transferGroup.addItem(recipientNameItem);
		
		this.subjectItem = new AuthorizationMessageItem(this, 
				ResourceUtils.getString(getContext(), R.string.QUEUED_TRANS_EDIT_TRANSFER_SUBJECT_ITEM_LABEL), 
				"", 
				10005);
		transferGroup.addItem(subjectItem);
		
		// Starts at 0.0 with no currency; onBuild later sets the currency from the transfer.
		this.amountItem = new eFormItemCurrency(this, 
				ResourceUtils.getString(getContext(), R.string.QUEUED_TRANS_EDIT_AMOUNT_ITEM_LABEL), 
				.0, 
				10006, 
				10007);		
		transferGroup.addItem(amountItem);
		
		// Holds the current moment until onBuild writes the transfer's date.
		this.dateItem = new DateFormItem(this, 
				ResourceUtils.getString(getContext(), R.string.QUEUED_TRANS_EDIT_TRANSFER_DATE_ITEM_LABEL), 
				new Date(), 
				10008);
		transferGroup.addItem(dateItem);

		executeButton = new Button(getContext());
		ExecuteButtonListener btnExecuteListener = new ExecuteButtonListener(this);
		executeButton = addButton(ResourceUtils.getString(getContext(), R.string.DEF_TRANSFER_EDIT_EXECUTE_MENU_LABEL),
				btnExecuteListener);
			
	}
	
	/**
	 * Checks run in this order: recipient name, subject, amount present, amount positive, amount
	 * within the settings maximum, then the date range. The first failure sets the error, later
	 * checks are skipped, and null means every check passed. For example, an amount of 0 with name
	 * and subject filled returns MSG_AMOUNT_NO_POSITIVE without reading any settings.
	 */
	private eValidationError validate(){
		eValidationError validationResult = null;
		double amount = this.amountItem.getAmount();

		if(StringChecks.isEmpty((Object) this.recipientNameItem.getText())){
			validationResult = new eValidationError(ResourceUtils.getString(getContext(), R.string.EMPTY_FIELD), recipientNameItem, this.recipientNameItem.getInputView());
		} else if(StringChecks.isEmpty((Object) this.subjectItem.getText())){
			validationResult = new eValidationError(ResourceUtils.getString(getContext(), R.string.EMPTY_FIELD), subjectItem, this.subjectItem.getInputView());
		} else if(Double.isNaN(amount)){
			// A NaN amount gets the same EMPTY_FIELD message as blank text.
			validationResult = new eValidationError(ResourceUtils.getString(getContext(), R.string.EMPTY_FIELD), amountItem, this.amountItem.getInputView());
		} else if (amount <= 0){
			validationResult = new eValidationError(ResourceUtils.getString(getContext(), R.string.MSG_AMOUNT_NO_POSITIVE), amountItem);
		} else {
			// Settings are read only after the amount is known to be positive. A null "CS" entry,
			// or a null first application-settings row, would throw NullPointerException here.
			ChannelSettingsDataSet channelSettingsDataSet = (ChannelSettingsDataSet)SettingsRegistry.getInstance().get("CS");
			ApplicationSettings applicationSettings = (ApplicationSettings)channelSettingsDataSet.getApplicationSettingsTable().first();

			double maxAmount = AmountLimits.getMaxAmount(applicationSettings);
			if(amount > maxAmount){
				validationResult = new eValidationError(ResourceUtils.getString(getContext(), R.string.AMOUNT_GREATER_MAX_AMOUNT), amountItem);				
			}else{
				Date transferDate = this.dateItem.getDate();
				Date maxAvailableDate = AmountLimits.getCurrentDate(applicationSettings);
				int maxDaysTransferExecutionDate = AmountLimits.getMaxTransferDelay(applicationSettings);
				// The latest allowed day is the settings' current date plus the maximum delay.
				// With a 30-day delay, a transfer date 31 days after that current date compares as
				// 1 and is rejected with both dates formatted in the message.
				maxAvailableDate = DateComparator.addDays(maxAvailableDate, maxDaysTransferExecutionDate);

				// 1: transfer date is after the latest allowed date, -1: before today
				if(DateComparator.compareDays(transferDate, maxAvailableDate) == 1){
					String message = ResourceUtils.getString(R.string.MSG_WRONG_DATE_RANGE, DateFormatter.format(transferDate, DateFormatSettings.getDateFormat()), DateFormatter.format(maxAvailableDate, DateFormatSettings.getDateFormat()));
					validationResult = new eValidationError(message, dateItem);
				}else if(DateComparator.compareDays(transferDate, new Date()) == -1){
					String message = ResourceUtils.getString(R.string.MSG_DATE_BEFORE_ACTUAL_DATE);
					validationResult = new eValidationError(message, dateItem);
				}
			}
		}
		return validationResult;		
	}
	
	@Override
	public int getPageId() {
		int ret = -24;
		return ret;
	}
	
	
	@Override
	public void onPrepareOptionsMenu(Menu optionsMenuRoot) {
		// Nothing is added while the presenter has no transfer. The cancel item needs both the
		// revoke feature flag and permission 23, the same conditions the details screen uses for
		// its revoke item.
		super.onPrepareOptionsMenu(optionsMenuRoot);
		FeatureFlags featureFlags = eMobileBankingApp.getStaticConfiguration().getFeatureFlags();
		QueuedTransfer queuedTransfer = getEditPresenter().getQueuedTransfer();

		if(queuedTransfer != null){
			if (featureFlags.isEnabled(FeatureFlags.QUEUED_TRANSFER_REVOKE)){
				if(queuedTransfer.isPermitted(23)){
					MenuItem cancelItem = optionsMenuRoot.add(1,0, 0, R.string.CANCEL);
					cancelItem.setIcon(ResourceUtils.getAttrDrawable(getContext(), R.attr.ic_menu_option_refresh));
					cancelItem.setOnMenuItemClickListener(cancelListener);
				}
			}
		}
	}
	
	public void saveTransfer(){
		// Saving is left entirely to the presenter; this method does not call validate itself.
		getEditPresenter().save();
	}

	@Override
	protected BasePresenter createPresenter(Bundle parameters) {
		// Only the "PARAMETR" string reaches the presenter; a missing key gives null.
		String paramsId = parameters.getString("PARAMETR");
	        return new QueuedTransferEditPresenter(paramsId);
	    }	
	
	/**
	 * These static accessors take the fragment as an argument and return its private items or its
	 * validation result, so other classes can read the values and run validate.
	 */
	public static AuthorizationMessageItem getSubjectItem(QueuedTransferEditFormFragment fragment) {
		return fragment.subjectItem;
	}
	
	public static DateFormItem getDateItem(QueuedTransferEditFormFragment fragment) {
		return fragment.dateItem;
	}
	
	public static eFormItemCurrency getAmountItem(QueuedTransferEditFormFragment fragment) {
		return fragment.amountItem;
	}
	
	public static eValidationError validateForm(QueuedTransferEditFormFragment fragment) {
		return fragment.validate();
	}
		
}
