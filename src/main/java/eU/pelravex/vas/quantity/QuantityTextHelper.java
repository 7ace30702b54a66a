/*
 * Converts between quantity text and values, and applies a new value to a QuantityController
 * before informing listeners. Text is always shown with '.' as the decimal separator and turned
 * back into the locale's separator before parsing. Applying a value clamps it and stores it
 * through the controller, which refreshes the view. The result is then compared with the previous
 * value and with the requested value to decide which listeners to call.
 */
package eu.pelravex.vas.quantity;

import android.widget.TextView;

import eu.pelravex.vas.util.ObjectUtils;

import eu.pelravex.vas.amount2.OnChangeListener;
import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.amount2.Unit;
import eu.pelravex.vas.util.NumberUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class QuantityTextHelper {

	private static char decimalSeparator() {
		// The cast relies on the default-locale NumberFormat being a DecimalFormat.
		return ((DecimalFormat) NumberFormat.getInstance()).getDecimalFormatSymbols().getDecimalSeparator();
	}

	public static BigDecimal parseText(final TextView textView) {
		final String value = textView.getText().toString();
		// the text shows '.' as separator; restore ',' for locales that use it
		return NumberUtils.parseDecimal(decimalSeparator() == ',' ? value.replace('.', ',') : value);
	}

	static void displayValue(final TextView textView, final Quantity value) {
		final String formatted = value.formatValue();
		// always show '.' as the decimal separator
		textView.setText(decimalSeparator() == ',' ? formatted.replace(',', '.') : formatted);
	}

	static void applyTextValue(final TextView textView, final QuantityController controller,
			final OnChangeListener changeListener,
			final OnExceedListener exceedListener) {
		final BigDecimal textValue = parseText(textView);
		if (textValue != null) {
			final Unit unit = controller.getConfig().getUnit();
			// The parsed number goes through NumberUtils.roundUpToMultiple with the unit step
			// before it is clamped.
			final BigDecimal value = NumberUtils.roundUpToMultiple(textValue, unit.getStep());
			applyValue(new Quantity(value, unit), controller, changeListener, exceedListener);
		} else {
			// Unparsable text clears the stored value. The change listener fires only if a value
			// was set before, and the exceed check is skipped because there is no requested value.
			applyAndNotify(null, controller, changeListener, exceedListener, null, controller.getValue());
		}
	}

	private static void notifyChanges(final Quantity value, final Quantity oldValue, final Quantity textValue,
			final OnChangeListener changeListener, final OnExceedListener exceedListener,
			final QuantityController controller) {
		if ((changeListener != null) && !ObjectUtils.equal(value, oldValue)) {
			changeListener.onChange(value);
		}
		if (exceedListener != null) {
			// Fires when clamping changed the requested value, for example 12 against a maximum of
			// 10. It reports the requested amount together with the config's bounds.
			if (textValue != null && value != null && textValue.compareTo(value) != 0) {
				exceedListener.onExceed(textValue, controller.getConfig().getMinimum(), controller.getConfig().getMaximum());
			}
		}
	}

	static void applyValue(final Quantity value, final QuantityController controller,
			final OnChangeListener changeListener,
			final OnExceedListener exceedListener) {
		// The old value is read before setValue, so the change check compares against the value
		// held before this update.
		applyAndNotify(value, controller, changeListener, exceedListener, controller.clampValue(value),
				controller.getValue());
	}

	private static void applyAndNotify(final Quantity textValue, final QuantityController controller,
			final OnChangeListener changeListener, final OnExceedListener exceedListener, final Quantity newValue,
			final Quantity oldValue) {
		controller.setValue(newValue);
		QuantityTextHelper.notifyChanges(newValue, oldValue, textValue, changeListener, exceedListener, controller);
	}

}
