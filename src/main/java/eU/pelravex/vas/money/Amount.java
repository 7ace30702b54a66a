/*
 * Pairs a BigDecimal value with a currency code and exposes them through HasAmount and
 * HasCurrency, so the money formatters can read both. It parcels the value and then the currency,
 * and the Parcel constructor reads them back in that order.
 */
package eu.pelravex.vas.money;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;

@Json
public class Amount implements Parcelable, HasAmount, HasCurrency {
	public static final Parcelable.Creator<Amount> CREATOR = new ParcelCreator<>(Amount.class);
	private BigDecimal value;
	private String currency;

	protected Amount() {
		super();
	}

	public Amount(Parcel p) {
		value = ParcelUtils.readBigDecimal(p);
		currency = p.readString();
	}

	public Amount(BigDecimal value, String currency) {
		this.value = value;
		this.currency = currency;
	}

	@Override public BigDecimal getValue3() {
		return value;
	}

	@Override public String getCurrencyCode() {
		return currency;
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public boolean equals(Object o) {
		if (this == o) {return true;}
		if (o == null || getClass() != o.getClass()) {return false;}

		Amount amount = (Amount) o;

		// Values are compared with compareTo, so scale is ignored: 1.0 and 1.00 count as equal.
		// Two null values also match.
		if (value != null ? value.compareTo(amount.value) != 0 : amount.value != null) {return false;}
		// Currencies match when both are null or when they are equal strings.
		return !(currency != null ? !currency.equals(amount.currency) : amount.currency != null);

	}

	@Override public int hashCode() {
		int result = (value != null ? value.hashCode() : 0);
		result = 31 * result + (currency != null ? currency.hashCode() : 0);
		return result;
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBigDecimal(value, dest);
		dest.writeString(currency);
	}
}
