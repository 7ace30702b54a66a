/*
 * Builds a SupportMapFragment from map options restored from a bundle under "MapOptions", or from
 * fresh options, and, when camera settings are given, starts the camera at their position and
 * zoom.
 */
package app.map;

import app.map.view.LocationZoom;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;

import eu.pelravex.vas.functional.Factory;
import eu.pelravex.vas.map.MapFragment;

public class MapFragmentFactory implements Factory<SupportMapFragment> {

    private GoogleMapOptions mapOptions;
    private LocationZoom cameraSettings;

    public MapFragmentFactory(Bundle inputBundle, LocationZoom cameraSettings) {
        this.cameraSettings = cameraSettings;
        if (inputBundle == null) {
            mapOptions = new GoogleMapOptions();
        } else {
            // getParcelable yields null when the key is absent, which create handles.
            mapOptions = inputBundle.getParcelable("MapOptions");
        }
    }

    @Override
    public SupportMapFragment create() {
        // Covers a bundle that lacked the "MapOptions" entry.
        if(mapOptions == null) {
            mapOptions = new GoogleMapOptions();
        }

        // Start the camera at the configured position and zoom, if any
        if (cameraSettings != null) {
            CameraPosition.Builder builder = new CameraPosition.Builder();
            builder.target(cameraSettings.getPosition())
                    .zoom(cameraSettings.getZoom());
            // Overrides any camera stored in restored options; the same options object is reused
            // on every create call.
            mapOptions.camera(builder.build());
        }
        return MapFragment.newInstance(mapOptions);
    }
}
