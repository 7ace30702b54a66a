/*
 * Enumerates the three states a slider can be put in.
 */
package com.calnono.flame.components.view.v2.slider

enum class FlameSliderState {
    Enabled,
    ReadOnly,
    Disabled
}
