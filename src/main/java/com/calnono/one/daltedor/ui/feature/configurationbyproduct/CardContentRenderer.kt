/*
 * Prepares a drawWithCache block. It converts the radius and stroke width to pixels, picks the
 * fill and border colors by the enabled flag, and hands them to BorderDrawAction, which then runs
 * behind the content on each draw.
 */
package com.calnono.one.daltedor.ui.feature.configurationbyproduct

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws a rounded background and border, colored by the enabled state.
 */
class CardContentRenderer(
    private val cornerRadius: Dp,
    private val enabled: Boolean,
    private val enabledColor: Color,
    private val disabledColor: Color,
    private val enabledBorder: Color,
    private val disabledBorder: Color,
    private val strokeWidth: Dp
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawScope: CacheDrawScope): DrawResult {
        // Dp values become pixels at the scope's density; for example, 8.dp at density 2 gives a
        // 16 px radius.
        val radius = CornerRadius(drawScope.run { cornerRadius.toPx() })
        // A false enabled flag selects both disabled colors together, so an enabled fill can never
        // pair with a disabled border.
        val bgColor = if (enabled) enabledColor else disabledColor
        val borderColor = if (enabled) enabledBorder else disabledBorder
        val stroke = Stroke(width = drawScope.run { strokeWidth.toPx() })
        
        return drawScope.onDrawBehind(BorderDrawAction(bgColor, radius, borderColor, stroke))
    }
}
