/*
 * Defines the two divider styles: header dividers use 1-unit dashes with no gap at a 16dp inset,
 * and item dividers use 5-unit dashes and gaps at 48dp.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.historical.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal enum class DividerType(val startPadding: Dp, val dashWidth: Float, val dashGap: Float) {
    HEADER(startPadding = 16.dp, dashWidth = 1F, dashGap = 0F),
    ITEM(startPadding = 48.dp, dashWidth = 5F, dashGap = 5F)
}
