/*
 * Groups the taxi state streams a view can observe: view mode as an event source, plus channels
 * for order identifier, map position and an optional full location from getDriverInfo.
 */
package taxi;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventSource;
import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.taxi.model.TaxiOrderIdentifier;
import eu.pelravex.vas.taxi.model.TaxiViewMode;

public interface TaxiStateSource {
	EventSource<TaxiViewMode> getTaxiStatus();

	EventChannel<TaxiOrderIdentifier> getStatusCode();

	EventChannel<LatLng> getLocation();

	EventChannel<Optional<FullLocation>> getDriverInfo();
}
