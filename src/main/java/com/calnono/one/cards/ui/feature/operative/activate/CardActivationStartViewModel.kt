/*
 * Runs the activation set-up use case and turns its outcome into screen state and one-off events.
 * State starts at Loading; a success sends NavigateNext and leaves state unchanged, a failure
 * result becomes Failure or GlobalError, and a thrown exception becomes GlobalError followed by a
 * ShowError event. Callers collect uiState for display and eventFlow for navigation.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card2.ErrorState
import com.calnono.one.cards.domain.usecase.operative.activate.SetUpActivateCardUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.flow.prepare
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.core.result.Result2 as Result

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class CardActivationStartViewModel(
    private val setUpActivateCardUseCase: SetUpActivateCardUseCase,
    private val globalErrorMapper: GlobalErrorMapper
) : ViewModel() {

    sealed class ViewState {
        class Idle protected constructor() : ViewState()
        object Loading : ViewState()
        data class Failure(
            val description: String = ""
        ) : ViewState()
        data class GlobalError(val error: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) :
            ViewState()
    }

    sealed class Event {
        object ShowError : Event()
        object NavigateNext : Event()
    }

    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)

    val uiState: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * A rendezvous channel: each send suspends until a collector of eventFlow takes the event, and
     * each event reaches just one collector.
     */
    private val eventChannel = Channel<Event>()

    val eventFlow: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Each call starts a new collection in viewModelScope and returns its Job, so calling twice
     * runs the use case twice; the collection is cancelled when the ViewModel is cleared.
     */
    fun setUpOperative(): Job =
        setUpActivateCardUseCase.prepare()
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        eventChannel.send(Event.NavigateNext)
                    }

                    is Result.Failure -> {
                        mutableState.value = toViewState(result.error)
                    }
                }
            }
            .catch { throwable ->
                mutableState.value = ViewState.GlobalError(globalErrorMapper.map(throwable))
                // catch sits after onEach, so it also handles exceptions thrown inside the onEach
                // block; state is set before this send, and once catch runs the flow completes
                // with no further results.
                eventChannel.send(Event.ShowError)
            }
            .launchIn(viewModelScope)

    private fun toViewState(error: ErrorState): ViewState =
        when (error) {
            is ErrorState.ServiceError -> ViewState.Failure(error.message)
            else -> ViewState.GlobalError()
        }
}
