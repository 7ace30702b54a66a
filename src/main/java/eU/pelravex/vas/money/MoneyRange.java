/*
 * Money range with a minimum, an optional maximum and a currency code, parcelled in the order min,
 * max, currency. equals compares the bounds by value, with a null maximum matching only another
 * null maximum. isBounded reports a range whose two ends are set and equal.
 */
package eu.pelravex.vas.money;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.util.NumberUtils;

import java.math.BigDecimal;

@Json
public class MoneyRange implements Parcelable, HasCurrency {
	public static final Creator<MoneyRange> CREATOR = new ParcelCreator<>(MoneyRange.class);
	private BigDecimal max;
	private BigDecimal min;
	private String currency;

	MoneyRange() {
		super();
	}

	protected MoneyRange(Parcel p) {
		min = ParcelUtils.readBigDecimal(p);
		max = ParcelUtils.readBigDecimal(p);
		currency = p.readString();
	}

	@Override public String getCurrencyCode() {
		return currency;
	}

	@Override public int describeContents() {
		return 0;
	}

	public BigDecimal getMinimum() {
		return min;
	}

	@Override public boolean equals(Object o) {
		if (this == o) {return true;}
		if (o == null || getClass() != o.getClass()) {return false;}

		MoneyRange that = (MoneyRange) o;

		if (min.compareTo(that.min) != 0) {return false;}
		if (max != null) {
			// compareTo ignores scale, so maxima of 5 and 5.00 are equal.
			if (max.compareTo(that.max) != 0) {return false;}
		} else if (that.max != null) {return false;}
		return currency.equals(that.currency);

	}

	/**
	 * True only when max is non-null and NumberUtils.isEqualValue finds min and max equal; a null
	 * max gives false without calling it.
	 */
	public boolean isBounded() {
		return max != null && NumberUtils.isEqualValue(min, max);
	}

	@Override public int hashCode() {
		int result = min.hashCode();
		result = 31 * result + (max != null ? max.hashCode() : 0);
		result = 31 * result + currency.hashCode();
		return result;
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBigDecimal(min, dest);
		ParcelUtils.writeBigDecimal(max, dest);
		dest.writeString(currency);
	}
}
