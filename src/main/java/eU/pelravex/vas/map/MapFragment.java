/*
 * Map fragment that publishes its GoogleMap to the nearest MapEvents listener. Once the activity
 * is created it requests the map, sends it on mapReadyEvent, then sends null on mapDestroyedEvent
 * when the map's loaded callback fires.
 */
package eu.pelravex.vas.map;

import android.os.Bundle;

import listeners.ListenerLookup;
import app.map.MapEvents;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

public class MapFragment extends SupportMapFragment {
    public static MapFragment newInstance(GoogleMapOptions options) {
        MapFragment mapFragment = new MapFragment();
        Bundle args = new Bundle();
        // Uses the same "MapOptions" key that MapContainerFragment.withMapOptions writes.
        args.putParcelable("MapOptions", options);
        mapFragment.setArguments(args);
        return mapFragment;
    }

    private void onMapAvailable(GoogleMap map) {
        // Finds the MapEvents receiver from this fragment; MapContainerFragment implements that
        // interface.
        MapEvents events = ListenerLookup.find(this, MapEvents.class);

        // Sent before the loaded callback is installed, so receivers get the map before any loaded
        // event.
        events.mapReadyEvent().propagateEvent(map);

        map.setOnMapLoadedCallback(() -> notifyMapLoaded(events));
    }

    private static void notifyMapLoaded(MapEvents events) {
        // Sends a null payload; the receiving dispatcher carries Void.
        events.mapDestroyedEvent().propagateEvent(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map is requested only after the activity exists, so the lookup in onMapAvailable
        // runs with the fragment attached.
        getMapAsync(map -> onMapAvailable(map));
    }
}
