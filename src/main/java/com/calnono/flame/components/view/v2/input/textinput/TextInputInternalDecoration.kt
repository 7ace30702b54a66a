/*
 * Holds a TextInputStyle plus help, centered-text and deletable flags, compared by value.
 */
package com.calnono.flame.components.view.v2.input.textinput

internal data class TextInputInternalDecoration(
    val internalType: TextInputStyle,
    val isHelpEnabled: Boolean = false,
    val isCenteredTextEnabled: Boolean = false,
    val isDeletable: Boolean = true
)
