/*
 * Floating button callbacks and state: a 450 ms default debounce, optional click handlers, and
 * Compose state for expandLabel starting at true.
 */
package com.calnono.one.components.view.button.lordatix

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class LordaTixFloatingButtonInteraction(
    val customDebounceTimeMs: Long = 450L,
    val onCTAClicked: (() -> Unit)? = null,
    val onMoreClicked: (() -> Unit)? = null,
    val expandLabel: MutableState<Boolean> = mutableStateOf(true)
    )
