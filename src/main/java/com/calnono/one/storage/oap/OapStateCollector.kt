/*
 * Holds one pending OapState in a StateFlow. updateState sets it, and collectAndResetState hands
 * each non-Idle value to a lifecycle-bound callback, then resets to Idle so it is not handed over
 * again.
 */
package com.calnono.one.storage.oap

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.storage.oap.OapState.Idle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import injection.config.AppScope
import app.logging4.Logger2 as Logger
import util.extensions.logTag

@AppScope
class OapStateCollector {
    private val state = MutableStateFlow<OapState>(Idle)

    // Hands a pending state to the collector once, then goes back to Idle.
    @Synchronized
    private fun deliverState(
        collector: (OapState) -> Unit,
        state: OapState,
    ) {
        if (state != Idle) {
            collector(state)

            resetState()
        }
    }

    private fun resetState() {
        Logger.logAny(logTag(), "OapState Reset")

        state.value = Idle
    }

    fun collectAndResetState(
        owner: LifecycleOwner,
        collector: (OapState) -> Unit,
    ) {
        owner.lifecycleScope.launch {
            // StateFlow replays its current value, so a state posted before collecting begins is
            // still delivered once the owner reaches STARTED.
            state.filter { it != Idle }
                .onEach { deliverState(collector, it) }
                .flowWithLifecycle(owner.lifecycle)
                .collect()
        }
    }

    fun updateState(oapState: OapState) {
        Logger.logAny(logTag(), "OapState: $oapState")

        // StateFlow skips values equal to the current one, so reposting a still-pending equal
        // state emits nothing. After the reset to Idle, it emits again.
        state.value = oapState
    }
}
