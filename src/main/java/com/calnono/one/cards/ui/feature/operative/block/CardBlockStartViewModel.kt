/*
 * Starts the card block operation by collecting the safePrepare flow of SetUpCardBlockUseCase in
 * viewModelScope. Each success result replaces uiState with the loaded SCA configuration, and each
 * failure is turned by mapError into a one-shot Event. State and events travel separately: a
 * StateFlow that starts at Idle, and a rendezvous channel exposed as eventsFlow.
 */
package com.calnono.one.cards.ui.feature.operative.block

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.block.OperativeError
import app.core.result.Result2 as DataResult
import injection.config.AppScope
import com.calnono.one.cards.domain.usecase.operative.block.SetUpCardBlockUseCase
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Anvil multibinds this class as a ViewModel in AppScope, so the shared ViewModelFactory can build
 * it.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CardBlockStartViewModel(
    private val setUpCardBlockUseCase: SetUpCardBlockUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * One-shot outcomes for the screen, delivered through eventsFlow rather than kept in uiState.
     */
    sealed interface Event {
        data class GlobalError(val errorType: GlobalErrorType) : Event
        data class Failure(val message: String) : Event
        data class FailureError(val error: CardsOperativeErrorType) : Event
        object Unauthorized : Event
        object Dismissed : Event
    }

    sealed class UiState {
        object Idle : UiState()
        data class Success(val config: ScaConfigurationModel) : UiState()
    }

    /**
     * Starts at Idle and only ever moves to Success; nothing in this class resets it.
     */
    private val uiStateFlow = MutableStateFlow<UiState>(UiState.Idle)
    val uiState: StateFlow<UiState>
        get() = uiStateFlow.asStateFlow()

    /**
     * With RENDEZVOUS, send suspends until a collector takes the event, so the collection in
     * setUpOperative pauses while nobody collects eventsFlow. receiveAsFlow hands each event to
     * one collector only.
     */
    private val eventChannel = Channel<Event>(Channel.RENDEZVOUS)
    val eventsFlow = eventChannel.receiveAsFlow()

    // Translates a failed setup result into the event shown to the user
    private fun mapError(error: CardsOperativeErrorType): Event {
        // The OperativeError branches are checked first; any other error type is wrapped unchanged
        // in FailureError. Example: a ServiceError carrying message "x" becomes Failure("x"), and
        // a ScaError becomes a GlobalError with GENERIC_ERROR.
        return when (error) {
            is OperativeError.GenericError -> Event.Unauthorized
            is OperativeError.ScaError -> Event.GlobalError(GlobalErrorType.GENERIC_ERROR)
            is OperativeError.ServiceError -> Event.Failure(error.message)
            else -> Event.FailureError(error)
        }
    }

    // Loads the SCA configuration: success updates the state, failure emits an event
    fun setUpOperative(): Job {
        // Each call launches a new collection and returns its Job. Calling it twice runs two
        // collectors against the same state and channel. Both end when viewModelScope is
        // cancelled.
        return setUpCardBlockUseCase.safePrepare()
            .onEach { result ->
                if (result is DataResult.Success) {
                    // StateFlow keeps only the latest value, so a later success replaces an
                    // earlier configuration.
                    uiStateFlow.value = UiState.Success(result.data)
                }
                if (result is DataResult.Failure) {
                    // A failure leaves uiState as it was, for example still Idle, and only emits
                    // the mapped event.
                    eventChannel.send(mapError(result.error))
                }
            }
            .launchIn(viewModelScope)
    }
}
