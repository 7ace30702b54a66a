/*
 * Draws a fixed loading skeleton over the theme background. A Column stacks five drawable images
 * with medium spacing, and a translucent vertical gradient is then painted across the whole Box on
 * top of them. The list of images decides the order and which images get horizontal padding. No
 * state or animation is involved, because the brush is a constant.
 */
package garrivel

import app.activity.result.DrawableIds
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import theme.FlameTheme

/**
 * Each pair holds a drawable id and whether that image gets horizontal padding. Only the header,
 * first in the list, runs edge to edge. Ids may repeat, and the list order is the top-to-bottom
 * order.
 */
private val loadingImageSpecs: List<Pair<Int, Boolean>> =
    listOf(
        DrawableIds.gpLoadingHeader to false,
        DrawableIds.gpLoadingPlaceholder to true,
        DrawableIds.gpLoadingPlaceholderAlt to true,
        DrawableIds.gpLoadingPlaceholderAlt to true,
        DrawableIds.gpLoadingPlaceholder to true,
    )

/**
 * Both stops carry alpha 0xCC, so the gradient lightens the images beneath without hiding them. It
 * shades from light grey at the top to white at the bottom.
 */
private val shimmerBrush =
    Brush.verticalGradient(listOf(Color(0xCCF1F1F1), Color(0xCCFFFFFF)))

@Composable
public fun GpLoadingView(theme: FlameTheme): Unit {
    Box(
        modifier = Modifier.background(theme.decisionColors.background()),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.medium),
            horizontalAlignment = Alignment.Start,
        ) {
            loadingImageSpecs.forEach { (imageRes, padded) ->
                GpLoadingImage(theme, imageRes, padded)
            }
        }
        // Declared after the Column inside the Box, the Canvas draws above the images, and
        // fillMaxSize makes it cover them.
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawRect(shimmerBrush)
        }
    }
}

@Composable
private fun GpLoadingImage(
    theme: FlameTheme,
    imageRes: Int,
    withPadding: Boolean = true,
): Unit {
    val painter = painterResource(id = imageRes)
    val base = Modifier.fillMaxWidth()
    // Padding follows fillMaxWidth, so the image is the full width minus medium spacing on each
    // side. FillWidth then sets its height from the drawable's aspect ratio.
    val modifier = if (withPadding) base.padding(horizontal = theme.spacing.medium) else base
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillWidth,
    )
}
