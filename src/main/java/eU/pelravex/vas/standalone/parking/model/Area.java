/*
 * Parking area identified by its code and drawn with a color. The code also serves as its display
 * name, and the two fields together define both equality and the parcel form.
 */
package eu.pelravex.vas.standalone.parking.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.matchers.HasCode;
import com.dorrebex.android.toolkit.model.Named;

public class Area implements Parcelable, HasCode, Named {
	public static final Creator<Area> CREATOR = new ClassParcelableCreator<>(Area.class);

	private final String code;
	private int color;

	/**
	 * Reads code first and then color, the same order in which writeToParcel writes them.
	 */
	public Area(Parcel parcel) {
		this.code = parcel.readString();
		this.color = parcel.readInt();
	}

	public Area(@NonNull String code, @ColorInt int color) {
		this.color = color;
		this.code = code;
	}

	@Override
	public String getCode() {
		return code;
	}

	@ColorInt
	public int getColor() {
		return color;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = true;
		if (this != o) {
			if (o != null && getClass() == o.getClass()) {
				Area area = (Area) o;

				// Two areas are equal only when both their color and their code match.
				if (color != area.color || !code.equals(area.code)) {
					result = false;
				}

			} else {
				result = false;
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		int result = color;
		// For example, color 1 and code "A" give 31 * 1 + 65 = 96.
		result = 31 * result + code.hashCode();
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeInt(color);
	}

	@Override
	public String getName() {
		// The display name is the code itself.
		return this.code;
	}
}
