/*
 * A value pair of an item code and an option code, mapped as XML elements, marked for JSON and
 * parceled as two strings in item-then-option order. Equality and hashing compare both codes
 * null-safely, so instances can serve as map keys or set members.
 */
package eu.pelravex.vas.product.options.params.price;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class CombinationItem implements Parcelable {

	@Element
	private String itemCode;

	@Element
	private String optionCode;

	/**
	 * Leaves both codes null.
	 */
	public CombinationItem() {

	}

	public CombinationItem(String itemCode, String optionCode) {
		this.itemCode = itemCode;
		this.optionCode = optionCode;
	}

	protected CombinationItem(Parcel in) {
		itemCode = in.readString();
		optionCode = in.readString();
	}

	public static final Creator<CombinationItem> CREATOR = new ClassParcelableCreator<CombinationItem>(
			CombinationItem.class);

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(itemCode);
		dest.writeString(optionCode);
	}

	public String getItemCode() {
		return itemCode;
	}

	public String getOptionCode() {
		return optionCode;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// The getClass comparison means an instance never equals an instance of a subclass.
		if (o == null || getClass() != o.getClass())
			return false;

		CombinationItem that = (CombinationItem) o;

		if (itemCode != null ? !itemCode.equals(that.itemCode) : that.itemCode != null)
			return false;
		return optionCode != null ? optionCode.equals(that.optionCode) : that.optionCode == null;

	}

	@Override
	public int hashCode() {
		int result = itemCode != null ? itemCode.hashCode() : 0;
		// Combines the two hashes with a multiplier of 31: with a null item code and an option
		// code hashing to h, the result is 31 * 0 + h = h.
		result = 31 * result + (optionCode != null ? optionCode.hashCode() : 0);
		return result;
	}
}
