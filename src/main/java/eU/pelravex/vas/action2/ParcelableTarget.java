package eu.pelravex.vas.action2;

import android.os.Parcelable;

/**
 * Marks an action handle that can also be written to a Parcel.
 */
public interface ParcelableTarget extends ActionHandle, Parcelable {
}
