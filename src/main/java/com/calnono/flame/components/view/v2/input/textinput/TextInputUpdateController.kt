package com.calnono.flame.components.view.v2.input.textinput

import androidx.compose.ui.text.TextRange

/**
 * We composed our own controller for knowing when a property has changed because previous state
 * doesn't show that a property has changed.
 */
data class TextInputUpdateController(
    val newText: String? = null,
    val selection: TextRange? = null,
    val recompose: Boolean = false,
    val forceUpdate: Boolean = false,
)
