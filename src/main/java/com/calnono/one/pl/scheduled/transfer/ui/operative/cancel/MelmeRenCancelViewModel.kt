/*
 * Cancels a selected transaction and reports the outcome, or a dismissal, to the screen as one-off
 * events. Click calls arrive from the view, the use case's flow is collected in viewModelScope,
 * and each result becomes a ViewEvent sent through a channel that the view reads via eventFlow.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.cancel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.scheduled.transfer.domain.usecase.CancelDomesticMelmeRenUseCase
import com.calnono.one.pl.scheduled.transfer.ui.operative.sendEvent
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.core.result.Result2
import app.domain.transactions.Transaction

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class MelmeRenCancelViewModel(private val cancelDomesticMelmeRenUseCase: CancelDomesticMelmeRenUseCase) : ViewModel() {

    /**
     * A Channel created without arguments has no buffer, and receiveAsFlow gives each event to
     * only one collector, so events are consumed once and never replayed.
     */
    private val events = Channel<ViewEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Each call starts a new collection that is cancelled along with viewModelScope. Success and
     * Failure results map to their matching events, other result types send nothing, and an
     * exception thrown by the flow is also reported as Failure.
     */
    fun onConfirmClicked(selectedTransfer: Transaction) {
        cancelDomesticMelmeRenUseCase.prepare(CancelDomesticMelmeRenUseCase.Input(selectedTransfer))
            .onEach {
                if (it is Result2.Success<*>) {
                    events.sendEvent(viewModelScope, ViewEvent.Success)
                }
                if (it is Result2.Failure<*>) {
                    events.sendEvent(viewModelScope, ViewEvent.Failure)
                }
            }
            .catch { events.sendEvent(viewModelScope, ViewEvent.Failure) }
            .launchIn(viewModelScope)
    }

    fun onDismissClicked() {
        events.sendEvent(viewModelScope, ViewEvent.Dismiss)
    }

    sealed interface ViewEvent {
        object Success : ViewEvent
        object Failure : ViewEvent
        object Dismiss : ViewEvent
    }
}
