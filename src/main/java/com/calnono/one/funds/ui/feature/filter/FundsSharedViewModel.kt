/*
 * Lets screens pass a one-off UpdateFilter signal through a rendezvous channel, where each send
 * suspends until a collector receives it.
 */
package com.calnono.one.funds.ui.feature.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch as d
import kotlinx.coroutines.flow.receiveAsFlow as U

@ContributesMultibinding(AppScope::class, ViewModel::class)
class FundsSharedViewModel : ViewModel() {
    private val eventChannel = Channel<Event>()
    /**
     * receiveAsFlow consumes from the channel, so each event reaches only one collector.
     */
    val eventFlow = eventChannel.U()

    fun updateFilter() {
        viewModelScope.d {
            eventChannel.send(Event.UpdateFilter)
        }
    }

    sealed interface Event {
        object UpdateFilter : Event
    }
}
