/*
 * Gives collection creators an empty parcel form, so subclasses only need to implement create().
 */
package eu.pelravex.android.utils.collection;

import android.os.Parcel;

abstract class ParcelableCreator<C> implements CollectionCreator<C> {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
