/*
 * Builds four fixed container modifiers for the phone input: default, disabled, focused and error.
 * Each bordered variant draws a rounded border over a white background. The disabled variant has
 * no border and only fills the rounded shape with the theme's disabled color.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState

internal object PhoneInputModifiers {
    val defaultBackground: Modifier
    val disabledBackground: Modifier
    val focusedBackground: Modifier
    val errorBackground: Modifier

    /**
     * Runs once, when the object is first accessed, so colors and the corner radius are read from
     * FlameConfigState.config at that moment; a later config change does not alter these
     * modifiers.
     */
    init {
        val defaultBorderStroke = BorderStroke(1.dp, FlameConfigState.config.colors.borderDefault)
        val focusedBorderStroke = BorderStroke(2.dp, FlameConfigState.config.colors.borderActive)
        val errorBorderStroke = BorderStroke(1.dp, FlameConfigState.config.colors.borderError)

        defaultBackground = Modifier
            .border(border = defaultBorderStroke, shape = RoundedCornerShape(FlameConfigState.config.borderRadius.inputCorner))
            .background(color = Color.White)

        disabledBackground = Modifier
            .background(
                color = FlameConfigState.config.colors.disabledBackground,
                shape = RoundedCornerShape(FlameConfigState.config.borderRadius.inputCorner),
            )

        // The focused state uses a 2 dp border in the active color, twice the 1 dp width of the
        // default and error states.
        focusedBackground = Modifier
            .border(border = focusedBorderStroke, shape = RoundedCornerShape(FlameConfigState.config.borderRadius.inputCorner))
            .background(color = Color.White)

        errorBackground = Modifier
            .border(border = errorBorderStroke, shape = RoundedCornerShape(FlameConfigState.config.borderRadius.inputCorner))
            .background(color = Color.White)
    }
}
