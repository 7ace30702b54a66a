/*
 * A value pair of item code and option code, compared field by field and hashed consistently with
 * that comparison, so lists of it can serve as map keys in PriceCalculator; both strings are
 * parcelled in field order.
 */
package eu.pelravex.vas.pricing;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.model.json.Json;

@Json
public class ItemOption implements Parcelable {

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<ItemOption> CREATOR = new ParcelCreator<>(ItemOption.class);

	private String itemCode;
	private String optionCode;

	@SuppressWarnings("unused")
	public ItemOption() {
	}

	protected ItemOption(Parcel in) {
		itemCode = in.readString();
		optionCode = in.readString();
	}

	public ItemOption(String itemCode, String optionCode) {
		this.itemCode = itemCode;
		this.optionCode = optionCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires the exact same class, so an instance of a subclass never equals a plain
		// ItemOption.
		if (o == null || getClass() != o.getClass()) return false;

		ItemOption that = (ItemOption) o;

		if (itemCode != null ? !itemCode.equals(that.itemCode) : that.itemCode != null) return false;
		// Null-safe: two null option codes count as equal.
		return !(optionCode != null ? !optionCode.equals(that.optionCode) : that.optionCode != null);

	}

	@Override
	public int hashCode() {
		int result = itemCode != null ? itemCode.hashCode() : 0;
		// Example: itemCode "a" (hash 97) and optionCode "b" (hash 98) give 31*97+98 = 3105, the
		// value ItemOptionComparator sorts by.
		result = 31 * result + (optionCode != null ? optionCode.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(itemCode);
		dest.writeString(optionCode);
	}
}
