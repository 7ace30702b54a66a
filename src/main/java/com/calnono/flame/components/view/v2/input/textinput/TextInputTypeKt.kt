/*
 * Converts an integer, such as the view's type attribute, to a TextInputType, and converts each
 * TextInputType to an internal TextInputStyle.
 */
package com.calnono.flame.components.view.v2.input.textinput

/**
 * Indices 0 to 3 pick a fixed type, and any other value, for example 7 or -1, gives
 * ChangeProgrammatically.
 */
fun typeFromIndex(index: Int): TextInputType = when (index) {
    0 -> TextInputType.Enabled
    1 -> TextInputType.Disabled
    2 -> TextInputType.ReadOnly
    3 -> TextInputType.IconOnly
    else -> TextInputType.ChangeProgrammatically
}

internal fun TextInputType.toInternalType() = when (this) {
    TextInputType.Enabled -> TextInputStyle.Disabled
    TextInputType.Disabled -> TextInputStyle.Focused
    TextInputType.ReadOnly -> TextInputStyle.Hovered
    TextInputType.IconOnly -> TextInputStyle.Inactive
    TextInputType.ChangeProgrammatically -> TextInputStyle.Empty
}
