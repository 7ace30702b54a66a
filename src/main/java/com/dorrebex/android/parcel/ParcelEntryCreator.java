package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of {@link ParcelEntry}, reading it back through its Parcel constructor.
 */
@SuppressWarnings("rawtypes")
class ParcelEntryCreator implements Parcelable.Creator<ParcelEntry> {

    @Override
    public ParcelEntry createFromParcel(Parcel source) {
        return new ParcelEntry(source);
    }

    @Override
    public ParcelEntry[] newArray(int size) {
        return new ParcelEntry[size];
    }
}
