/*
 * Captures every argument of one call so that invoking with a Composer and an Integer passes them
 * back, in a fixed order, to LordaTixFloatingButton_composeKt.LordaTixFloatingButtonCTAOverload.
 * The constructor fills nine final fields once, and invoke reads them unchanged on every call.
 */
package com.calnono.one.components.view.button.lordatix;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import theme.FlameTheme;

// Recomposition callback that re-runs the composable with the captured arguments.
public final class LordaTixFloatingButtonContent implements Function2 {
    public final FlameTheme state;
    public final LordaTixFloatingButtonData colors;
    public final LordaTixFloatingButtonInteraction shape;
    public final boolean enabled;
    public final String title;
    public final Context context;
    public final LordaTixFloatingButtonAccessibility dimens;
    public final MutableState composer;
    public final int changedFlags;
    /**
     * Each parameter lands in the field at the same position even though the names differ, so the
     * field context holds the parameter named accessibility and composer holds overrideAlpha.
     */
    public LordaTixFloatingButtonContent(FlameTheme flameTheme,
                                               LordaTixFloatingButtonData data,
                                               LordaTixFloatingButtonInteraction listener,
                                               boolean isEnabled,
                                               String label,
                                               Context accessibility,
                                               LordaTixFloatingButtonAccessibility skipSemantics,
                                               MutableState overrideAlpha,
                                               int changed) {
        state = flameTheme;
        colors = data;
        shape = listener;
        enabled = isEnabled;
        title = label;
        context = accessibility;
        dimens = skipSemantics;
        composer = overrideAlpha;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to Composer and p2 to Integer, so a non-null p2 of any other type throws
        // ClassCastException; the callee's result is returned as it is.
        return LordaTixFloatingButton_composeKt.LordaTixFloatingButtonCTAOverload(state, colors, shape, enabled, title, context, dimens, composer, changedFlags, (Composer)p1, (Integer)p2);
    }
}
