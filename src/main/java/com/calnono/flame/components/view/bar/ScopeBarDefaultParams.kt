package com.calnono.flame.components.view.bar

import accessibility.color
import androidx.compose.runtime.Composable

import com.calnono.flame.components.theme.config.FlameConfigState as FlameConfig

import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle

/**
 * Default parameters and styles for the [ScopeBar] component.
 *
 * This object provides default text styles and colors for the ScopeBar component.
 * These defaults can be used as a starting point and overridden as needed when implementing the component.
 *
 * The defaults are derived from the Flame design system theme.
 */
object ScopeBarDefaultParams {
    /**
     * Read once, when the object is first accessed. Every caller that asks for the default theme
     * shares this instance, so later changes to the config are not reflected here.
     */
    private val defaultTheme = FlameConfig.getConfig()

    /**
     * Retrieves the title color from the provided theme.
     *
     * @return The color to be used for the bar's title.
     */
    fun getTitleColor(theme: FlameTheme) =
        theme
            .color
            .scopeBarTitle()

    /**
     * Retrieves the value color from the provided theme.
     *
     * @return The color to be used for the scope amount.
     */
    fun getValueColor(theme: FlameTheme) =
        theme
            .color
            .scopeBarValue()

    /**
     * Retrieves the label color from the provided theme.
     *
     * @return The color to be used for the label.
     */
    fun getLabelColor(theme: FlameTheme) =
        theme
            .color
            .scopeBarLabel()

    /**
     * Provides the default text style for the label, depending on the enabled state.
     */
    @Composable
    fun getDefaultLabelTextStyleValue(
        enabled: Boolean,
        theme: FlameTheme,
    ) = FlameComposeTextStyle
        .bodyMediumBold(enabled)
        .color(theme.color.scopeBarLabelText())

    /**
     * Provides the default text style for the value, depending on the enabled state.
     */
    @Composable
    fun getDefaultValueTextStyleValue(
        enabled: Boolean,
        theme: FlameTheme,
    ) = FlameComposeTextStyle
        .bodyMediumRegular(enabled)
        .color(theme.color.scopeBarValueText())

    /**
     * Internal, so code outside this module cannot obtain the default theme through this object.
     * It always returns the instance captured at initialisation.
     */
    internal fun getDefaultTheme(): FlameTheme = defaultTheme
}
