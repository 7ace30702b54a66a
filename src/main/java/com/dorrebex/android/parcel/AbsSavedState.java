/*
 * Abstract base that keeps a parent Parcelable state. Both the Parcel constructor and
 * writeToParcel pass that state through ParcelUtils, so the formats used to read and write it must
 * match.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;


abstract public class AbsSavedState implements Parcelable {
	
	private final Parcelable superState;

	public AbsSavedState(Parcelable superState) {
		this.superState = superState;
	}

	public AbsSavedState(Parcel source) {
		this.superState = ParcelUtils.readParcelable(source);
	} 

	public final Parcelable getSuperState() {
		return superState;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		ParcelUtils.writeParcelable(superState, out);
	}
}
