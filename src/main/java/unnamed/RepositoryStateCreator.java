/*
 * Rebuilds RepositoryState objects, and arrays of them, when Android reads them back from a
 * Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.finance.repository.RepositoryState;

/**
 * Parcelable creator of RepositoryState.
 */
public class RepositoryStateCreator implements Parcelable.Creator<RepositoryState> {

	@Override
	public RepositoryState createFromParcel(Parcel in) {
		// The state's Parcel constructor does all the reading from the parcel.
		return new RepositoryState(in);
	}

	@Override
	public RepositoryState[] newArray(int size) {
		return new RepositoryState[size];
	}
}
