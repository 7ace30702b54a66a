/*
 * Gives a screen two things: a one-shot stream of access-type events and a state that follows
 * marking a notification as read. getAccessType runs the access-type use case and sends each
 * result as an event through a channel. markNotificationAsRead runs the mark-as-read use case and
 * moves the shared state through its values. Both flows are launched in viewModelScope, so they
 * stop when the ViewModel is cleared.
 */
package com.calnono.one.pl.galdator.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.logging4.Logger2 as Logger
import app.core.result.Result2 as UseCaseResult
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.galdator.common.GaldaTorAccessType
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedMarkNotificationAsReadUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import util.extensions.logTag

/**
 * The class is registered in the AppScope multibinding of ViewModel and implements
 * SafeFlowUseCaseDelegate by forwarding its members to the injected delegate.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GaldaTorContainerViewModel(
    private val getGaldaTorAccessTypeUseCase: GetAccessTypeUseCase,
    private val markNotificationAsReadUseCase: UnauthorizedMarkNotificationAsReadUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val state = MutableStateFlow<State>(State.Initial)
    /**
     * A channel created with no arguments is a rendezvous channel: send suspends until a collector
     * of events takes the value, so a pending event holds up the access-type flow.
     */
    private val eventChannel = Channel<Event>()
    /**
     * receiveAsFlow gives each event to only one collector, even when several collectors are
     * active.
     */
    val events = eventChannel.receiveAsFlow()
    val uiState: StateFlow<State> get() = state

    sealed class State {
        object Initial : State()
        object Completed : State()
        object Success : State()
        object Failure : State()
    }

    sealed class Event {
        data class OnAccessType(val accessType: GaldaTorAccessType?) : Event()
    }

    fun getAccessType(): Job =
        getGaldaTorAccessTypeUseCase.safePrepare(
            input = Unit
        ).onEach {
            // A result that is not a GaldaTorAccessType becomes null through the safe cast instead
            // of throwing.
            eventChannel.send(Event.OnAccessType(it as? GaldaTorAccessType))
        }.catch {
            Logger.logAny(logTag(), it)
            // The null reaches only launchIn, which ignores values, so a failure leaves a log
            // entry and sends no event.
            emit(null)
        }.launchIn(viewModelScope)

    fun markNotificationAsRead(pushId: Long) {
        markNotificationAsReadUseCase.prepare(pushId)
            .onStart {
                // This runs before the first result, so a call moves the state from Initial to
                // Completed and then to Success or Failure; a result of any other kind leaves it
                // at Completed.
                state.value = State.Completed
            }.onEach {
                if (it is UseCaseResult.Success) {
                    state.emit(State.Success)
                }
                if (it is UseCaseResult.Failure) {
                    state.emit(State.Failure)
                }
            }.catch {
                Logger.logAny(logTag(), it)
                state.emit(State.Failure)
            }.launchIn(viewModelScope)
    }
}
