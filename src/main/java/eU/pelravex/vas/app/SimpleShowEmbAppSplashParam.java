/*
 * Stores the splash data in final fields on top of SimpleContextIdProvider, which handles the
 * context id. This class adds two URLs and two int colors; each is written to the parcel after the
 * parent's data and takes part in equals and hashCode.
 */
package eu.pelravex.vas.app;

import android.os.Parcel;

import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.app.context.SimpleContextIdProvider;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class SimpleShowEmbAppSplashParam extends SimpleContextIdProvider implements ShowEmbAppSplashParam {
	private final String imageUrl;
	private final String logoUrl;
	private final int backgroundColor;
	private final int textColor;
	public static final Creator<SimpleShowEmbAppSplashParam> CREATOR = new ClassParcelableCreator<SimpleShowEmbAppSplashParam>(SimpleShowEmbAppSplashParam.class);

	/**
	 * After the parent's fields, reads imageUrl, logoUrl, backgroundColor and textColor, the same
	 * order writeToParcel uses.
	 */
	protected SimpleShowEmbAppSplashParam(Parcel source) {
		super(source);
		this.imageUrl = source.readString();
		this.logoUrl = source.readString();
		this.backgroundColor = source.readInt();
		this.textColor = source.readInt();
	}

	public SimpleShowEmbAppSplashParam(ContextId contextId, String imageUrl, String logoUrl, int backgroundColor, int textColor) {
		super(contextId);
		this.imageUrl = imageUrl;
		this.logoUrl = logoUrl;
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
	}

	@Override
	public int getBackgroundColor() {
		return this.backgroundColor;
	}

	@Override
	public int getTextColor() {
		return this.textColor;
	}

	@Override
	public String getImageUrl() {
		return this.imageUrl;
	}

	@Override
	public String getLogoUrl() {
		return this.logoUrl;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(imageUrl);
		dest.writeString(logoUrl);
		dest.writeInt(backgroundColor);
		dest.writeInt(textColor);
	}

	/**
	 * Requires the exact same class and a true result from the parent's equals, then compares both
	 * colors and both URLs, treating two null URLs as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		SimpleShowEmbAppSplashParam that = (SimpleShowEmbAppSplashParam) o;

		if (backgroundColor != that.backgroundColor) return false;
		if (textColor != that.textColor) return false;
		if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) return false;
		return !(logoUrl != null ? !logoUrl.equals(that.logoUrl) : that.logoUrl != null);

	}

	@Override
	public int hashCode() {
		// Example: a parent hash of 1, both URLs null, backgroundColor 2 and textColor 3 give (((1
		// * 31) * 31) * 31 + 2) * 31 + 3 = 923586.
		int result = super.hashCode();
		result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
		result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
		result = 31 * result + backgroundColor;
		result = 31 * result + textColor;
		return result;
	}
}
