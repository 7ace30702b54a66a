/*
 * Holds a minimum, current and maximum BigDecimal together with a unit, and writes the numbers to
 * a Parcel in that fixed order. writeToParcel adds the unit after the three values, to match the
 * protected constructor that reads all four. writeValues writes only the numbers, for fromParcel,
 * which rebuilds them with a unit the caller supplies.
 */
package eu.pelravex.vas.quantity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class SimpleQuantityConfig implements QuantityConfig {
	public static final Parcelable.Creator<SimpleQuantityConfig> CREATOR = new ClassParcelableCreator<SimpleQuantityConfig>(
			SimpleQuantityConfig.class);
	
	public static final BigDecimal DEFAULT_MAX_VALUE = BigDecimal.valueOf(200);
	
	private static final int DEFAULT_MAX_INT = 200;
	
	private BigDecimal minValue, value, maxValue;
	private QuantityUnit unit;
	
	public SimpleQuantityConfig(BigDecimal minValue, BigDecimal value,
			BigDecimal maxValue, QuantityUnit unit) {
		// Values are stored as given, with no check for null or that min <= value <= max.
		this.minValue = minValue;
		this.value = value;
		this.maxValue = maxValue;
		this.unit = unit;
	}

	protected SimpleQuantityConfig() {
	}
	
	/**
	 * The read order must stay min, value, max, unit to match writeToParcel.
	 */
	protected SimpleQuantityConfig(Parcel in) {
		this(ParcelUtils.readBigDecimal(in), ParcelUtils.readBigDecimal(in), ParcelUtils
				.readBigDecimal(in), in.<QuantityUnit> readParcelable(QuantityUnit.class
				.getClassLoader()));
	}
	
	private SimpleQuantityConfig(Parcel in, QuantityUnit unit) {
		this(ParcelUtils.readBigDecimal(in), ParcelUtils.readBigDecimal(in), ParcelUtils
				.readBigDecimal(in), unit);
	}

	public static SimpleQuantityConfig fromParcel(Parcel in, QuantityUnit quantityUnit) {
		return new SimpleQuantityConfig(in, quantityUnit);
	}
	
	@Override
	public BigDecimal getMinValue() {
		return minValue;
	}
	
	@Override
	public BigDecimal getValue() {
		return value;
	}
	
	@Override
	public BigDecimal getMaxValue() {
		return maxValue;
	}
	
	public void setValue(BigDecimal value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		writeValues(dest);
		dest.writeParcelable(unit, 0);
	}
	public void writeValues(Parcel dest) {
		ParcelUtils.writeBigDecimal(minValue, dest);
		ParcelUtils.writeBigDecimal(value, dest);
		ParcelUtils.writeBigDecimal(maxValue, dest);
	}

	@Override
	public QuantityUnit getQuantityUnit() {
		return unit;
	}

	@Override
	public String getUnitName() {
		// Dereferences unit, so a config without a unit throws NullPointerException here.
		return unit.getName();
	}
}
