/*
 * Combines Supplier with Android's Parcelable, so an implementation can be written into a Parcel.
 */
package eu.pelravex.vas.functional;

import android.os.Parcelable;

import eu.pelravex.vas.matchers.Supplier;

public interface ParcelableSupplier<Created> extends Supplier<Created>, Parcelable {

}
