package com.calnono.flame.components.theme.config

import androidx.compose.runtime.mutableStateOf
import theme.FlameTheme

object FlameConfigState {
    /**
     * Compose state, so composables reading config recompose when it is replaced.
     */
    private val configState = mutableStateOf(FlameTheme())

    var config: FlameTheme
        @JvmName("readConfig") get() = configState.value
        @JvmName("writeConfig") set(value) {
            configState.value = value
        }

    /** The current theme; the same object as [config]. */
    val theme: FlameTheme
        get() = config

    /** [config] read as a call, the form most components use. */
    fun getConfig(): FlameTheme = config
}
