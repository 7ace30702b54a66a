/*
 * Saved-state parcel that adds an array of RepositoryManagerStateEntry to the state the parent
 * AbsSavedState writes. writeToParcel writes the parent's part first and the array second, and the
 * Parcel constructor reads them back in that same order, so the two methods must change together.
 */
package eu.pelravex.android.finance.repository.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.AbsSavedState;

import java.util.Arrays;

import unnamed.RepositoryManagerStateCreator;

public class RepositoryManagerState extends AbsSavedState {
	
	public static final Creator<RepositoryManagerState> CREATOR = new RepositoryManagerStateCreator();
	
	RepositoryManagerStateEntry[] entries;

	public RepositoryManagerState(Parcel input) {
		super(input);
		
		// the parcel returns a plain Parcelable[], so copy it into a typed array
		Parcelable[] parcelables = input.readParcelableArray(null);
		// A null array in the parcel leaves entries null, the same as a state whose entries were
		// never set.
		if (parcelables != null) {
			this.entries = Arrays.copyOf(parcelables, parcelables.length, RepositoryManagerStateEntry[].class);
		}
	}

	protected RepositoryManagerState(Parcelable state) {
		super(state);
	}

	protected RepositoryManagerState() {
		super((Parcelable) null);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeParcelableArray(entries, 0);
	}
	
	public void setEntries(RepositoryManagerStateEntry[] entries) {
		this.entries = entries;
	}
	
	public RepositoryManagerStateEntry[] getEntries() {
		return entries;
	}
}
