/*
 * Darkens the top and bottom edges of a scrollable composable with gradients. Each gradient
 * appears only while more content lies in that direction.
 */
package com.calnono.one.pl.ui.extension

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The Offscreen compositing layer makes the Multiply blend act on this composable's own rendered
 * content.
 */
fun Modifier.applyScrollEdgeShadow(
    scrollableState: ScrollableState,
    edgeHeight: Dp = 3.dp,
    shadowColor: Color = Color(0x66A3A3A3),
): Modifier = this.then(
    Modifier.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithContent {
        drawEdgeShadow(
            edgeHeight = edgeHeight,
            scrollableState = scrollableState,
            shadowColor = shadowColor,
            scope = this,
        )
    },
)

private fun drawEdgeShadow(
    edgeHeight: Dp,
    scrollableState: ScrollableState,
    shadowColor: Color,
    scope: ContentDrawScope,
) = with(scope) {
    // Content is drawn first so that both gradients sit on top of it.
    drawContent()
    val edgeHeightPx = edgeHeight.toPx()
    // At the top the shadow fades from shadowColor at y=0 to transparent at edgeHeightPx; for
    // example, 3.dp at density 2 gives a 6 px band.
    if (scrollableState.canScrollBackward) {
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(shadowColor, Color.Transparent),
                startY = 0f,
                endY = edgeHeightPx,
            ),
            blendMode = BlendMode.Multiply,
        )
    }
    // Mirrors the top band, so the colour is strongest at the bottom edge.
    if (scrollableState.canScrollForward) {
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(Color.Transparent, shadowColor),
                startY = size.height - edgeHeightPx,
                endY = size.height,
            ),
            blendMode = BlendMode.Multiply,
        )
    }
}
