/*
 * Adds the selected card to Google Pay: activateCard collects the use case's flow in
 * viewModelScope, holding a loading flag in state while it runs and turning each result into a
 * one-shot Event. Success maps to Success, AppNotInstalled to InstallApp with its package name,
 * AppUnavailable and any thrown exception to Error, and AppNotSupported to Dismissed. The screen
 * watches state for loading and eventsFlow for the outcome.
 */
package com.calnono.one.pl.contactlesspayment.ui.addgooglepay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.contactlesspayment.domain.usecase.AddSelectedCardToGooglePayUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import util.extensions.logTag
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import app.logging4.Logger2 as Logger
import contactless.state.PaymentAppState
import app.core.result.Result2 as Result

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class AddCardToGooglePayViewModel(
    private val addUseCase: AddSelectedCardToGooglePayUseCase
) : ViewModel() {

    /**
     * This is a rendezvous channel, so send suspends until something collects eventsFlow.
     * receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<Event>()

    val eventsFlow: Flow<Event>
        get() = events.receiveAsFlow()

    private val mutableState: MutableStateFlow<AddCardToGooglePayViewModelState> =
        MutableStateFlow(AddCardToGooglePayViewModelState.initial)
    val state: StateFlow<AddCardToGooglePayViewModelState> = mutableState

    /**
     * Each call starts its own collection, and all of them share the single loading flag.
     */
    fun activateCard() {
        addUseCase
            .prepare(Unit)
            .onStart { mutableState.emit(mutableState.value.withLoading(true)) }
            .onEach { result ->
                when (result) {
                    is Result.Success -> events.send(Event.Success)

                    is Result.Failure -> when (val error = result.error) {
                        is PaymentAppState.AppNotInstalled -> events.send(Event.InstallApp(error.packageName))
                        is PaymentAppState.AppUnavailable -> events.send(Event.Error)
                        // AppNotSupported is matched by equality, not by a type check, because it
                        // is a single object.
                        PaymentAppState.AppNotSupported -> events.send(Event.Dismissed)
                    }
                }
            }.catch { e ->
                Logger.logAny(logTag(), e)
                // catch also receives exceptions thrown inside onEach. After catch handles one,
                // the flow completes normally, so onCompletion still clears loading.
                events.send(Event.Error)
            }.onCompletion { mutableState.emit(mutableState.value.withLoading(false)) }
            .launchIn(viewModelScope)
    }

    data class AddCardToGooglePayViewModelState(
        private val loading: Boolean
    ) {

        val isLoading: Boolean
            get() = loading

        /**
         * Builds a new state from the argument alone, ignoring the current one.
         */
        fun withLoading(loading: Boolean) = AddCardToGooglePayViewModelState(loading)

        companion object {
            val initial = AddCardToGooglePayViewModelState(loading = false)
        }
    }

    sealed class Event {
        data class InstallApp(val packageName: String) : Event()
        object Success : Event()
        object Dismissed : Event()
        object Error : Event()
    }
}
