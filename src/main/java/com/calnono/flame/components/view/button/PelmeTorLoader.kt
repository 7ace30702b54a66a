package com.calnono.flame.components.view.button

import androidx.compose.runtime.Composable

/**
 * Flame Buttons Loaders
 *
 * @property isLoading whether the loader is shown
 * @property animation composable that draws the loader for the given colors and test tag
 */

data class PelmeTorLoader(
    val isLoading: Boolean,
    val animation: (@Composable (buttonColors: ButtonColors, altTestTag: String) -> Unit)?,
)
