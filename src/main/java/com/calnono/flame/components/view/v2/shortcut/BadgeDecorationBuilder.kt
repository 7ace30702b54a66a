/*
 * Takes badge styling from an optional source, falling back to DefaultBadgeDecoration, and build()
 * freezes both values into an immutable decoration.
 */
package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class BadgeDecorationBuilder(sourceData: BadgeDecoration2? = null) {
    private var backgroundColor = sourceData?.backgroundColor ?: DefaultBadgeDecoration.backgroundColor
    /**
     * This is an if/else rather than an elvis, so a source whose size is null keeps null. With no
     * source, the size is the inherited 16.dp default.
     */
    private var size = if (sourceData != null) sourceData.size else DefaultBadgeDecoration.size

    fun build(): BadgeDecoration2 = FlameBadgeDecoration(
        backgroundColor = this.backgroundColor,
        size = this.size,
    )
}

private data class FlameBadgeDecoration(
    override val backgroundColor: Color?,
    override val size: Dp?,
) : BadgeDecoration2
