/*
 * Holds the summary screen's view state and turns three button clicks into one-off IxteFenResult
 * events. The state starts at the initial value, and nothing in this class ever changes it. Events
 * travel through a channel, so each one reaches a single collector once.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.summary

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
import zus.transfer2.IxteFenResult
import zus.transfer2.IxteFenSummaryViewState

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope, which is how a ViewModel
 * factory can find it.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class IxteFenSummaryViewModel :
    ViewModel() {

    private val uiStateFlow =
        MutableStateFlow<IxteFenSummaryViewState>(IxteFenSummaryViewState.Companion.initial)

    val uiState: StateFlow<IxteFenSummaryViewState> = uiStateFlow

    /**
     * Channel() is a rendezvous channel, so send suspends until a collector receives the event.
     */
    private val eventChannel = Channel<IxteFenResult>()

    val events: Flow<IxteFenResult> = eventChannel.receiveAsFlow()

    /**
     * Each event is sent in its own coroutine in viewModelScope. A send still waiting when the
     * ViewModel is cleared is cancelled, and that event is lost.
     */
    private fun sendEvent(event: IxteFenResult) = viewModelScope.launch {
        eventChannel.send(event)
    }

    /**
     * Collectors must read Content as exit, Empty as continue and Loading as back.
     */
    fun onExitClicked() {
        sendEvent(IxteFenResult.Content)
    }

    fun onContinueClicked() {
        sendEvent(IxteFenResult.Empty)
    }

    fun onBackClicked() {
        sendEvent(IxteFenResult.Loading)
    }
}
