/*
 * Builds converters that map an item through a position function to a camera update.
 * cameraUpdateOf only pans to the position, while cameraUpdateOfZoom also sets a fixed zoom.
 */
package app.map.view;

import app.collect.Converter;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdates {
    public static <T> Converter<T, CameraUpdate> cameraUpdateOf(final Converter<? super T, ? extends LatLng> positionFunction) {
        return new Converter<T, CameraUpdate>() {
            // The raw Object is passed on, and the position function's result is cast to LatLng in
            // the helpers.
            public CameraUpdate convert(Object a) {
                return newPositionUpdate(positionFunction, a);
            }
        };
    }

    public static <T> Converter<T, CameraUpdate> cameraUpdateOfZoom(final Converter<? super T, ? extends LatLng> positionFunction, final float zoom) {
        return new Converter<T, CameraUpdate>() {
            public CameraUpdate convert(Object a) {
                return newZoomUpdate(positionFunction, zoom, a);
            }
        };
    }

    /**
     * The zoom is captured when the converter is created, so every conversion uses the same level.
     */
    private static CameraUpdate newZoomUpdate(Converter positionFunction, float zoom, Object a) {
        LatLng latLong = (LatLng)positionFunction.convert(a);
        return CameraUpdateFactory.newLatLngZoom(latLong, zoom);
    }

    private static CameraUpdate newPositionUpdate(Converter positionFunction, Object a) {
        LatLng latLong = (LatLng)positionFunction.convert(a);
        // newLatLng moves the centre only, so the map keeps its current zoom.
        return CameraUpdateFactory.newLatLng(latLong);
    }
}
