/*
 * Installs on the given GoogleMap a marker click listener that forwards each clicked marker to the
 * wrapped handler.
 */
package map;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MarkerClickListener implements ValueAction<GoogleMap> {
    private ValueAction<? super Marker> markerHandler;

    public MarkerClickListener(ValueAction<? super Marker> markerHandler) {
        this.markerHandler = markerHandler;
    }


    private boolean notifyMarkerClick(Marker marker) {
        markerHandler.execute(marker);
        // Returning true marks the click as consumed, so the map skips its default behaviour of
        // centering on the marker and opening its info window.
        return true;
    }

    @Override
    public void execute(GoogleMap googleMap) {
        googleMap.setOnMarkerClickListener(marker -> notifyMarkerClick(marker));
    }
}
