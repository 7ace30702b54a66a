package eu.pelravex.base.mobilebanking.ui.base.form.items.currency;

import java.math.BigDecimal;
import java.util.Currency;

import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.base.mobilebanking.ui.base.eFragment;

/**
 * A form's labelled amount field with its currency. The form gives the item and its currency
 * part an id each. Double.NaN stands for "no amount": an empty field reads as NaN, and a NaN
 * amount leaves the field empty.
 */
public class eFormItemCurrency extends LabeledAmount {

	private boolean required;

	public eFormItemCurrency(eFragment form, String label, double amount, int id, int currencyId) {
		super(form.getContext());
		setId(id);
		getInputView().getCurrencyTextView().setId(currencyId);
		setLabel(label);
		setAmount(amount);
	}

	/**
	 * The entered amount, NaN when the field is empty.
	 */
	public double getAmount() {
		BigDecimal value = getValue();
		return value == null ? Double.NaN : value.doubleValue();
	}

	public void setAmount(double amount) {
		getInputView().setAmount(Double.isNaN(amount) ? null : Double.valueOf(amount));
	}

	/**
	 * Sets the currency by its ISO code (e.g. "PLN"); the amount is shown in its format.
	 */
	public void setCurrency(String currencyCode) {
		getInputView().setCurrency(Currency.getInstance(currencyCode));
	}

	/**
	 * Whether the form needs an amount in this field.
	 */
	public void setRequired(boolean required) {
		this.required = required;
	}
}
