/*
 * A described category with a numeric id, a price and a unit. The amount and currency are read
 * from the price and are null when no price is set, and the unit serves as the label. These fields
 * are parcelled after all of the DescribedCategory fields.
 */
package eu.pelravex.vas.category;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.amount2.Labeled;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.money.Amount;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.money.HasCurrency;

import java.math.BigDecimal;

@Json
public class PricedCategory extends DescribedCategory implements Identifiable2, Labeled, HasAmount, HasCurrency {

	public static final Parcelable.Creator<PricedCategory> CREATOR = new ParcelCreator<>(PricedCategory.class);

	private long id;
	private Amount price;
	private String unit;

	/**
	 * Only this constructor and the parcel one exist; the no-argument one is used when building
	 * from JSON.
	 */
	protected PricedCategory() {
	}

	public PricedCategory(Parcel parcel) {
		super(parcel);

		id = parcel.readLong();
		// The price is read after the id and before the unit, the same order writeToParcel uses.
		price = parcel.readParcelable(Amount.class.getClassLoader());
		unit = parcel.readString();
	}

	@Override
	public String getLabel3() {
		return unit;
	}

	@Override
	public BigDecimal getValue3() {
		// A missing price gives a null value instead of an exception; getCurrencyCode does the
		// same.
		return price == null ? null : price.getValue3();
	}

	@Override
	public String getCurrencyCode() {
		return price == null ? null : price.getCurrencyCode();
	}

	@Override
	public long getId() {
		return id;
	}

	public Amount getPrice() {
		return price;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeLong(id);
		dest.writeParcelable(price, 0);
		dest.writeString(unit);
	}
}
