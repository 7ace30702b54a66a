/*
 * Holds one nullable string code that is parceled as a single string and exposed as the object's
 * text; the protected helpers let subclasses build equals and hashCode on the code, treating two
 * null codes as equal.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.model.json.Json;

@Json
public class Code implements Parcelable, HasText {

	public static final Creator<Code> CREATOR = new ParcelCreator<Code>(Code.class);
	private String code;

	protected Code() {
	}

	protected Code(Parcel parcel) {
		code = parcel.readString();
	}

	protected Code(String code) {
		this.code = code;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	protected int codeHashCode() {
		return code != null ? code.hashCode() : 0;
	}

	/**
	 * other must not be null; only its code is compared.
	 */
	protected boolean equalsCode(Code other) {
		return matchesCode(other.code);
	}

	protected boolean matchesCode(String otherCode) {
		return code != null ? code.equals(otherCode) : otherCode == null;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(code);
	}

	@Override
	public String getText() {
		return code;
	}
}
