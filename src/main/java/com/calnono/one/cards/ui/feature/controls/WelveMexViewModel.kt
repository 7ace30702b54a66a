/*
 * Holds a loading flag for the WelveMex screen and clears it once the app signals a start. The
 * constructor subscribes to the shared core event bus. Every StartedEvent calls loadWelveMex,
 * which after one second publishes a State with loading off and no error through the read-only
 * state flow. Observers see true until then.
 */
package com.calnono.one.cards.ui.feature.controls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import app.events6.StartedEvent
import injection.config.AppScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class WelveMexViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    coreEventBus: CoreEventBus,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()
    private val eventChannel = MutableSharedFlow<Any>()
    private val eventFlow = eventChannel.asSharedFlow()

    /**
     * The subscription lives in viewModelScope, so it stops when the ViewModel is cleared. Two
     * StartedEvents start two timers, but both write the same value.
     */
    init {
        coreEventBus.sharedEventFlow.filterIsInstance<StartedEvent>()
            .onEach {
                loadWelveMex()
            }
            .launchIn(viewModelScope)
    }

    fun loadWelveMex() {
        viewModelScope.launch {
            delay(1000)
            
            // Leave the loading state after a fixed delay
            mutableState.value = State(isLoading = false)
        }
    }

    data class State(
        val isLoading: Boolean = true,
        val errorMessage: String? = null
    )
}
