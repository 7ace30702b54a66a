package com.calnono.flame.components.view.v2.input.textinput.phoneinput

/**
 * The possible states that a phone input component may have.
 */
enum class FlamePhoneInputState {
    /**
     * Only DEFAULT and ERROR show the delete icon; DISABLED and READ_ONLY hide the placeholder.
     */
    DEFAULT, //!< Default state
    READ_ONLY, //!< Read-only state, for when the component has text already, but it can't be modified.
    DISABLED, //!< Disabled state
    ERROR, //!< Error state.
    SUCCESS, //!< Success state.
}
