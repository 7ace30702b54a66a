package com.calnono.flame.components.view.v2.progressbar

import androidx.compose.ui.graphics.Color

/**
 * The builder that declares the possible look changes for the [ProgressBar] component
 *
 * @param source The [ProgressBarDecorationSource] from which default values will be obtained
 **/
public class ProgressBarDecorationBuilder(
    source: ProgressBarDecorationSource? = null,
) {

    /**
     * Resolved once when the builder is created, and a null source falls back to the theme-backed
     * default. Later config changes do not reach this builder or the decoration it builds.
     */
    private var barBackgroundColor: Color =
        source?.barBackgroundColor ?: ProgressBarDecorationDefault.barBackgroundColor

    /**
     * Same snapshot rule as the background color. Setters only replace the captured value.
     */
    private var barMainColor: Color = source?.barMainColor ?: ProgressBarDecorationDefault.barMainColor

    /**
     * Sets the provided color for the background bar
     *
     * @param barBackgroundColor The color of the background bar which the selected color will be over
     **/
    public fun setBarBackgroundColor(
        barBackgroundColor: Color,
    ) {
        this.barBackgroundColor = barBackgroundColor
    }

    /**
     * Sets the provided main bar color
     *
     * @param barMainColor The color of the main bar
     **/
    public fun setBarMainColor(
        barMainColor: Color,
    ) {
        this.barMainColor = barMainColor
    }

    /**
     * Returns [ProgressBarDecorationSource] with parameters that were set
     *
     * @return Source for [ProgressBarDecoration]
     **/
    public fun build(): ProgressBarDecorationSource = ProgressBarDecoration(barBackgroundColor, barMainColor,)
}
