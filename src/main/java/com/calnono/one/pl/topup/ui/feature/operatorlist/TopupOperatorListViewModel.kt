/*
 * Turns an operator click into a ChooseOperator event by looking the operator up by id in the
 * given list and sending it through a channel exposed as eventFlow.
 */
package com.calnono.one.pl.topup.ui.feature.operatorlist

import injection.config.AppScope as b_2
import topup2.TopupOperatorAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import topup.TopupOperatorModel

@ContributesMultibinding(b_2::class, boundType = ViewModel::class)
class TopupOperatorListViewModel : ViewModel() {

    /**
     * This is a rendezvous channel: send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<TopupOperatorAction>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun onOperatorClick(operatorId: Long, gsmOperators: List<TopupOperatorModel>) {
        viewModelScope.launch {
            // With duplicate ids, first picks the earliest match; when no id matches, it throws
            // NoSuchElementException inside the coroutine.
            val operator = gsmOperators.first { it.id == operatorId }
            eventChannel.send(TopupOperatorAction.ChooseOperator(operator))
        }
    }
}
