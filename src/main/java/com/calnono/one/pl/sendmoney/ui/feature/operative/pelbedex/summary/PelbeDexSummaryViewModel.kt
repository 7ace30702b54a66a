/*
 * Holds the summary screen's view state, starting from its default, and turns button handlers into
 * one-off outcome events that the screen collects from eventFlow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pelbedex.summary.PelbeDexSummaryOutcome
import pelbedex.summary.PelbeDexSummaryViewState

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class PelbeDexSummaryViewModel : ViewModel() {

    private val _state = MutableStateFlow(PelbeDexSummaryViewState.default)
    val state: StateFlow<PelbeDexSummaryViewState> = _state

    /**
     * Rendezvous channel: each send suspends until a collector takes the event, and receiveAsFlow
     * gives each event to one collector only, with no replay.
     */
    private val _eventFlow = Channel<PelbeDexSummaryOutcome>()
    val eventFlow: Flow<PelbeDexSummaryOutcome> = _eventFlow.receiveAsFlow()

    /**
     * Launching keeps callers from suspending; an uncollected event waits until collection starts
     * or viewModelScope is cleared.
     */
    private fun sendEvent(event: PelbeDexSummaryOutcome) = viewModelScope.launch {
        _eventFlow.send(event)
    }

    fun onContinue() {
        sendEvent(PelbeDexSummaryOutcome.DoneOutcome)
    }

    fun onBackClick() {
        sendEvent(PelbeDexSummaryOutcome.LoadingOutcome)
    }

    fun onCloseClick() {
        sendEvent(PelbeDexSummaryOutcome.IdleOutcome)
    }
}
