/*
 * Sends a single close event to the tap-on-terminal screen after a fixed delay, through an
 * unbuffered channel that is exposed as a flow.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.taponterminal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TransactionTapOnTerminalViewModel : ViewModel() {
    /**
     * This is a rendezvous channel: send suspends until a collector receives, and receiveAsFlow
     * gives each event to only one collector.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Each call starts its own timer in viewModelScope, which is cancelled when the view model is
     * cleared; calling this twice sends two events.
     */
    fun closeScreenAfterDefaultTime() = viewModelScope.launch {
        delay(CLOSE_SCREEN_DELAY_MILLIS)
        eventChannel.send(Event.CloseModule)
    }

    sealed interface Event {
        data object CloseModule : Event
    }

    companion object {
        /**
         * 8000 ms, so CloseModule is sent eight seconds after the timer starts.
         */
        private const val CLOSE_SCREEN_DELAY_MILLIS = 8000L
    }
}
