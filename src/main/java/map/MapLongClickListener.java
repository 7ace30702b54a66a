/*
 * Installs on the given GoogleMap a long-click listener that forwards each pressed LatLng through
 * notifyLongClick to the wrapped handler.
 */
package map;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public class MapLongClickListener implements ValueAction<GoogleMap> {
    private ValueAction<? super LatLng> longClickHandler;

    public MapLongClickListener(ValueAction<? super LatLng> longClickHandler) {
        this.longClickHandler = longClickHandler;
    }


    private void notifyLongClick(LatLng latLng) {
        longClickHandler.execute(latLng);
    }

    @Override
    public void execute(GoogleMap googleMap) {
        // Setting this replaces whatever long-click listener the map had before.
        googleMap.setOnMapLongClickListener(latLng -> notifyLongClick(latLng));
    }
}
