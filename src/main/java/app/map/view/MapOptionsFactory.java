/*
 * Returns map options with compass, zoom controls, toolbar and zoom, rotate and scroll gestures
 * all off, and mapType(1), which is GoogleMap.MAP_TYPE_NORMAL.
 */
package app.map.view;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapOptionsFactory {
    public static GoogleMapOptions defaultMapOptions() {
        return new GoogleMapOptions().compassEnabled(false).zoomControlsEnabled(false).zoomGesturesEnabled(false).mapType(1).rotateGesturesEnabled(false).scrollGesturesEnabled(false).mapToolbarEnabled(false);
    }
}
