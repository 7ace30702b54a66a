/*
 * Declares propagators announcing a ready GoogleMap and the map's destruction, which carries no
 * value.
 */
package app.map;

import com.dorrebex.android.logic.event.EventPropagator;
import com.google.android.gms.maps.GoogleMap;

public interface MapEvents {

    EventPropagator<GoogleMap> mapReadyEvent();

    EventPropagator<Void> mapDestroyedEvent();

}
