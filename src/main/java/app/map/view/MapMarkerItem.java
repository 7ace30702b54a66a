/*
 * Describes an item that can become a map marker: named, with coordinates, parcelable, and
 * carrying an icon resource id.
 */
package app.map.view;

import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.location3.HasCoordinates;

public interface MapMarkerItem extends Named, HasCoordinates, Parcelable {
    /**
     * defaultMarkerOptions sets an icon from this value only when it is greater than 0.
     */
    int getIconResId();
}
