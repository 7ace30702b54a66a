/*
 * Supplies a fixed sequence of button colour sets, three predefined and one custom, for previews
 * to render each variant.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.button.ButtonColors
import preview.ValueProvider

internal class ButtonVariantsProvider : ValueProvider<ButtonColors> {

    override val values: Sequence<ButtonColors> = sequenceOf(
        ButtonColors.SecondaryButtonColors,
        ButtonColors.TertiaryButtonColors,
        ButtonColors.DisabledButtonColors,
        ButtonColors.CustomButtonColors(
            background = Color.Magenta,
            content = Color.Yellow,
            borderUnselected = Color.Magenta,
            borderSelected = Color.Yellow,
            disabledContent = Color.DarkGray
        )
    )
}
