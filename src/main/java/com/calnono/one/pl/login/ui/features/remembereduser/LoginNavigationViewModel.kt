/*
 * A view model contributed to AppScope as a ViewModel multibinding that sends one-shot navigation
 * events. close() starts the session use case's flow in viewModelScope and then emits Close.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.login.domain.usecase.ValsarexSessionUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class LoginNavigationViewModel(
    private val sessionUseCase: ValsarexSessionUseCase
) : ViewModel() {

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector of events
     * receives the value.
     */
    private val eventChannel = Channel<LoginNavigationEvent>()
    internal val events = eventChannel.receiveAsFlow()

    internal fun close() = viewModelScope.launch {
        // launchIn returns at once, so Close is sent without waiting for the prepare flow to
        // finish.
        sessionUseCase.prepare(Unit).launchIn(viewModelScope)
        eventChannel.send(LoginNavigationEvent.Close)
    }

    internal sealed class LoginNavigationEvent {
        internal object Close : LoginNavigationEvent()
    }
}
