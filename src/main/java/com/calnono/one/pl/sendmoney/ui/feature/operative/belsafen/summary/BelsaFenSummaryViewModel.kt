/*
 * Drives the summary screen by turning three user actions into one-off effects. Each action calls
 * sendEvent, which starts a coroutine in viewModelScope to put the effect on a channel. The UI
 * reads those effects through events. The view state is also exposed as a read-only flow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.summary

import injection.config.AppScope
import veldebex.BelsaFenEffect
import veldebex.BelsaFenSummaryViewState
import com.squareup.anvil.annotations.ContributesMultibinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Adds this view model to the ViewModel multibinding in AppScope, which lets a shared factory look
 * it up.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class BelsaFenSummaryViewModel(

) : ViewModel() {

    private val mutableState = MutableStateFlow(BelsaFenSummaryViewState.DEFAULT)
    /**
     * No code here assigns mutableState, so state stays at BelsaFenSummaryViewState.DEFAULT.
     */
    val state: StateFlow<BelsaFenSummaryViewState> = mutableState

    /**
     * MARK: - Communication
     */
    private val eventChannel = Channel<BelsaFenEffect>()
    /**
     * receiveAsFlow passes each effect to just one collector. A default Channel has no buffer, so
     * send waits until a collector takes the effect.
     */
    val events = eventChannel.receiveAsFlow()

    /**
     * Launching keeps the action methods non-suspending while send waits for a collector; the
     * coroutine is cancelled with viewModelScope.
     */
    private fun sendEvent(event: BelsaFenEffect) =
        viewModelScope.launch {
            eventChannel.send(event)
        }

    /**
     * MARK: - Actions
     */
    fun onBackClick() {
        sendEvent(BelsaFenEffect.Dismiss)
    }

    fun onExitClick() {
        sendEvent(BelsaFenEffect.Continue)
    }

    fun onOpinionClick() {
        sendEvent(BelsaFenEffect.Close)
    }
}
