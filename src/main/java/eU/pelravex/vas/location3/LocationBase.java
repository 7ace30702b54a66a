/*
 * Marker type for locations; each must be Parcelable so it can be nested in other parcels.
 */
package eu.pelravex.vas.location3;

import android.os.Parcelable;

public interface LocationBase extends Parcelable {
}
