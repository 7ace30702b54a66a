/*
 * Maps each color role of an icon action button to a function of a ButtonColorScheme, so a preset
 * only chooses which scheme color fills each role, and the actual Color is resolved when a caller
 * passes in the active scheme. The four named presets are singletons built from nested getter
 * objects, while Custom captures fixed colors that ignore the scheme. A caller holding an Options
 * value reads the same five properties no matter which subclass it is.
 */
package com.calnono.flame.components.view.button

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

/** Colors of an icon action button, each resolved from the active color scheme. */
sealed class Options(
    val bgColor: (ButtonColorScheme) -> Color,
    val iconColor: (ButtonColorScheme) -> Color,
    val pressedBgColor: (ButtonColorScheme) -> Color,
    val pressedIconColor: (ButtonColorScheme) -> Color,
    val borderColor: (ButtonColorScheme) -> Color
) {

    /**
     * Getters are passed by position in the order background, icon, pressed background, pressed
     * icon, border; all five share one function type, so swapping two would compile and silently
     * swap those roles. Primary uses primary for background, pressed background and border, and
     * onPrimary for both icon states, so these getters give the same colors pressed and unpressed.
     */
    object PrimaryButtonColors : Options(
        PrimaryBackgroundColorGetter,
        PrimaryIconColorGetter,
        PrimaryPressedBackgroundColorGetter,
        PrimaryPressedIconColorGetter,
        PrimaryBorderColorGetter
    ) {
        /**
         * Each getter is an object implementing the function type, so one shared instance serves
         * every use of the preset and no lambda is allocated per call.
         */
        object PrimaryBackgroundColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.primary()
        }

        object PrimaryIconColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.onPrimary()
        }

        object PrimaryPressedBackgroundColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.primary()
        }

        object PrimaryPressedIconColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.onPrimary()
        }

        object PrimaryBorderColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.primary()
        }

    }

    /**
     * Secondary changes only its background on press, from secondary to secondaryPressed; the icon
     * and border both use surface in every state.
     */
    object SecondaryButtonColors : Options(
        SecondaryBackgroundColorGetter,
        SecondaryIconColorGetter,
        SecondaryPressedBackgroundColorGetter,
        SecondaryPressedIconColorGetter,
        SecondaryBorderColorGetter
    ) {
        object SecondaryBackgroundColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.secondary()
        }

        object SecondaryIconColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.surface()
        }

        object SecondaryPressedBackgroundColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.secondaryPressed()
        }

        object SecondaryPressedIconColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.surface()
        }

        object SecondaryBorderColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.surface()
        }

    }

    /**
     * Tertiary keeps a surface background in both states and changes only the icon on press, from
     * secondary to secondaryPressed, with an outline border around it.
     */
    object TertiaryButtonColors : Options(
        TertiaryBackgroundColorGetter,
        TertiaryIconColorGetter,
        TertiaryPressedBackgroundColorGetter,
        TertiaryPressedIconColorGetter,
        TertiaryBorderColorGetter
    ) {
        object TertiaryBackgroundColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.surface()
        }

        object TertiaryIconColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.secondary()
        }

        object TertiaryPressedBackgroundColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.surface()
        }

        object TertiaryPressedIconColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.secondaryPressed()
        }

        object TertiaryBorderColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.outline()
        }

    }

    /**
     * Disabled keeps a surface background and outline border, and its icon moves from
     * disabledContent to disabledPressedContent() when pressed.
     */
    object DisabledButtonColors : Options(
        DisabledBackgroundColorGetter,
        DisabledIconColorGetter,
        DisabledPressedBackgroundColorGetter,
        DisabledPressedIconColorGetter,
        DisabledBorderColorGetter
    ) {
        object DisabledBackgroundColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.surface()
        }

        object DisabledIconColorGetter : (ButtonColorScheme) -> Color {
            /**
             * disabledContent is read as a property, unlike the other scheme colors here, which
             * are fetched by calling a function.
             */
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.disabledContent
        }

        object DisabledPressedBackgroundColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.surface()
        }

        object DisabledPressedIconColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.disabledPressedContent()
        }

        object DisabledBorderColorGetter : (ButtonColorScheme) -> Color {
            override fun invoke(colorScheme: ButtonColorScheme): Color = colorScheme.outline()
        }

    }

    /**
     * Each stored color is wrapped in a lambda that ignores its scheme argument, so a Custom value
     * shows the same colors under any scheme; as a data class, two Custom values with equal colors
     * compare equal even though each holds its own lambdas.
     */
    data class Custom(
        private val customBgColor: Color,
        private val customIconColor: Color,
        private val customPressedBgColor: Color,
        private val customPressedIconColor: Color,
        private val customBorderColor: Color
    ) : Options(
        { customBgColor },
        { customIconColor },
        { customPressedBgColor },
        { customPressedIconColor },
        { customBorderColor }
    )
}
