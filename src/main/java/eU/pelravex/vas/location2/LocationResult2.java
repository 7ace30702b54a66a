/*
 * Parcelable, validatable result of a location step that can tell whether it holds a location.
 */
package eu.pelravex.vas.location2;

import android.os.Parcelable;

import eu.pelravex.vas.matchers.Validatable;

public interface LocationResult2 extends Parcelable, Validatable {

    boolean hasLocation();

}
