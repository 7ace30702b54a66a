package com.calnono.flame.components.view.v2.button.actionlink

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import theme.ButtonColorScheme

/**
 * A default [Color] function provider by a [ButtonColorScheme]
 */
typealias Color2ProviderFn = (ButtonColorScheme) -> Color

/**
 * The interface for the action link's decoration data model.
 */
interface ActionLinkDecoration {

    /**
     * A flag variable defining if this component is enabled or not.
     * Enabled by default.
     */
    val isEnabled: Boolean
        get() = true

    /**
     * The data model for this component's type.
     * [DecorationColors.PrimaryDecorationColors] by default.
     */
    val type: DecorationColors
        get() = DecorationColors.PrimaryDecorationColors

    /**
     * The text alignment for the text inside the component.
     */
    val textAlign: TextAlign
        get() = TextAlign.Center

    /**
     * The factory for the [DecorationColors] variations.
     */
    companion object DecorationTypeFactory {

        /**
         * Gets a [DecorationColors] wrapper for the specified
         * [type's identifier][type].
         */
        fun typeOf(type: Int): DecorationColors {
            // Only identifiers 0 and 9 are mapped. Any other value, negative ones included, falls
            // back to Primary, so an unknown identifier never throws.
            return when (type) {
                0 -> DecorationColors.PrimaryDecorationColors
                9 -> DecorationColors.InvertedDecorationColors
                else -> {
                    // This gives the same result as identifier 0, so typeOf(0) and typeOf(42) both
                    // return PrimaryDecorationColors.
                    DecorationColors.PrimaryDecorationColors
                }
            }
        }

    }

    /**
     * The [ActionLinkDecoration]'s decoration differentiator's wrapper.
     *
     * @property [defaultColor] the default [Color] function provider
     * @property [pressedColor] the pressed/held [Color] function provider
     * @property [disabledColor] the disabled [Color] function provider
     */
    sealed class DecorationColors(
        internal val defaultColor: Color2ProviderFn,
        internal val pressedColor: Color2ProviderFn,
        internal val disabledColor: Color2ProviderFn
    ) {

        /**
         * @see DecorationColors
         */
        data object PrimaryDecorationColors : DecorationColors(
            PrimaryDefaultColorFn, PrimaryPressedColorFn, PrimaryDisabledColorFn
        ) {

            /**
             * This fixed label appears in the built decoration's toString, for example
             * "type=Primary". Renaming the object does not change it.
             */
            override fun toString(): String = "Primary"

            /**
             * Gets the [Color] from the default color's slot from a
             * [ButtonColorScheme].
             */
            object PrimaryDefaultColorFn : Color2ProviderFn {
                override fun invoke(colorSet: ButtonColorScheme): Color {
                    return colorSet.primary
                }
            }

            /**
             * Gets the [Color] from the pressed/held color's slot from a
             * [ButtonColorScheme].
             */
            object PrimaryPressedColorFn : Color2ProviderFn {
                override fun invoke(colorSet: ButtonColorScheme): Color {
                    return colorSet.primaryPressed
                }
            }

            /**
             * Gets the [Color] from the disabled color's slot from a
             * [ButtonColorScheme].
             */
            object PrimaryDisabledColorFn : Color2ProviderFn {
                override fun invoke(colorSet: ButtonColorScheme): Color {
                    // Primary and Inverted both read the shared disabled slot, so a disabled link
                    // looks the same in either variant.
                    return colorSet.disabled
                }

            }
        }

        /**
         * @See DecorationColors
         */
        data object InvertedDecorationColors : DecorationColors(
            InvertedDefaultColorFn, InvertedPressedColorFn, InvertedDisabledColorFn
        ) {

            /**
             * This fixed label appears in the built decoration's toString, for example
             * "type=Inverted".
             */
            override fun toString(): String = "Inverted"

            /**
             * Gets the [Color] from the default color's slot from a
             * [ButtonColorScheme].
             */
            object InvertedDefaultColorFn : Color2ProviderFn {
                override fun invoke(colorSet: ButtonColorScheme): Color {
                    // This reads the inverted slots, while Primary reads primary and
                    // primaryPressed. Only the disabled slot is shared.
                    return colorSet.inverted
                }
            }

            /**
             * Gets the [Color] from the pressed/held color's slot from a
             * [ButtonColorScheme].
             */
            object InvertedPressedColorFn : Color2ProviderFn {
                override fun invoke(colorSet: ButtonColorScheme): Color {
                    return colorSet.invertedPressed
                }
            }

            /**
             * Gets the [Color] from the disabled color's slot from a
             * [ButtonColorScheme].
             */
            object InvertedDisabledColorFn : Color2ProviderFn {
                override fun invoke(colorSet: ButtonColorScheme): Color {
                    return colorSet.disabled
                }

            }
        }

    }

}
