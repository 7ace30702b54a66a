/*
 * Builds factories that produce state-dependent drawables from theme attributes. Each factory does
 * no work until it receives a Context. It then creates three drawables and passes them to
 * StateDrawables.create, with null in the second and fifth slots.
 */
package app.image;

import app.android.resource.AttrIds;
import app.collect.Factory;

import android.content.Context;
import android.graphics.drawable.Drawable;

import eu.pelravex.vas.util.ResourceUtils;

import helpers.StateDrawables;

public final class DrawableFactories {
    private static Drawable loadDefault(Context context) {
        return ResourceUtils.getDrawableFromTheme(AttrIds.imageNormal, context);
    }

    /**
     * Each factory runs once per call, so every composed drawable gets fresh layer instances.
     */
    private static Drawable composeDrawable(Factory<? extends Drawable, ? super Context> factory, Factory<? extends Drawable, ? super Context> firstLayer, Factory<? extends Drawable, ? super Context> secondLayer, Context context) {
        return StateDrawables.create((Drawable)factory.create(context), null, (Drawable)firstLayer.create(context), (Drawable)secondLayer.create(context), null);
    }

    public static Factory<Drawable, Context> createDefault() {
        Factory<Drawable, Context> defaultFactory = (context) -> {
            return loadDefault(context);
        };
        Factory<Drawable, Context> secondLayer = (context) -> {
            return loadFallback(context);
        };
        // The fallback factory fills both layer slots, so the two non-null layers come from the
        // same theme attribute.
        return combine(defaultFactory, secondLayer, secondLayer);
    }

    public static Factory<Drawable, Context> combine(Factory<? extends Drawable, ? super Context> defaultFactory, Factory<? extends Drawable, ? super Context> firstLayer, Factory<? extends Drawable, ? super Context> secondLayer) {
        // Nothing is created here; the layers are built each time the returned factory is called.
        return (context) -> {
            return composeDrawable(defaultFactory, firstLayer, secondLayer, context);
        };
    }

    private static Drawable loadFallback(Context context) {
        return ResourceUtils.getDrawableFromTheme(AttrIds.imageActive, context);
    }
}
