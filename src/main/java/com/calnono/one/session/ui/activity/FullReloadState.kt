/*
 * Holds an app-wide boolean reload flag that starts false and is changed only by enable and
 * disable.
 */
package com.calnono.one.session.ui.activity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import injection.config.AppScope
@AppScope
class FullReloadState {

    private val reloadState = MutableStateFlow(value = false)

    /**
     * Read-only view; setting an equal value again emits nothing.
     */
    val reloadStateFlow: StateFlow<Boolean> = reloadState.asStateFlow()

    fun enable() {
        reloadState.value = true
    }

    fun disable() {
        reloadState.value = false
    }
}
