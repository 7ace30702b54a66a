/*
 * Starts and stops a WebSocket through two use cases. Each runs as a flow launched in
 * viewModelScope and is cancelled when the view model is cleared. The safePrepare wrapping comes
 * from the delegated SafeFlowUseCaseDelegate. The state is a read-only view of a MutableStateFlow
 * that holds PlaygroundState.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.helloworld.domain.playground.ObserveWebSocketUseCase
import com.calnono.one.helloworld.domain.playground.StopWebSocketUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging4.Logger2.log
import util.extensions.logTag

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class ComposePlaygroundViewModel(
    private val startWebSocketUseCase: ObserveWebSocketUseCase,
    private val stopWebSocketUseCase: StopWebSocketUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(PlaygroundState())

    /**
     * Only this class holds the mutable flow, so callers can read the state but not replace it.
     */
    private val state = mutableState.asStateFlow()

    fun getState() = state

    fun startWebSocket() {
        // Each received message is logged under this class's tag and not written to the state.
        startWebSocketUseCase.safePrepare().onEach { message ->
            log(logTag(), "WebSocket message $message")
        }.launchIn(viewModelScope)
    }

    fun stopWebSocket() {
        stopWebSocketUseCase.safePrepare().launchIn(viewModelScope)
    }

    /**
     * With the default values, the state is loading with no items, and that is also the initial
     * state.
     */
    data class PlaygroundState(
        val isLoading: Boolean = true,
        val items: List<PlaygroundItem> = emptyList(),
    )
}
