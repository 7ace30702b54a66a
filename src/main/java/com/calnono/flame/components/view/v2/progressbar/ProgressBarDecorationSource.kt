package com.calnono.flame.components.view.v2.progressbar

import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.theme.config.FlameConfigState

/**
 * The source model that declares the look modifications for the [ProgressBar] component
 *
 * @property barBackgroundColor The color of the background bar which the selected color will be over
 * @property barMainColor The color of the progress bar
 **/
public sealed interface ProgressBarDecorationSource {
    /**
     * These getters read FlameConfigState on every access, so the default source always reports
     * the colors of the config in force when read.
     */
    public val barMainColor: Color
        get() = FlameConfigState.config.colors.progressBarMain

    public val barBackgroundColor: Color
        get() = FlameConfigState.config.colors.progressBarBackground
}
