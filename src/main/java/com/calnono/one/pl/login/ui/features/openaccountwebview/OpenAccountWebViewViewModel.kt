/*
 * Fetches the open-account URL when the ViewModel is created and hands it to the view as a
 * one-shot OpenUrl event.
 */
package com.calnono.one.pl.login.ui.features.openaccountwebview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetOpenAccountWebViewUrlUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class OpenAccountWebViewViewModel(
    private val getOpenAccountWebViewUrlUseCase: GetOpenAccountWebViewUrlUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A rendezvous channel: send suspends until the fragment collects, and receiveAsFlow gives
     * each event to a single collector, so a URL is consumed once and not replayed.
     */
    private val eventChannel = Channel<Event>()
    private val events = eventChannel.receiveAsFlow()

    /**
     * Runs once per ViewModel instance, so a configuration change that keeps the ViewModel does
     * not fetch again.
     */
    init {
        getOpenAccountUrl()
    }

    private fun getOpenAccountUrl() {
        getOpenAccountWebViewUrlUseCase.safePrepare()
            .onEach { url -> eventChannel.send(Event.OpenUrl(url)) }
            .launchIn(viewModelScope)
    }

    sealed class Event {
        class OpenUrl(val openAccountUrl: String) : Event()
    }

    fun getEvents(): Flow<Event> {
        return events
    }
}
