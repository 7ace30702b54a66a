package com.calnono.flame.components.view.v2.progressbar

import androidx.compose.ui.graphics.Color

/**
 * The Decoration source that is used to customize the look of the [ProgressBar] component
 *
 * @property barBackgroundColor The color of the background bar which the selected color will be over
 * @property barMainColor The color of the progress bar
 **/
internal data class ProgressBarDecoration(
    override val barBackgroundColor: Color,
    override val barMainColor: Color
) : ProgressBarDecorationSource
