/*
 * Response type of the region lookup call: a ForwardingResult typed with Region2 and String,
 * restored from a parcel through the base class's parcel constructor.
 */
package eu.pelravex.vas.address2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ForwardingResult;

public class LookupResult extends ForwardingResult<Region2, String> {


	public static final Parcelable.Creator<LookupResult> CREATOR = new ParcelCreator<>(LookupResult.class);

	public LookupResult() {
	}

	public LookupResult(Parcel parcel) {
		super(parcel);
	}

}
