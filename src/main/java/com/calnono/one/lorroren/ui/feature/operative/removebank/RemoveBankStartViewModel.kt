/*
 * Runs the remove-bank setup use case for a chosen bank and turns its results into a screen state
 * or one-shot events. setUpOperative collects the flow from the delegate's safePrepare in
 * viewModelScope. A success result moves uiState to Success. A failure result is mapped by
 * toEvent. An exception thrown by the flow is turned into GlobalError through the global error
 * mapper. The state is exposed as a StateFlow, while events travel through a Channel that is read
 * as a flow.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import injection.config.AppScope
import app.domain.cards.CardsOperativeError
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.lorroren.domain.usecase.operative.SetUpRemoveBankUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Contributed to the AppScope multibinding under ViewModel, and safePrepare comes from the
 * injected delegate through interface delegation.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class RemoveBankStartViewModel(
    private val setUpRemoveBankUseCase: SetUpRemoveBankUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val errorMapper: GlobalErrorMapper
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class ViewState {
        object Initial : ViewState()
        object Success : ViewState()
    }

    sealed interface StartEvent {
        object Cancelled : StartEvent
        object Dismissed : StartEvent
        data class FailureError(private val error: CardsOperativeErrorType) : StartEvent
        data class Failure(val message: String) : StartEvent
        data class GlobalError(val errorType: GlobalErrorType) : StartEvent
    }

    private val uiState = MutableStateFlow<ViewState>(ViewState.Initial)
    /**
     * Rendezvous channel: each send suspends until a collector of events receives it, and each
     * event reaches only one collector.
     */
    private val eventChannel = Channel<StartEvent>()
    val events: Flow<StartEvent> = eventChannel.receiveAsFlow()

    val uiStateFlow: StateFlow<ViewState>
        get() = uiState.asStateFlow()

    /**
     * DefaultError becomes Dismissed with no payload, and ServiceError keeps only its message. Any
     * other type is wrapped whole in FailureError.
     */
    private fun CardsOperativeErrorType.toEvent(): StartEvent {
        return when (this) {
            is CardsOperativeError.DefaultError -> StartEvent.Dismissed
            is CardsOperativeError.ServiceError -> StartEvent.Failure(this.message)
            else -> StartEvent.FailureError(this)
        }
    }

    /**
     * Each call starts a separate collection. The returned Job lets the caller cancel it before
     * results arrive.
     */
    fun setUpOperative(selectedBankId: String): Job {
        return safePrepare(setUpRemoveBankUseCase, selectedBankId)
            .onEach {
                if (it is Result2.Success) {
                    uiState.value = ViewState.Success
                }
                // Because the channel is rendezvous, this send pauses the flow until the event is
                // consumed. The catch below handles only exceptions from the upstream flow and
                // these steps.
                if (it is Result2.Failure) {
                    eventChannel.send(it.error.toEvent())
                }
            }
            .catch { error ->
                eventChannel.send(StartEvent.GlobalError(errorMapper.map(error)))
            }
            .launchIn(viewModelScope)
    }
}
