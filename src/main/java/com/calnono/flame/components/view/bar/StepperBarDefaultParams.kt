package com.calnono.flame.components.view.bar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import accessibility.color
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle

/**
 * Default values for the [StepperBar] used within the components context.
 */
public object StepperBarDefaultParams {

    /**
     * This is read once, when the object is first initialised. Later config changes do not reach
     * getDefaultTheme.
     */
    private val defaultTheme: FlameTheme = FlameConfigState.config

    /**
     * Provides the default title color for [StepperBar] based on the current theme.
     *
     * @param theme The current [FlameTheme].
     * @return The default title color for [StepperBar] based on the [theme].
     */
    public fun getDefaultTitleColor(theme: FlameTheme): Color {
        return theme.color.title
    }

    /**
     * Provides the default title background color for [StepperBar] based on the current theme.
     *
     * @param theme The current [FlameTheme].
     * @return The default title background color for [StepperBar] based on the [theme].
     */
    public fun getDefaultBackgroundColor(theme: FlameTheme): Color {
        return theme.color.background
    }

    /**
     * Provides the default title [TextStyle] for [StepperBar].
     *
     * @param shouldUseCondensedStyle Flag used to decide which [TextStyle] to use.
     * @param theme The current [FlameTheme].
     */
    @Composable
    public fun getDefaultTitleTextStyleValue(shouldUseCondensedStyle: Boolean, theme: FlameTheme): TextStyle {
        // The colour comes from titleValue, not from the title colour that getDefaultTitleColor
        // returns.
        return FlameComposeTextStyle.bodyMediumBold(
            shouldUseCondensedStyle
        ).color(theme.color.titleValue)
    }

    /**
     * Provides the default number [TextStyle] for [StepperBar].
     *
     * @param shouldUseCondensedStyle Flag used to decide which [TextStyle] to use.
     * @param theme The current [FlameTheme].
     */
    @Composable
    public fun getDefaultNumberTextStyleValue(shouldUseCondensedStyle: Boolean, theme: FlameTheme): TextStyle {
        // This uses regular weight with the number colour, unlike the bold title style.
        return FlameComposeTextStyle.bodyMediumRegular(
            shouldUseCondensedStyle
        ).color(theme.color.number)
    }

    /**
     * Provides default value for [FlameTheme].
     */
    public fun getDefaultTheme(): FlameTheme {
        // Every caller gets the same instance, captured at initialisation.
        return defaultTheme
    }
}
