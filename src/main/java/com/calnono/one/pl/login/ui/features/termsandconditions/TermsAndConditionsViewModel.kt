/*
 * Drives the terms screen with a StateFlow for the content and a Channel for one-shot results.
 * loadTermsAndConditions moves the state from InitialState to Success or Error.
 * acceptTermsAndConditions saves the loaded model and emits AcceptEvent, while remove and cancel
 * emit their own events. All collections run in viewModelScope and stop when the ViewModel is
 * cleared.
 */
package com.calnono.one.pl.login.ui.features.termsandconditions

import injection.config.AppScope as b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.model.TermsAndConditionsModel
import com.calnono.one.pl.login.domain.usecase.GetTermsAndConditionsUseCase
import com.calnono.one.pl.login.domain.usecase.RemoveTermsAndConditionsUseCase
import com.calnono.one.pl.login.domain.usecase.SaveTermsAndConditionsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(b_2::class, boundType = ViewModel::class)
class TermsAndConditionsViewModel(
    private val getTermsAndConditionsUseCase: GetTermsAndConditionsUseCase,
    private val removeTermsAndConditionsUseCase: RemoveTermsAndConditionsUseCase,
    private val saveTermsAndConditionsUseCase: SaveTermsAndConditionsUseCase
) : ViewModel() {

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event;
     * receiveAsFlow hands each event to one collector only.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Starts at InitialState, so accepting before a successful load does nothing.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.InitialState)
    val state: StateFlow<ViewState> = mutableState

    sealed class ViewState {
        object InitialState : ViewState()
        data class Success(val termsAndConditions: TermsAndConditionsModel)  : ViewState()
        object Error : ViewState()
    }

    sealed class Event {
        object AcceptEvent : Event()
        object RemoveEvent : Event()
        object CancelEvent : Event()
    }

    /**
     * Each call starts another collection of the use-case flow, and every emission overwrites the
     * state.
     */
    fun loadTermsAndConditions() {
        getTermsAndConditionsUseCase.prepare(Unit)
            .onEach { result ->
                result.onSuccess { termsAndConditions ->
                    mutableState.value = ViewState.Success(termsAndConditions)
                }
                // The error detail is dropped; the screen only learns that loading failed.
                result.onFailure { error ->
                    mutableState.value = ViewState.Error
                }
            }
            .launchIn(viewModelScope)
    }

    fun acceptTermsAndConditions() {
        val currentState = mutableState.value
        // In InitialState or Error nothing is saved and no event is sent.
        if (currentState is ViewState.Success) {
            // AcceptEvent is sent once per value the save flow emits, whatever that value holds.
            saveTermsAndConditionsUseCase.prepare(currentState.termsAndConditions)
                .onEach { eventChannel.send(Event.AcceptEvent) }
                .launchIn(viewModelScope)
        }
    }

    fun removeTermsAndConditions() {
        // RemoveEvent is sent once per emission of the remove flow, whatever that value holds.
        removeTermsAndConditionsUseCase.prepare(Unit)
            .onEach { eventChannel.send(Event.RemoveEvent) }
            .launchIn(viewModelScope)
    }

    fun cancelTermsAndConditions() {
        // send suspends, so it needs a coroutine; launching it in viewModelScope drops the event
        // if the ViewModel is cleared first.
        viewModelScope.launch {
            eventChannel.send(Event.CancelEvent)
        }
    }
}
