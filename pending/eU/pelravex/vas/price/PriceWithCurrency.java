/*
 * Pairs a BigDecimal amount with a currency string, and carries them across Android parcels. When
 * Simple binds it from XML, both are required elements. The parcel constructor and writeToParcel
 * share one layout: amount first, then currency. Equality compares amounts by numeric value, not
 * by scale.
 */
package eu.pelravex.vas.price;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CurrencyHolder;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PriceHolder;

@Json
@Root(name = PriceWithCurrency.PRODUCT_PRICE)
public class PriceWithCurrency implements Parcelable, PriceHolder, CurrencyHolder {

	public static final String PRODUCT_PRICE = "productPrice";
	public static final Parcelable.Creator<PriceWithCurrency> CREATOR = new ClassParcelableCreator<PriceWithCurrency>(PriceWithCurrency.class);

	@Element(name = "value", required = true)
	private BigDecimal value;
	@Element(name = "currency", required = true)
	private String currency;

	public PriceWithCurrency(final BigDecimal value, final String currency) {
		this.value = value;
		this.currency = currency;
	}

	/**
	 * Leaves both fields null, because Simple needs a no-argument constructor to create the object
	 * before it fills the annotated fields.
	 */
	protected PriceWithCurrency() {
	}

	/**
	 * Reads in the same order writeToParcel writes, amount then currency. Changing the order on
	 * one side alone shifts every field read after it.
	 */
	public PriceWithCurrency(final Parcel in) {
		value = ParcelUtils.readBigDecimal(in);
		currency = in.readString();
	}

	@Override
	public BigDecimal getPriceValue() {
		return value;
	}

	@Override
	public String getCurrency() {
		return currency;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		ParcelUtils.writeBigDecimal(value, dest);
		dest.writeString(currency);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}

		final PriceWithCurrency that = (PriceWithCurrency) o;

		// compareTo ignores scale, so 2.5 and 2.50 count as the same amount. A null amount equals
		// only another null amount.
		if (value != null ? (that.value == null || value.compareTo(that.value) != 0) : (that.value != null)) {
			return false;
		}
		return !(currency != null ? !currency.equals(that.currency) : (that.currency != null));

	}

	@Override
	public int hashCode() {
		int result = value != null ? value.hashCode() : 0;
		result = 31 * result + (currency != null ? currency.hashCode() : 0);
		return result;
	}
}
