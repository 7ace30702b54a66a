/*
 * An image property that also records a bar code's integer value. The value is written after the
 * inherited image data in the Parcel and joins equality and hashing, so two bar codes match only
 * when both the encoded image and the value agree.
 */
package eu.pelravex.vas.localitems.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = BarCodeProperty.BAR_CODE)
public class BarCodeProperty extends ImageProperty {
	public static final String BAR_CODE = "barCode";

	public static final Parcelable.Creator<BarCodeProperty> CREATOR = new ClassParcelableCreator<>(BarCodeProperty.class);

	@Element(name = "value", required = false)
	private int value;

	BarCodeProperty() {
	}

	public BarCodeProperty(Drawable image, int value) {
		super(image);
		this.value = value;
	}

	protected BarCodeProperty(Parcel in) {
		super(in);
		// Read after the superclass fields, mirroring writeToParcel, which writes the value last.
		value = in.readInt();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Uses getClass rather than instanceof, so a BarCodeProperty never equals a plain
		// ImageProperty or a QrCodeProperty that has the same image.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		BarCodeProperty that = (BarCodeProperty) o;
		return value == that.value;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds in the value with multiplier 31. Both parts that equals compares feed the hash, so
		// equal objects get equal hashes.
		result = 31 * result + value;
		return result;
	}

	public int getValue() {
		return value;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(value);
	}
}
