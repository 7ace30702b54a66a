/*
 * Holds the operative outcome for the onboarding fragment. It listens on the shared event bus for
 * OperativeFinished events and turns each one into an OperativeEnded state. The fragment reads
 * that state and may reset it to Idle.
 */
package com.calnono.one.onboarding.ui.feature.operative

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import app.events6.OperativeFinished
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import injection.config.AppScope as b_2
@ContributesMultibinding(b_2::class, boundType = ViewModel::class)
class OnboardingOperativeViewModel(
    coreEventBus: CoreEventBus
) : ViewModel() {
    private val mutableState = MutableStateFlow<OperativeState>(OperativeState.Idle)
    val state: StateFlow<OperativeState> = mutableState.asStateFlow()

    /**
     * Collection runs in viewModelScope, so it stops when the view model is cleared.
     */
    init {
        coreEventBus.sharedEventFlow
            .filterIsInstance<OperativeFinished>().onEach {
                // A newer event overwrites any earlier outcome, because a StateFlow keeps only its
                // latest value.
                mutableState.value = OperativeState.OperativeEnded(it.completed)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The fragment calls this after an operative ends without completing.
     */
    fun resetState() {
        mutableState.value = OperativeState.Idle
    }
}
