/*
 * Holds the BLIK code summary screen's state and its one-time events. The state starts null until
 * updateAmount copies the transaction amount into it. logout and closeBlik push events through a
 * channel that the screen collects as a flow.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, ViewModel::class)
class BlikV2CodeSummaryViewModel : ViewModel() {

    private val mutableState = MutableStateFlow<BlikV2CodeSummaryState?>(null)
    val state: StateFlow<BlikV2CodeSummaryState?> = mutableState
    /**
     * A rendezvous channel: each send suspends until a collector receives it, and each event
     * reaches one collector only. This differs from the state flow, which replays its latest
     * value.
     */
    private val eventChannel = Channel<BlikV2CodeSummaryEvent>()
    val eventFlow: Flow<BlikV2CodeSummaryEvent> = eventChannel.receiveAsFlow()

    fun updateAmount(transaction: BlikBtsTransactionModel) {
        mutableState.value = BlikV2CodeSummaryState(
            amount = transaction.amount.amount
        )
    }

    private fun sendEvent(event: BlikV2CodeSummaryEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun logout() {
        sendEvent(BlikV2CodeSummaryEvent.Logout)
    }

    fun closeBlik() {
        sendEvent(BlikV2CodeSummaryEvent.CloseBlik)
    }
}
