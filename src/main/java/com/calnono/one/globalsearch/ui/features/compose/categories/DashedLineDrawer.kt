/*
 * Draws a horizontal dashed line along the top edge of the draw area and serves as a Compose
 * Canvas onDraw lambda.
 */
package com.calnono.one.globalsearch.ui.features.compose.categories

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.PathEffect

internal class DashedLineDrawer(
	private val color: Color,
	private val intervalOn: Float = 10f,
	private val intervalOff: Float = 15f,
	private val phase: Float = 0f,
) : (DrawScope) -> Unit {
	override fun invoke(drawScope: DrawScope) {
		// The stroke width is the canvas height, and by default dashes run 10 px on and 15 px off.
		drawScope.drawLine(
			color = color,
			start = Offset(0f, 0f),
			end = Offset(drawScope.size.width, 0f),
			strokeWidth = drawScope.size.height,
			pathEffect = PathEffect.dashPathEffect(floatArrayOf(intervalOn, intervalOff), phase)
		)
	}
}
