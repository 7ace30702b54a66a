package com.calnono.flame.components.view.v2.input.textinput.phoneinput

/**
 * Defines the possible states of the chevron icon.
 */
enum class ChevronState {
    /**
     * No chevron; the other two constants give its direction.
     */
    HIDDEN,
    POINTING_UP,
    POINTING_DOWN
}
