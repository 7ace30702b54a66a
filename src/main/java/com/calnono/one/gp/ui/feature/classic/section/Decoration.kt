package com.calnono.one.gp.ui.feature.classic.section

import androidx.compose.runtime.mutableStateOf

/**
 * Configuration for visual decoration properties of a section.
 *
 * @property initiallyCollapsed Whether the section is initially collapsed. Defaults to `true`.
 */
private data class Decoration(private val initiallyCollapsed: Boolean = true) {
    val isCollapsed: Boolean
        get() = collapsedState.value

    /**
     * Backed by Compose state, so composables reading isCollapsed recompose after setCollapsed;
     * equality and copy() only see initiallyCollapsed.
     */
    private val collapsedState = mutableStateOf(initiallyCollapsed)

    fun setCollapsed(collapsed: Boolean) {
        collapsedState.value = collapsed
    }
}
