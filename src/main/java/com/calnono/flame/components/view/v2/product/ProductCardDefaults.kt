/*
 * Exposes the product card's default spacing of 24 dp through a read-only getter.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ProductCardDefaults {
    private val defaultSpacing: Dp = 24.dp

    val spacing: Dp
        get() = defaultSpacing
}
