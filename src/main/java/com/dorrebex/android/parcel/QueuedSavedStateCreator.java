package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of {@link QueuedSavedState}; it passes itself to select the state's Parcel constructor.
 */
public class QueuedSavedStateCreator implements Parcelable.Creator<QueuedSavedState> {

    @Override
    public QueuedSavedState createFromParcel(Parcel source) {
        return new QueuedSavedState(source, this);
    }

    @Override
    public QueuedSavedState[] newArray(int size) {
        return new QueuedSavedState[size];
    }
}
