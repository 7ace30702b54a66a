/*
 * Holds a single item width, defaulting to 220 dp.
 */
package com.calnono.flame.components.view.list

import androidx.compose.ui.unit.Dp

data class ItemDecoration(val width: Dp = Dp(220.0f))
