/*
 * Marker type for the location payloads that results carry; it adds nothing to Parcelable.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcelable;

public interface LocationParam extends Parcelable {

}
