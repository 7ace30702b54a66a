package com.calnono.flame.components.view.bar

import com.calnono.flame.components.theme.config.FlameConfigState as FlameConfig

import theme.FlameTheme

/**
 * Provides the color values for the StepperBar component, read from the theme.
 */
object StepperBarColors {
    /**
     * Read once, when the object is first used, and shared by every caller.
     */
    private val defaultTheme = FlameConfig.getConfig()

    fun getBackgroundColor(theme: FlameTheme) =
        theme
            .color
            .stepperBarTrack()

    fun getProgressColor(theme: FlameTheme) =
        theme
            .color
            .stepperBarProgress()

    /**
     * Returns that same instance on every call.
     */
    fun getDefaultTheme(): FlameTheme = defaultTheme
}
