/*
 * A JSON-mapped, parcelable ViewableListing that adds only its constructors and a parcel CREATOR.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.list.ViewableListing;
import eu.pelravex.vas.model.json.Json;

@Json
public class PlaceResult extends ViewableListing {

	public static final Parcelable.Creator<PlaceResult> CREATOR = new ParcelCreator<PlaceResult>(PlaceResult.class);

	public PlaceResult() {
		super();
	}

	/**
	 * Restores the listing entirely through the base class's parcel constructor.
	 */
	public PlaceResult(Parcel in) {
		super(in);
	}

}
