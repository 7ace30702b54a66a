/*
 * Validates a defined-transfer form before it is sent. It checks the title, the amount and the
 * transfer date in a fixed order and returns the first failure as an eValidationError bound to the
 * offending item, or null when every check passes. The amount ceiling, the current date and the
 * longest allowed delay all come from the first row of the application settings table in the
 * settings registry.
 */
package eu.pelravex.mobilebanking.britero.ui.transfers;

import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;
import com.dorrebex.modules.common.model.appsettings.ChannelSettingsDataSet;

import eu.pelravex.base.mobilebanking.ui.base.eValidationError;
import eu.pelravex.mobilebanking.ui.transfer.defined.DefinedTransferFormFragment;

import java.util.Date;

import pl.britero.libs.R;

import unnamed.AmountLimits;
import unnamed.DateComparator;
import unnamed.DateFormatter;
import unnamed.ResourceUtils;
import unnamed.SettingsRegistry;

public class BriteroDefinedTransferForm extends DefinedTransferFormFragment {
	@Override
	public eValidationError validate() {
		eValidationError validationError;

		String title = subjectItem.getValueText();
		double amount = amountItem.getAmount();

		// Checks run in sequence, so an empty title is reported even when the amount is also
		// missing; a NaN amount counts as an empty field.
		if (title.length() == 0) {
			validationError = new eValidationError(ResourceUtils.getString(R.string.EMPTY_FIELD), subjectItem, subjectItem.getLabel());
		}
		else if (Double.isNaN(amount)) {
			validationError = new eValidationError(ResourceUtils.getString(R.string.EMPTY_FIELD), amountItem, amountItem.getLabel());
		}
		else if (amount <= 0) {
			validationError = new eValidationError(ResourceUtils.getString(R.string.MSG_AMOUNT_NO_POSITIVE), amountItem);
		}
		else {
			ChannelSettingsDataSet csds = (ChannelSettingsDataSet) SettingsRegistry.getInstance().getDataSet("CS");
			ApplicationSettings applicationSettings = (ApplicationSettings) csds.getApplicationSettingsTable().first();

			if (amount > AmountLimits.getMaxAmount(applicationSettings)) {
				validationError = new eValidationError(ResourceUtils.getString(R.string.AMOUNT_GREATER_MAX_AMOUNT), amountItem);
			}
			else {
				Date date = this.getTransferDate();
				Date actualDate = AmountLimits.getCurrentDate(applicationSettings);
				// The latest allowed date is the settings' current date plus the max delay in
				// days. With a current date of 1 March and a delay of 30, the limit is 31 March,
				// and a date comparing as 1 against it is rejected.
				Date maxTransferDate = DateComparator.addDays(actualDate, AmountLimits.getMaxTransferDelay(applicationSettings));
				if (DateComparator.compare(date, maxTransferDate) == 1) {
					validationError = new eValidationError(ResourceUtils.getString(R.string.MSG_DATE_AFTER_TRANSFER_DELAY,
							DateFormatter.format(date), DateFormatter.format(maxTransferDate)), dateItem);
				}
				else if (DateComparator.compare(date, actualDate) == -1) {
					validationError = new eValidationError(ResourceUtils.getString(R.string.MSG_DATE_BEFORE_ACTUAL_DATE), dateItem);
				}
				else
					validationError = null;
			}
		}

		return validationError;
	}

}
