/*
 * Translates slider state and slider colors into the matching states of the figure text and text
 * input components.
 */
package com.calnono.flame.components.view.v2.slider

import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration

/**
 * ReadOnly shares Primary with Enabled, in line with SliderColors, where read-only keeps the
 * default range label color; only Disabled dims the figures.
 */
internal fun SliderColors.toFiguresDecoration(): FiguresDecoration.ButtonColor = when (this) {
    SliderColors.Enabled,
    SliderColors.ReadOnly,
    -> FiguresDecoration.ButtonColor.Primary
    SliderColors.Disabled -> FiguresDecoration.ButtonColor.Disabled
}

/**
 * No else branch, so adding a state fails compilation here until it is mapped.
 */
internal fun FlameSliderState.toSliderColors(): SliderColors = when (this) {
    FlameSliderState.Enabled -> SliderColors.Enabled
    FlameSliderState.ReadOnly -> SliderColors.ReadOnly
    FlameSliderState.Disabled -> SliderColors.Disabled
}

internal fun FlameSliderState.toTextInputType(): TextInputType = when (this) {
    FlameSliderState.Enabled -> TextInputType.Enabled
    FlameSliderState.ReadOnly -> TextInputType.ReadOnly
    FlameSliderState.Disabled -> TextInputType.Disabled
}
