/*
 * Turns a successful authentication into a navigation event once the last payment timestamp has
 * been reset. The activity collects these events through a lifecycle-aware collector and navigates
 * on each one.
 */
package com.calnono.one.pl.blik.contactless.ui.biometric_auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.ResetLastPaymentTimestampUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(
    scope = Singleton::class,
    boundType = ViewModel::class,
)
class BiometricAuthActivityViewModel @Inject constructor(
    private val resetLastPaymentTimestampUseCase: ResetLastPaymentTimestampUseCase,
) : ViewModel() {
    /**
     * A rendezvous channel: send suspends until the activity collects, and each event reaches only
     * one collector.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    fun onAuthSuccess() {
        // One navigation event is sent for each value the reset flow emits, and none if it emits
        // nothing. The flow runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        resetLastPaymentTimestampUseCase.prepare(Unit)
            .onEach { eventChannel.send(Event.NavigateToTransactionStatus) }
            .launchIn(viewModelScope)
    }

    sealed interface Event {
        data object NavigateToTransactionStatus : Event
    }
}
