/*
 * Holds a 20 dp size and a null text as defaults.
 */
package com.calnono.flame.components.view.text

import androidx.compose.ui.unit.dp

object TagViewDefaults {
    val defaultSize = 20.dp
    val defaultText: String? = null
}
