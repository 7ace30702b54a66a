/*
 * An image property paired with the text value a QR code carries. It follows its parent's layout,
 * writing the image string first and then the value in the Parcel. Equality requires the same
 * class, equal encoded images and equal values, and either may be null.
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
@Root(name = QrCodeProperty.QR_CODE)
public class QrCodeProperty extends ImageProperty {

	public static final String QR_CODE = "qrCode";

	public static final Parcelable.Creator<QrCodeProperty> CREATOR = new ClassParcelableCreator<>(QrCodeProperty.class);

	@Element(name = "value", required = false)
	private String value;

	QrCodeProperty() {
	}

	public QrCodeProperty(Drawable drawable, String qrValue) {
		super(drawable);
		this.value = qrValue;
	}

	public QrCodeProperty(Parcel in) {
		super(in);
		// Order must match writeToParcel: the parent's string first, then this value.
		value = in.readString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The exact class check keeps a QR code from equaling a bar code that has the same image.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		QrCodeProperty that = (QrCodeProperty) o;

		return value != null ? value.equals(that.value) : that.value == null;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// A null value adds 0, matching equals, which treats two null values as equal.
		result = 31 * result + (value != null ? value.hashCode() : 0);
		return result;
	}

	public String getValue() {
		return value;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(value);
	}
}
