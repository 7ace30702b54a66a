/*
 * Builds the modifier chain shared by text fields: an optional focus listener, a tag derived from
 * testTag, full width, then a border and a clip that use one shape, which defaults to rounded
 * corners with the theme's inputCorner radius.
 */
package com.calnono.flame.components.view.v2.input.textinput

import accessibility.tag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import theme.FlameTheme

// Applies focus handling, test tag, full width, border and clipping to a text field.
fun Modifier.applyTextFieldBorder(
    theme: FlameTheme,
    border: BorderStroke,
    testTag: String,
    shape: Shape = RoundedCornerShape(theme.borderRadius.inputCorner),
    onFocusChanged: ((FocusState) -> Unit)? = null
): Modifier {
    // The border and the clip use the same shape. For example, testTag "textInput" yields the tag
    // "textInput_text".
    return this
        .then(
            if (onFocusChanged != null) {
                Modifier.onFocusChanged(onFocusChanged)
            } else {
                // A bare Modifier adds nothing, so the chain is unchanged when no focus callback
                // is given.
                Modifier
            }
        )
        .tag("${testTag}_text")
        .fillMaxWidth()
        .border(border, shape)
        .clip(shape)
}
