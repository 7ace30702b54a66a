/*
 * Combines QuantityConfig with Parcelable so that a quantity configuration can be written to a
 * Parcel.
 */
package eu.pelravex.vas.amount2;

import android.os.Parcelable;

public interface ParcelableQuantityConfig extends Parcelable, QuantityConfig {
}
