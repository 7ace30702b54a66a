/*
 * Rebuilds RepositoryManagerStateEntry objects, and arrays of them, when Android reads them back
 * from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.finance.repository.manager.RepositoryManagerStateEntry;

/**
 * Parcelable creator of RepositoryManagerStateEntry.
 */
public class RepositoryManagerStateEntryCreator implements Parcelable.Creator<RepositoryManagerStateEntry> {

	@Override
	public RepositoryManagerStateEntry createFromParcel(Parcel in) {
		// The entry's Parcel constructor reads its own fields, so the creator adds no reading of
		// its own.
		return new RepositoryManagerStateEntry(in);
	}

	@Override
	public RepositoryManagerStateEntry[] newArray(int size) {
		return new RepositoryManagerStateEntry[size];
	}
}
