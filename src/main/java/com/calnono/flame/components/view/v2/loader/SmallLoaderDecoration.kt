/*
 * Groups how a small loader looks: its size, which defaults to SECONDARY_MEDIUM, and optional text
 * styles for the title and the label.
 */
package com.calnono.flame.components.view.v2.loader

import androidx.compose.ui.text.TextStyle

data class SmallLoaderDecoration(
    val size: SmallLoaderSize = SmallLoaderSize.SECONDARY_MEDIUM,
    val titleStyle: TextStyle? = null,
    val labelStyle: TextStyle? = null
)
