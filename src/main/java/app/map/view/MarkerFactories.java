/*
 * Factories for marker options and marker items. Options start blank and are filled from the item
 * by a pair consumer, so title and icon binders can be combined. Marker items are built from a
 * LatLng with a fixed name and icon id.
 */
package app.map.view;

import app.collect.Converter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import eu.pelravex.vas.functional.CompositeConsumer;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.functional.PairConsumer;
import eu.pelravex.vas.location3.HasCoordinates;
import eu.pelravex.vas.location3.LatLngGetter;
import eu.pelravex.vas.location5.NamedLocation;
import eu.pelravex.vas.matchers.Mappers;

public final class MarkerFactories {
    private static MapMarkerItem newMarkerItem(final String name, final int iconResId, LatLng latLng) {
        // NamedLocation is returned as the MapMarkerItem, holding the name, position and icon id
        // given.
        return new NamedLocation(name, latLng, iconResId);
    }

    public static Converter<MapMarkerItem, MarkerOptions> defaultMarkerOptions() {
        // The title comes from the item's name and the icon from getIconResId; CompositeConsumer
        // applies both binders to the same options.
        return markerOptionsFrom(new CompositeConsumer<>(new PairConsumer[]{MarkerOptionsBinders.titleBinder(Mappers.nameMapper()), MarkerOptionsBinders.iconBinder(new Converter<MapMarkerItem, Integer>() {
            public Integer convert(MapMarkerItem tag) {
                return tag.getIconResId();
            }
        })}));
    }

    public static <T> Converter<T, MarkerOptions> markerOptionsFrom(PairConsumer<? super T, ? super MarkerOptions> consumer) {
        // newMarkerOptions makes the empty options, and the consumer is handed to
        // Functions.recordingFunction together with the item and those options.
        return Functions.recordingFunction(new Converter<T, MarkerOptions>() {
            public MarkerOptions convert(T a) {
                return newMarkerOptions(a);
            }
        }, consumer);
    }

    public static Converter<LatLng, MapMarkerItem> markerItemFactory(final String name, final int iconResId) {
        return new Converter<LatLng, MapMarkerItem>() {
            public MapMarkerItem convert(LatLng latLng) {
                return newMarkerItem(name, iconResId, latLng);
            }
        };
    }

    private static MarkerOptions newMarkerOptions(Object a) {
        // The input is ignored and a new instance is made per call, so no two markers share one
        // options object.
        return new MarkerOptions();
    }

    public static Converter<Marker, LatLng> markerPosition() {
        return new Converter<Marker, LatLng>() {
            public LatLng convert(Marker a) {
                return a.getPosition();
            }
        };
    }

    public static Converter<HasCoordinates, Optional<MapMarkerItem>> markerItemsFrom(String name, int iconResId) {
        // The item is built from the LatLng that LatLngGetter extracts, and the result is wrapped
        // in Optional.
        return Functions.andThenOptional(LatLngGetter.getInstance(), markerItemFactory(name, iconResId));
    }
}
