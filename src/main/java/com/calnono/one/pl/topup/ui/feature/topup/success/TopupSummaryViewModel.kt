/*
 * Holds the screen state of the top-up summary and sends its one-off click results. The state
 * starts at TopupSummaryViewState.idle and is never reassigned in this class. Each click handler
 * launches a coroutine that sends one fixed TopupResult into a rendezvous channel.
 */
package com.calnono.one.pl.topup.ui.feature.topup.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import injection.config.AppScope
import topup.summary.TopupResult
import topup.summary.TopupSummaryViewState

/**
 * Anvil adds this class to the ViewModel multibinding of AppScope.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
internal class TopupSummaryViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(TopupSummaryViewState.idle)
    val state: StateFlow<TopupSummaryViewState> = mutableState
    // One-off screen events; send suspends until the event is received
    private val eventChannel = Channel<TopupResult>()
    /**
     * With receiveAsFlow, each event reaches only one collector. If nobody is collecting, the
     * sending coroutine waits until the scope is cancelled, and at that point the pending event is
     * lost.
     */
    val events: Flow<TopupResult> = eventChannel.receiveAsFlow()

    /**
     * Sending inside a launched coroutine keeps the click handlers non-suspending, even though
     * send can wait.
     */
    private fun sendEvent(event: TopupResult) = viewModelScope.launch {
        eventChannel.send(event)
    }

    fun onPrimaryActionClick() {
        sendEvent(TopupResult.Empty)
    }

    fun onSecondaryActionClick() {
        sendEvent(TopupResult.Success)
    }

    fun onBackClick() {
        sendEvent(TopupResult.Loading)
    }
}
