/*
 * Sends a single CloseModule event eight seconds after the fragment asks for it, through a
 * rendezvous channel that is exposed as a flow.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TransactionErrorViewModel : ViewModel() {

    sealed interface Event {
        data object CloseModule : Event
    }

    /**
     * Rendezvous: send suspends until a collector takes the event, so nothing is buffered.
     */
    private val channel = Channel<Event>(Channel.RENDEZVOUS)
    val events: Flow<Event> = channel.receiveAsFlow()

    /**
     * Each call starts a new timer in viewModelScope, which is cancelled if the view model is
     * cleared first.
     */
    fun closeScreenAfterDefaultTime() = viewModelScope.launch {
        delay(8000L)
        channel.send(Event.CloseModule)
    }

    companion object
}
