/*
 * Adds an integer to the encoded image that takes part in equality, hashing and parceling. The
 * parcel holds the string first and the int after it, matching the read order of the Parcel
 * constructor.
 */
package eu.pelravex.vas.localitems.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

@Json
public class NumberedEncodedImage extends EncodedImage {

	public static final Parcelable.Creator<NumberedEncodedImage> CREATOR = new ParcelCreator<>(NumberedEncodedImage.class);

	private int value;

	NumberedEncodedImage() {
	}

	protected NumberedEncodedImage(Parcel in) {
		super(in);
		this.value = in.readInt();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Images with the same string but different numbers are unequal.
		if (!super.equals(o)) {
			return false;
		}

		NumberedEncodedImage that = (NumberedEncodedImage) o;

		return value == that.value;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Standard 31-multiplier mix; for example, parent hash 0 with value 5 gives 5.
		result = 31 * result + value;
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.value);
	}
}
