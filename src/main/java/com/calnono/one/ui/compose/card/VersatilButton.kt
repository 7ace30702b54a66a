package com.calnono.one.ui.compose.card

import androidx.compose.ui.graphics.Color
import theme.ColorTokens

/**
 * @property label the text of the button.
 * @property color indicates the color of the button, default value ([ColorTokens.defaultColor]).
 * @property icon optional param that indicates the icon with which the button will be generated. Default value is null.
 */
data class VersatilButton(
    val label: String? = null,
    val color: Color = ColorTokens.defaultColor(),
    val icon: Int? = null,
)
