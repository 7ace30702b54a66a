/*
 * Builds converters that load drawables from theme attributes or copy drawables. A composed
 * converter applies its first converter, then its second.
 */
package app.image;

import app.collect.Converter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.util.ResourceUtils;

public final class DrawableMappers {
    private static final Converter<Drawable, Drawable> copier;

    static {
        // Copies through the constant state, so each result is a new instance sharing the same
        // underlying image data.
        copier = Functions.compose(Drawable::getConstantState, Drawable.ConstantState::newDrawable);
    }

    private static Drawable loadResource(Context context, Integer resourceId) {
        return ResourceUtils.getDrawableFromTheme(resourceId, context);
    }

    public static Converter<Drawable, Drawable> getCopier() {
        return copier;
    }

    public static Converter<Integer, Drawable> resourceLoader(Context context) {
        return (resourceId) -> {
            return loadResource(context, resourceId);
        };
    }

    public static <T> Converter<T, Drawable> resourceLoaderFor(Context context, Converter<? super T, ? extends Integer> keyMapper) {
        // Maps a value to a resource id, then loads that id from the theme of the given context.
        return Functions.compose(keyMapper, resourceLoader(context));
    }

    public static <T> Converter<T, Drawable> copying(Converter<? super T, ? extends Drawable> drawableMapper) {
        return Functions.compose(drawableMapper, getCopier());
    }
}
