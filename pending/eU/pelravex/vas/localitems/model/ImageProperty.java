/*
 * Holds an image both as a Drawable and as an encoded string, and the string is the field mapped
 * as "img" for XML and JSON. After a Parcel or mapper load, the first getDrawable call rebuilds
 * the Drawable from the string. Equality and hashing use the string alone.
 */
package eu.pelravex.vas.localitems.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DrawableProvider;
import unnamed.ImageUtils;

@Json
@Root(name = ImageProperty.IMAGE)
public class ImageProperty implements Parcelable, DrawableProvider {
	public static final String IMAGE = "image";

	public static final Parcelable.Creator<ImageProperty> CREATOR = new ClassParcelableCreator<>(ImageProperty.class);

	@JsonField
	private Drawable drawable;

	@SerializedName("img")
	@Element(name = "img", required = false)
	private String encodedImage;

	ImageProperty() {
	}

	public ImageProperty(Drawable image) {
		this.drawable = image;
		// A null image leaves encodedImage null as well.
		if (image != null)
			encodedImage = ImageUtils.encode(ImageUtils.toBitmap(drawable));
	}

	protected ImageProperty(Parcel in) {
		encodedImage = in.readString();
	}

	@Override
	public Drawable getDrawable(Context ctx) {
		// Decodes only while the cache is empty and a string exists, and needs the Context only
		// for its Resources. If both fields are null it returns null.
		if (drawable == null && encodedImage != null)
			drawable = ImageUtils.decode(ctx.getResources(), encodedImage);
		return drawable;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the string is parceled, and subclasses append their own fields after it.
		dest.writeString(encodedImage);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ImageProperty that = (ImageProperty) o;

		// Two properties whose strings are both null are equal.
		return encodedImage != null ? encodedImage.equals(that.encodedImage) : that.encodedImage == null;
	}

	@Override
	public int hashCode() {
		return encodedImage != null ? encodedImage.hashCode() : 0;
	}
}
