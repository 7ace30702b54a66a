package com.calnono.flame.components.view.v2.input.textinput

/**
 * We composed our own controller for knowing when a property has changed because previous state
 * doesn't show that a property has changed.
 */
data class TextInputTypeController(
    val textInputType: TextInputType? = null,
    val recompose: Boolean = false
)
