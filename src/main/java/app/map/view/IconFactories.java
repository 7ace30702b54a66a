/*
 * Turns a drawable resource id into a converter that ignores its input and yields a marker icon
 * for that resource.
 */
package app.map.view;

import app.collect.Converter;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import eu.pelravex.vas.functional.Functions;

public final class IconFactories {
    public static Converter<Object, BitmapDescriptor> iconFrom(final int res) {
        // createIcon is passed as a lambda, so BitmapDescriptorFactory runs only when
        // Functions.lazyValue invokes it.
        return Functions.lazyValue(() -> createIcon(res));
    }

    private static BitmapDescriptor createIcon(int res) {
        return BitmapDescriptorFactory.fromResource(res);
    }
}
