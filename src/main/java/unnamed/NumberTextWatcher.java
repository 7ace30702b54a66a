package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Watches an amount field: keeps the number typed so far (getValue), formats numbers for the
 * field (format) and holds the field's currency and maximum value.
 */
public abstract class NumberTextWatcher implements TextWatcher {

	protected Currency currency;
	protected BigDecimal maxValue;
	protected BigDecimal value;

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public void setMaxValue(BigDecimal maxValue) {
		this.maxValue = maxValue;
	}

	public BigDecimal getValue() {
		return value;
	}

	public abstract String format(BigDecimal value);

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
