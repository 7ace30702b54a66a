/*
 * Lets Android rebuild RepositoryManagerState from a parcel through its Parcel constructor, and
 * gives typed arrays of the requested size, filled with nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.finance.repository.manager.RepositoryManagerState;

/**
 * Parcelable creator of RepositoryManagerState.
 */
public class RepositoryManagerStateCreator implements Parcelable.Creator<RepositoryManagerState> {

	@Override
	public RepositoryManagerState createFromParcel(Parcel in) {
		return new RepositoryManagerState(in);
	}

	@Override
	public RepositoryManagerState[] newArray(int size) {
		return new RepositoryManagerState[size];
	}
}
