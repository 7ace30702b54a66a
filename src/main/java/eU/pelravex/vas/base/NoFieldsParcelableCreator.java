/*
 * A base for parcelable factories without state: parcelling writes nothing, so subclasses only
 * supply the creation method.
 */
package eu.pelravex.vas.base;

import android.os.Parcel;

public abstract class NoFieldsParcelableCreator<Created> implements ParcelableNoParametrizedCreator<Created> {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //No state
    }
}
