/*
 * Draws a thin, full-width linear progress bar with rounded corners. It takes the colors from the
 * given state when they are set and falls back to palette colors otherwise.
 */
package ui.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calnono.one.components.view.progress.OneProgressBarState
import palette.ColorPalette

@Composable
fun showProgressBar(
    modifier: Modifier = Modifier,
    state: OneProgressBarState = OneProgressBarState.Custom(null, null),
    progress: Float,
    max: Float
) {
    // The default Custom(null, null) state has no colors, so both colors fall back to the palette.
    val colorPrimary =
        state.primaryColor?.let { colorResource(it) } ?: Color(ColorPalette.progressColor)
    val colorSecondary =
        state.secondaryColor?.let { colorResource(it) } ?: Color(ColorPalette.progressTrackColor)

    LinearProgressIndicator(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(5.dp))
            .height(2.dp),
        progress = progress / max,
        color = colorPrimary,
        backgroundColor = colorSecondary
    )
}
