/*
 * Runs the easy-pay pre-setup use case and turns its results into UI output. A success is
 * published as lasting state through a StateFlow that starts at Idle. Each failure becomes a
 * one-shot ViewEvent sent through a channel. The use case is called through safePrepare from the
 * delegated SafeFlowUseCaseDelegate, and results are collected in viewModelScope. Collection
 * therefore stops when the ViewModel is cleared.
 */
package com.calnono.one.cards.ui.feature.operative.easypay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import com.calnono.one.cards.domain.usecase.operative.easypay.PreSetUpEasyPayUseCase
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import easypay.model.EasyPayError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class CardEasyPayStartViewModel(
    private val preSetUpUseCase: PreSetUpEasyPayUseCase,
    private val delegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {
    /**
     * Idle is the starting value, and Success is the only other state. Nothing here sets the state
     * back to Idle.
     */
    sealed interface ViewState {
        data object Idle : ViewState
        data object Success : ViewState
    }

    sealed interface ViewEvent {
        data class GlobalError(val errorType: GlobalErrorType) : ViewEvent
        data class TransactionAlreadyFinanced(val message: String?) : ViewEvent
        data class SetUpError(val message: String?) : ViewEvent
        class NoEvent : ViewEvent
    }

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    /**
     * The channel is created without a capacity, so it is a rendezvous channel: each send suspends
     * until a collector of eventFlow takes the event.
     */
    private val eventChannel = Channel<ViewEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, and events are not replayed to later
     * collectors.
     */
    val eventFlow = eventChannel.receiveAsFlow()
    val state: StateFlow<ViewState> get() = mutableState.asStateFlow()

    /**
     * Maps a domain error to an event, and the error's message is carried over. For example,
     * TransactionAlreadyFractionated("x") becomes TransactionAlreadyFinanced("x"). Any other
     * EasyPayError becomes SetUpError with a null message.
     */
    private fun toErrorEvent(error: EasyPayError): ViewEvent {
        return when (error) {
            is EasyPayError.SetUpError -> ViewEvent.SetUpError(error.message)
            is EasyPayError.TransactionAlreadyFractionated -> ViewEvent.TransactionAlreadyFinanced(
                error.message
            )
            else -> ViewEvent.SetUpError(null)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, so calling it twice runs the use case
     * twice.
     */
    fun preSetUpOperative() {
        preSetUpUseCase.safePrepare().onEach { result ->
            if (result is Result2.Success) {
                mutableState.value = ViewState.Success
            }
            if (result is Result2.Failure) {
                // Because the channel is a rendezvous channel, this send suspends inside onEach
                // until the UI collects the event, and that holds back any further results.
                eventChannel.send(toErrorEvent(result.error))
            }
        }.launchIn(viewModelScope)
    }
}
