package com.calnono.flame.components.view.v2.slider

/** Side of a slider controller button. */
internal enum class FlameSliderControllerButtonType {
    LEFT,
    RIGHT
}
