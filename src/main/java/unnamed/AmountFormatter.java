package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * Amounts as the legacy windows show them: the device locale's number format with thousands
 * grouped and exactly the given number of decimal places (rounded half up).
 */
public class AmountFormatter {

	public String format(BigDecimal amount, int decimalPlaces) {
		NumberFormat format = NumberFormat.getNumberInstance();
		format.setGroupingUsed(true);
		format.setMinimumFractionDigits(decimalPlaces);
		format.setMaximumFractionDigits(decimalPlaces);
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(amount);
	}
}
