/*
 * Shadow offsets, blur and spread in dp, plus a color. The defaults give a transparent shadow with
 * no offset or blur.
 */
package ui.elevation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ElevationValue(
    val x: Dp = 0.dp,
    val y: Dp = 0.dp,
    val blur: Dp = 0.dp,
    val spread: Dp = 0.dp,
    val color: Color = Color.Transparent,
)
