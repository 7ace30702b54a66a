/*
 * Fallback badge styling with no background color. It does not override size, so it inherits the
 * 16.dp interface default.
 */
package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.graphics.Color

internal object DefaultBadgeDecoration : BadgeDecoration2 {

    private val DEFAULT_BACKGROUND_COLOR: Color? = null

    override val backgroundColor: Color?
        get() = DEFAULT_BACKGROUND_COLOR
}
