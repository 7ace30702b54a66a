/*
 * Hosts a Google Maps MapView inside a window and passes the window's lifecycle calls on to it.
 * Subclasses may override the layout and receive the loaded map through onMapReady, while the
 * map's saved state travels in its own nested Bundle.
 */
package eu.pelravex.android.finance.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleWindow;

import unnamed.FilterData;

public abstract class BaseMapFragment extends SimpleWindow implements OnMapReadyCallback {

    android.view.View rootView;

    public MapView mapView;
    public GoogleMap googleMap;

    /**
     * Key for the MapView's state Bundle nested inside the fragment's saved state;
     * onSaveInstanceState writes it and onCreateView reads it.
     */
    private static final String MAP_STATE_KEY = "MAP_STATE_";


    @Inject
    FilterData defaultFilterData;

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);

        mapView = (MapView) rootView.findViewById(R.id.mapview);

        Bundle mapState = null;

        if (savedInstanceState != null) {
            mapState = savedInstanceState.getBundle(MAP_STATE_KEY);
        }

        // Must run before other MapView calls; null state on first creation starts a fresh map.
        mapView.onCreate(mapState);
        // Registers this fragment so onMapReady runs once the map loads.
        mapView.getMapAsync(this);

        try {
            MapsInitializer.initialize(getActivity());
        } catch (Exception e) {
            // Failure is only printed, so the view is still returned.
            e.printStackTrace();
        }

        return rootView;
    }

    public int getLayoutResId() {
        return R.layout.map_fragment;
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public abstract void onMapReady(GoogleMap map);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle mapState = new Bundle();
        mapView.onSaveInstanceState(mapState);
        // Stored as a Parcelable so getBundle reads it back under the same key.
        outState.putParcelable(MAP_STATE_KEY, mapState);
        super.onSaveInstanceState(outState);
    }
}
