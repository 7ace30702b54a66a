/*
 * Fills the width with parallel stripes strokeWidth thick, spaced strokeWidth × count pixels
 * apart, each rotated by angle degrees; ChartBarItem passes 2, 8 and 135. Stripes reach well
 * beyond the canvas and nothing clips them here, so the caller has to clip.
 */
package com.calnono.one.ui.compose.chartbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform

@Composable
fun DashPattern(
    strokeWidth: Float,
    count: Int,
    angle: Float,
    color: Color
) {
    val lenght = strokeWidth * count
    Canvas(
        modifier =
            Modifier
                .fillMaxWidth()
    ) {
        // Wide stripes, one every [lenght] pixels, each rotated by [angle] around its own center
        val lineSize = Size(size.width * 4, strokeWidth)
        // Stripe indices run from -width/2 to width; for example, a 60 px width with 16 px spacing
        // gives 91 stripes from y = -480 to y = 960.
        for (index in -size.width.toInt() / 2..size.width.toInt()) {
            val line = Rect(Offset(-size.width, index * lenght), lineSize)
            val center = line.center

            withTransform(
                transformBlock = {
                    rotate(degrees = angle, pivot = center)
                },
                drawBlock = {
                    drawRect(
                        color = color,
                        topLeft = line.topLeft,
                        size = line.size
                    )
                }
            )
        }
    }
}
