package unnamed;

import android.text.Editable;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amount watcher: reads the typed text (spaces ignored, comma or dot as the decimal separator)
 * into a value with the currency's number of decimals, and keeps the text at no more than the
 * maximum value by replacing a larger amount with the maximum.
 */
public class AmountTextWatcher extends NumberTextWatcher {

	private final EditText editText;
	private final Locale locale;

	public AmountTextWatcher(EditText editText) {
		this.editText = editText;
		this.locale = Locale.getDefault();
	}

	private int fractionDigits() {
		int digits = currency != null ? currency.getDefaultFractionDigits() : 2;
		return digits < 0 ? 2 : digits;
	}

	@Override
	public String format(BigDecimal value) {
		int digits = fractionDigits();
		DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(locale));
		format.setMinimumFractionDigits(digits);
		format.setMaximumFractionDigits(digits);
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(value);
	}

	@Override
	public void afterTextChanged(Editable s) {
		value = parse(s.toString());
		if (value != null && maxValue != null && value.compareTo(maxValue) > 0) {
			value = maxValue;
			String text = format(maxValue);
			editText.removeTextChangedListener(this);
			s.replace(0, s.length(), text);
			editText.addTextChangedListener(this);
		}
	}

	private BigDecimal parse(String text) {
		String plain = text.replace(" ", "").replace("\u00a0", "").replace(',', '.');
		if (plain.isEmpty() || plain.equals(".") || plain.equals("-")) {
			return null;
		}
		try {
			return new BigDecimal(plain);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
