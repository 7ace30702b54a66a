/*
 * Pairs a price with a list of option items, so it stands for one priced combination of choices.
 * It can be mapped from XML or JSON and passed in a Parcel as the price followed by the items.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.product.options.params.price.CombinationItem;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PriceValueHolder;
import unnamed.CombinationItemsHolder;

@Json
public class Combination implements Parcelable, PriceValueHolder, CombinationItemsHolder {
	@Element
	private BigDecimal price;

	/**
	 * Optional, and an empty list is not written out, so after reading it may be null; getItems
	 * returns it exactly as stored.
	 */
	@ElementList(required = false, entry = "item", empty = false)
	private List<CombinationItem> items;

	/**
	 * Reads the price and then the items, the order writeToParcel uses.
	 */
	public Combination(Parcel in) {
		this.price = ParcelUtils.readBigDecimal(in);
		this.items = ParcelUtils.readTypedList(in, CombinationItem.CREATOR);
	}

	public Combination() {
	}

	public Combination(BigDecimal price, List<CombinationItem> items) {
		super();
		this.price = price;
		this.items = items;
	}

	@Override
	public List<CombinationItem> getItems() {
		return items;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBigDecimal(price, dest);
		dest.writeTypedList(items);
	}

	@Override
	public BigDecimal getPriceValue() {
		return price;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Combination that = (Combination) o;

		// Prices are compared with compareTo, so scale is ignored: 2.5 and 2.50 count as the same
		// price. A null price matches only another null. The items must be equal lists in the same
		// order.
		if (price != null ? price.compareTo(that.price) != 0 : that.price != null) return false;
		return items != null ? items.equals(that.items) : that.items == null;

	}

	@Override
	public int hashCode() {
		int result = price != null ? price.hashCode() : 0;
		result = 31 * result + (items != null ? items.hashCode() : 0);
		return result;
	}

	public static final Creator<Combination> CREATOR = new ClassParcelableCreator<Combination>(Combination.class);
}
