/*
 * Turns the use case's URL into one-off events for the fragment. getRenlaVioUrl launches the
 * prepared flow in viewModelScope and sends each emitted URL as OpenWebPage through the channel
 * that events exposes; each call starts a new job.
 */
package com.calnono.one.pl.renlavio.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.renlavio.domain.usecase.GetAppUnavailableMessageUrlUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class RenlaVioViewModel(
    private val appUnavailableMessageUrlUseCase: GetAppUnavailableMessageUrlUseCase
): ViewModel() {
    sealed class Event {
        data class OpenWebPage(val url: String): Event()
    }

    /**
     * This is a rendezvous channel, so send suspends until a collector receives, and a URL emitted
     * while nobody observes waits instead of being dropped.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    fun getRenlaVioUrl() =
        appUnavailableMessageUrlUseCase
            .prepare(Unit)
            .onEach { eventChannel.send(Event.OpenWebPage(it)) }
            .launchIn(viewModelScope)
}
