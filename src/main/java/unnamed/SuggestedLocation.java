package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place known by its map coordinates (a suggestion, a map item, a taxi position).
 */
public interface SuggestedLocation {

    LatLng getGeoCoordinates();

}
