package com.calnono.one.gp.ui.feature.classic.section

/**
 * Configuration for user interactions with a closeable section.
 *
 * @property onClick Optional callback triggered when the section is tapped.
 * @property customDebounceTimeMs Debounce time in milliseconds. Defaults to 450ms.
 * @property isCloseable Whether the section can be closed. Defaults to `true`.
 */
private data class Interaction(
    val onClick: (() -> Unit)? = null,
    val customDebounceTimeMs: Long = 450,
    val isCloseable: Boolean = true
)
