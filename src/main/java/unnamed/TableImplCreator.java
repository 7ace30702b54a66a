/*
 * Rebuilds TableImpl instances from a parcel, handing itself to the constructor, and makes arrays
 * of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.model.data.TableImpl;

/**
 * Parcelable creator of TableImpl.
 */
public class TableImplCreator implements Parcelable.Creator<TableImpl> {

	@Override
	public TableImpl createFromParcel(Parcel in) {
		return new TableImpl(in, this);
	}

	@Override
	public TableImpl[] newArray(int size) {
		// The array's slots stay null until they are filled.
		return new TableImpl[size];
	}
}
