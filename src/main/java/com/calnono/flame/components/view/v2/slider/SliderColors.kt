/*
 * Gives each slider state six color lookups, one per slider part, each a function that reads a
 * color from a ButtonColorScheme supplied later. Enabled takes every default, while ReadOnly and
 * Disabled swap in private lookup objects that read the scheme's disabled colors.
 */
package com.calnono.flame.components.view.v2.slider

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

/**
 * Every parameter defaults to its Default lookup, so a subtype names only the parts it changes;
 * because colors are resolved from the scheme at call time, one object serves any scheme.
 */
internal sealed class SliderColors(
    val tickColor: (ButtonColorScheme) -> Color = DefaultTickColor::colorOf,
    val thumbColor: (ButtonColorScheme) -> Color = DefaultThumbColor::colorOf,
    val thumbBorderColor: (ButtonColorScheme) -> Color = DefaultThumbBorderColor::colorOf,
    val activeTrackColor: (ButtonColorScheme) -> Color = DefaultActiveTrackColor::colorOf,
    val inactiveTrackColor: (ButtonColorScheme) -> Color = DefaultInactiveTrackColor::colorOf,
    val rangeLabelColor: (ButtonColorScheme) -> Color = DefaultRangeLabelColor::colorOf,
) {
    /**
     * Uses all six defaults; thumb and active track both resolve to defaultAccentColor, so the
     * filled track matches the thumb.
     */
    data object Enabled : SliderColors()

    // Read-only keeps the default range label color
    data object ReadOnly : SliderColors(
        tickColor = ReadOnlyTickColor::colorOf,
        thumbColor = ReadOnlyThumbColor::colorOf,
        thumbBorderColor = ReadOnlyThumbBorderColor::colorOf,
        activeTrackColor = ReadOnlyActiveTrackColor::colorOf,
        inactiveTrackColor = ReadOnlyInactiveTrackColor::colorOf,
    )

    /**
     * Overrides all six parts; its first five lookups call the same scheme functions as
     * ReadOnly's, so the two states differ only in rangeLabelColor.
     */
    data object Disabled : SliderColors(
        tickColor = DisabledTickColor::colorOf,
        thumbColor = DisabledThumbColor::colorOf,
        thumbBorderColor = DisabledThumbBorderColor::colorOf,
        activeTrackColor = DisabledActiveTrackColor::colorOf,
        inactiveTrackColor = DisabledInactiveTrackColor::colorOf,
        rangeLabelColor = DisabledRangeLabelColor::colorOf,
    )

    /**
     * Private lookup objects let the constructor defaults be plain function references; each one
     * only forwards to a single ButtonColorScheme function.
     */
    private object DefaultTickColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.defaultTickColor()
    }

    private object DefaultThumbColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.defaultAccentColor()
    }

    private object DefaultThumbBorderColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.defaultThumbBorderColor()
    }

    private object DefaultActiveTrackColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.defaultAccentColor()
    }

    private object DefaultInactiveTrackColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.defaultInactiveTrackColor()
    }

    private object DefaultRangeLabelColor {

        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.defaultRangeLabelColor()
    }

    /**
     * Read-only lookups reuse the scheme's disabled colors, so a read-only slider looks disabled
     * except for its range labels.
     */
    private object ReadOnlyTickColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.disabledTickColor()
    }

    private object ReadOnlyThumbColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.disabledAccentColor()
    }

    /**
     * The thumb border takes the same color as the thumb here, so in read-only the border does not
     * stand out from the thumb.
     */
    private object ReadOnlyThumbBorderColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.disabledAccentColor()
    }

    private object ReadOnlyActiveTrackColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.disabledActiveTrackColor()
    }

    private object ReadOnlyInactiveTrackColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.disabledInactiveTrackColor()
    }

    private object DisabledTickColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.disabledTickColor()
    }

    private object DisabledThumbColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.disabledAccentColor()
    }

    private object DisabledThumbBorderColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.disabledAccentColor()
    }

    private object DisabledActiveTrackColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.disabledActiveTrackColor()
    }

    private object DisabledInactiveTrackColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.disabledInactiveTrackColor()
    }

    private object DisabledRangeLabelColor {
        fun colorOf(colorScheme: ButtonColorScheme): Color = colorScheme.disabledRangeLabelColor()
    }
}
