/*
 * Concrete TypedResponse for LocalItemsList. The CREATOR is built from the class, and the Parcel
 * constructor leaves all reading to TypedResponse.
 */
package eu.pelravex.vas.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

public class LocalItemsParcelable extends TypedResponse<LocalItemsList> {
	public static final Parcelable.Creator<LocalItemsParcelable> CREATOR = new ParcelCreator<>(LocalItemsParcelable.class);

	public LocalItemsParcelable() {}

	public LocalItemsParcelable(Parcel source) {
		super(source);
	}
}
