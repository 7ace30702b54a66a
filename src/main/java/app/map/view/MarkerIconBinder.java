/*
 * Builds an action that looks up an item's marker and, when one is present, sets the icon that
 * iconFactory derives from the same item.
 */
package app.map.view;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

import eu.pelravex.vas.functional.Optional;

public final class MarkerIconBinder {
    public static <T> ValueAction<T> iconBinding(final Converter<? super T, ? extends Optional<Marker>> markerFactory, final Converter<? super T, ? extends BitmapDescriptor> iconFactory) {
        return new ValueAction<T>() {
            public void execute(T a) {
                MarkerIconBinder.bindMarker(markerFactory, iconFactory, a);
            }
        };
    }

    private static void bindMarker(Converter markerFactory, final Converter iconFactory, final Object a) {
        ((Optional)markerFactory.convert(a)).ifPresent(new ValueAction<Marker>() {
            public void execute(Marker m) {
                MarkerIconBinder.setMarkerIcon(iconFactory, a, m);
            }
        });
    }

    private static void setMarkerIcon(Converter iconFactory, Object a, Marker m) {
        // The icon is derived from the original item, not from the marker.
        BitmapDescriptor icon = (BitmapDescriptor)iconFactory.convert(a);
        m.setIcon(icon);
    }
}
