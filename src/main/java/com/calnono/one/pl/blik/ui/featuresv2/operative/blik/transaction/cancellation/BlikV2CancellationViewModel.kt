/*
 * Keeps the state of the BLIK cancellation screen and turns user actions into one-off events. The
 * host first sets the OC alias label and type through updateOcAlias. A delete click then runs the
 * alias-matching use case, sets loading while it runs, and emits either a navigation event with
 * the matched alias or a generic error. After an unregister result, a toast event is sent and the
 * delete button is turned off. Lasting UI data lives in the StateFlow. Events go through a
 * Channel, so each one reaches a single collector instead of being replayed like state.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.cancellation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.FetchAndMatchOnlyOcAliasActiveUseCase
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation.BlikCancellationViewState
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation.OcAliasType
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.core.result.Result2

@ContributesMultibinding(injection.config.AppScope::class, boundType = ViewModel::class)
class BlikV2CancellationViewModel @Inject constructor(
    private val fetchAndMatchOnlyOcAliasActiveUseCase: FetchAndMatchOnlyOcAliasActiveUseCase,
    private val safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
) : ViewModel(),
    PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(BlikCancellationViewState.getInitialState())
    val state = mutableState.asStateFlow()

    /**
     * A Channel built with no arguments is a rendezvous channel, so send suspends until a
     * collector of events takes the element. receiveAsFlow hands each element to only one
     * collector.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    /**
     * The delete button turns on only when both values are non-null. For example, a label with a
     * null type leaves it off, and the label and type are still stored.
     */
    fun updateOcAlias(ocAliasLabel: String?, ocAliasType: OcAliasType?) {
        mutableState.update {
            it.copy(
                ocDeleteButtonActive = ocAliasLabel != null && ocAliasType != null,
                ocAliasLabel = ocAliasLabel,
                ocAliasType = ocAliasType
            )
        }
    }

    fun onAliasUnregisterResult() {
        viewModelScope.launch {
            // Reads the alias type before anything else changes state. isBrowser is true only for
            // CookieType, and false for any other type or for null.
            eventChannel.send(Event.ShowAliasUnregisterToast(isBrowser = state.value.ocAliasType is OcAliasType.CookieType))
            mutableState.update { it.copy(ocDeleteButtonActive = false) }
        }
    }

    fun onDeleteOcAliasClick() {
        // Works on a snapshot of the current state. If the label or the type is null, the click
        // does nothing.
        with(state.value) {
            if (ocAliasLabel != null && ocAliasType != null) {
                // Every click starts a new collection in viewModelScope, and all of them are
                // cancelled when the ViewModel is cleared. onCompletion also runs on failure or
                // cancellation, so loading is reset in every case.
                fetchAndMatchOnlyOcAliasActiveUseCase.safePrepare(ocAliasLabel)
                    .onStart { mutableState.update { it.copy(loading = true) } }
                    .onEach { result ->
                        when (result) {
                            is Result2.Success -> {
                                // Passes the matched active alias model on, so the screen can
                                // navigate to deleting that alias.
                                eventChannel.send(Event.NavigateToDeleteBtsAlias(result.data))
                            }
                            is Result2.Failure -> eventChannel.send(Event.ShowGenericError)
                        }
                    }
                    .onCompletion { mutableState.update { it.copy(loading = false) } }
                    .launchIn(viewModelScope)
            }
        }
    }

    sealed interface Event {
        data class ShowAliasUnregisterToast(val isBrowser: Boolean): Event
        data class NavigateToDeleteBtsAlias(val aliasModel: OcAliasesActiveModel): Event
        data object ShowGenericError : Event
    }
}
