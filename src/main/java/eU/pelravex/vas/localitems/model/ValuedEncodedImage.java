/*
 * Adds a string value to the encoded image, exposed through ValueGetter and included in equality,
 * hashing and parceling. Parcels carry the image string first and then the value, read back in
 * that order by the Parcel constructor.
 */
package eu.pelravex.vas.localitems.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.vas.model.json.Json;

@Json
public class ValuedEncodedImage extends EncodedImage implements ValueGetter<String> {
	public static final Parcelable.Creator<ValuedEncodedImage> CREATOR = new ParcelCreator<>(ValuedEncodedImage.class);

	private String value;

	ValuedEncodedImage() {
	}

	public ValuedEncodedImage(Parcel in) {
		super(in);
		this.value = in.readString();
	}

	/**
	 * Neither argument is checked, so either may be null.
	 */
	public ValuedEncodedImage(String img, String value) {
		super(img);
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		ValuedEncodedImage that = (ValuedEncodedImage) o;

		// A null value equals only another null value, so the same image with null and non-null
		// values compares unequal.
		return value != null ? value.equals(that.value) : that.value == null;

	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// A null value contributes 0; for example, parent hash 0 with a null value gives 0.
		result = 31 * result + (value != null ? value.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.value);
	}
}
