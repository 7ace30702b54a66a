/*
 * Pair consumers that copy an icon or title derived from an item onto MarkerOptions, for use with
 * MarkerFactories.markerOptionsFrom.
 */
package app.map.view;

import app.collect.Converter;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import eu.pelravex.vas.util.ObjectUtils;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.PairConsumer;

public final class MarkerOptionsBinders {
    public static PairConsumer<Object, MarkerOptions> iconOptions(int res) {
        // Functions.constant(res) gives the same resource id for any item.
        return iconBinder(Functions.constant(res));
    }

    public static <T> PairConsumer<T, MarkerOptions> iconBinder(final Converter<? super T, ? extends Integer> iconFactory) {
        return new PairConsumer<T, MarkerOptions>() {
            public void acceptPair(T a, MarkerOptions options) {
                MarkerOptionsBinders.applyIcon(iconFactory, a, options);
            }
        };
    }

    private static void applyIcon(Converter iconFactory, Object a, MarkerOptions options) {
        Integer res = (Integer)iconFactory.convert(a);
        // An id of 0 or below leaves the options' icon unset, so the map's default marker is used;
        // for example, an item with iconResId 0 shows the default pin.
        if(ObjectUtils.isGreaterThan(res, 0)) {
            options.icon(BitmapDescriptorFactory.fromResource(res.intValue()));
        }

    }

    public static <T> PairConsumer<T, MarkerOptions> titleBinder(final Converter<? super T, ? extends String> titleFactory) {
        return new PairConsumer<T, MarkerOptions>() {
            public void acceptPair(T a, MarkerOptions options) {
                MarkerOptionsBinders.applyTitle(titleFactory, a, options);
            }
        };
    }

    private static void applyTitle(Converter titleFactory, Object a, MarkerOptions options) {
        String title = (String)titleFactory.convert(a);
        // The title is passed on as the converter returns it, with no check.
        options.title(title);
    }
}
