/*
 * Sends a single close event to the screen after a fixed four-second wait.
 * closeScreenAfterDefaultTime launches a coroutine in viewModelScope that sleeps, then sends
 * CloseModule into a channel. The screen receives that event by collecting getEventFlow.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.success

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class TransactionSuccessViewModel @Inject constructor() : ViewModel() {
    /**
     * Channel() defaults to rendezvous capacity, so send suspends until a collector takes the
     * event, and each event reaches only one collector.
     */
    private val eventChannel = Channel<Event>()
    private val eventFlow = eventChannel.receiveAsFlow()

    companion object {
        private const val CLOSE_SCREEN_DELAY_MS = 4000L
    }

    interface Event {
        data object CloseModule : Event
    }

    fun getEventFlow(): Flow<Event> = eventFlow

    /**
     * Each call starts a separate timer. Cancelling the returned Job, or clearing the ViewModel,
     * stops it before the event is sent.
     */
    fun closeScreenAfterDefaultTime(): Job =
        viewModelScope.launch {
            delay(CLOSE_SCREEN_DELAY_MS)
            eventChannel.send(Event.CloseModule)
        }
}
