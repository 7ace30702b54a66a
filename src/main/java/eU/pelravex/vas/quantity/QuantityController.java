/*
 * Holds the current quantity together with the configured minimum, step, maximum and unit, and
 * derives stepped and clamped values from them. Subclasses supply two hooks that push the input
 * type and the value into their view. setValue and setConfig each call refresh, which updates
 * both. setConfig must run before any clamping or stepping, because clampValue reads the config's
 * maximum and the comparisons use minValue.
 */
package eu.pelravex.vas.quantity;

import android.text.InputType;

import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.util.NumberUtils;

import java.math.BigDecimal;

public abstract class QuantityController {

	private Quantity currentValue;
	private boolean zeroAllowed;

	private Quantity minValue;
	private Quantity stepValue;

	private QuantityConfig quantityParams;

	private void updateValue(final Quantity quantity) {
		if (quantity == null) {
			currentValue = null;
		} else {
			// A non-null value is clamped before it is stored. Null clears the value, but the view
			// keeps its old text, because refresh only writes non-null values.
			currentValue = clampValue(quantity);
		}
	}

	private void refresh() {
		applyInputType(this.getInputType());
		if (currentValue != null) {
			applyValueToView(currentValue);
		}
	}

	/**
	 * Returns the current value decreased by one step, or the minimum when no value is set. When the result is
	 * below the minimum and zero is allowed, zero is returned.
	 * 
	 * @return the decreased value
	 */
	public Quantity getDecrementedValue() {
		if (currentValue != null) {
			final Quantity decremented = currentValue.subtract();
			// For example, with minimum 1 and a decremented value of 0, zero in the current unit
			// is returned when zero is allowed. Otherwise 0 is returned and is later clamped back
			// up to 1.
			return isBelowMin(decremented) && zeroAllowed ? Quantity.ZERO.withUnit(currentValue.getUnit()) : decremented;
		}
		return minValue;
	}

	/**
	 * Returns the current value increased by one step, or the configured step when no value is set.
	 * 
	 * @return the increased value
	 */
	public Quantity getIncrementedValue() {
		return currentValue != null ? currentValue.add() : stepValue;
	}

	public void setConfig(final QuantityConfig config) {
		this.quantityParams = config;
		// Minimum and step are wrapped in the config's unit once here, so stepping and comparisons
		// do not read the config again.
		this.minValue = new Quantity(config.getMinimum(), config.getUnit());
		this.stepValue = new Quantity(config.getStep(), config.getUnit());
		refresh();
	}

	QuantityConfig getConfig() {
		return this.quantityParams;
	}

	public Quantity getValue() {
		return this.currentValue;
	}

	public void setValue(final Quantity value) {
		updateValue(value);
		refresh();
	}

	public int getInputType() {
		// The decimal flag is left out when the config is null or its unit step is integral, so
		// such fields accept only whole numbers; any other step adds the flag.
		return (isUnbounded() ? 0 : InputType.TYPE_NUMBER_FLAG_DECIMAL) | InputType.TYPE_CLASS_NUMBER;
	}

	public void setZeroAllowed(final boolean zeroAllowed) {
		this.zeroAllowed = zeroAllowed;
	}

	public static boolean isUnboundedConfig(final QuantityConfig quantityParams) {
		return (quantityParams == null) || NumberUtils.isIntegral(quantityParams.getUnit().getStep());
	}

	public Quantity clampValue(final Quantity value) {
		// Values below the minimum snap up to it, except that zero is kept when zero is allowed.
		// Example with minimum 5, maximum 10 and zero allowed: 0 stays 0, 3 becomes 5, and 12
		// becomes 10 in the config's unit.
		if (this.isBelowMin(value) && isValidValue(value)) {
			return minValue;
		}
		final BigDecimal maxValue = quantityParams.getMaximum();
		return maxValue != null && value.getValue().compareTo(maxValue) > 0 ? new Quantity(maxValue,
				quantityParams.getUnit()) : value;
	}

	private boolean isValidValue(final Quantity value) {
		return value.compareTo(Quantity.ZERO) != 0 || !zeroAllowed;
	}

	private boolean isBelowMin(final Quantity value) {
		return value.compareTo(minValue) < 0;
	}

	public boolean isUnbounded() {
		return QuantityController.isUnboundedConfig(quantityParams);
	}

	protected abstract void applyValueToView(final Quantity value);

	protected abstract void applyInputType(final int inputType);
}
