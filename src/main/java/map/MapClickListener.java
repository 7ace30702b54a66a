/*
 * When run against a GoogleMap, registers a map click listener that passes each tapped LatLng to
 * the wrapped handler. It replaces any click listener the map already had.
 */
package map;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public class MapClickListener implements ValueAction<GoogleMap> {
    private ValueAction<? super LatLng> clickHandler;

    public MapClickListener(ValueAction<? super LatLng> clickHandler) {
        this.clickHandler = clickHandler;
    }


    @Override
    public void execute(GoogleMap googleMap) {
        googleMap.setOnMapClickListener(clickHandler::execute);
    }

}
