/*
 * Holds the state of an alias-cancellation screen and turns a delete click into one-shot UI
 * events. The screen first records the chosen alias label and type through updateOcAliasSelection.
 * onDeleteOcAliasClick then reads that snapshot, asks for the user context and routes on it:
 * REGULAR users get an active-alias lookup with a loading flag around it, BEFORE_LOGIN users are
 * sent to log in, and SME users go straight to deletion. onAliasUnregisterResult shows a toast and
 * then turns the delete button off.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.core.result.Result2
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.usecase.GetUserContextUseCase
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.FetchAndMatchOnlyOcAliasActiveUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Na tym ekranie jest usuwane aliasy:
 * - BTS
 * - OC (SME)
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class BlikCancellationViewModel(
    private val fetchAndMatchOnlyOcAliasActiveUseCase: FetchAndMatchOnlyOcAliasActiveUseCase,
    private val getUserContextUseCase: GetUserContextUseCase,
    private val safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
) : PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    ViewModel() {
    /**
     * Screen state for the button, selected alias and loading flag; it changes only through update
     * calls in this class.
     */
    private val state: MutableStateFlow<BlikCancellationViewState> =
        MutableStateFlow(BlikCancellationViewState.getInitialState())
    private val stateFlow: StateFlow<BlikCancellationViewState> = state.asStateFlow()

    /**
     * A rendezvous channel, so each send suspends until the UI collects the event; receiveAsFlow
     * hands every event to just one collector.
     */
    private val eventChannel = Channel<UiEvent>()
    private val eventFlow: Flow<UiEvent> = eventChannel.receiveAsFlow()

    fun getEventFlow(): Flow<UiEvent> = eventFlow
    fun getStateFlow(): StateFlow<BlikCancellationViewState> = stateFlow

    fun onAliasUnregisterResult() {
        viewModelScope.launch {
            // The toast's isBrowser flag is true only when the selected alias type is CookieType.
            eventChannel.send(
                UiEvent.ShowAliasUnregisterToast(stateFlow.value.ocAliasType is OcAliasType.CookieType)
            )
            // This runs only after the toast event has been received, because send suspends until
            // then.
            state.update { it.copy(ocDeleteButtonActive = false) }
        }
    }

    fun onDeleteOcAliasClick() {
        // A single snapshot taken at click time; the lambdas below use it, so a selection change
        // made while the requests run does not alter what is sent.
        val stateValue = stateFlow.value

        // If either the label or the type is null, the click does nothing.
        if (stateValue.ocAliasLabel != null && stateValue.ocAliasType != null) {
            getUserContextUseCase.plainSafePrepareNoInput()
                .onEach {
                    // A failed user-context result is dropped, so no event is sent for it.
                    if (it is Result2.Success) {
                        when (it.data) {
                            BlikCustomerContextModel.REGULAR -> {
                                // The lookup is keyed by the selected label only; the alias type
                                // is not passed here.
                                fetchAndMatchOnlyOcAliasActiveUseCase.safePrepare(
                                    stateValue.ocAliasLabel
                                )
                                    .onStart {
                                        // Loading is set when collection starts and cleared in
                                        // onCompletion. onCompletion also runs on failure or
                                        // cancellation, so the flag does not stay on.
                                        state.update { it.copy(loading = true) }
                                    }
                                    .onEach { result ->
                                        if (result is Result2.Success) {
                                            // On success the matched active-alias model goes to
                                            // the BTS deletion screen.
                                            eventChannel.send(UiEvent.NavigateToDeleteBtsAlias(result.data))
                                        }
                                        if (result is Result2.Failure) {
                                            eventChannel.send(
                                                UiEvent.ShowGenericError
                                            )
                                        }
                                    }
                                    .onCompletion {
                                        state.update { it.copy(loading = false) }
                                    }
                                    .launchIn(viewModelScope)
                            }

                            BlikCustomerContextModel.BEFORE_LOGIN -> {
                                viewModelScope.launch {
                                    eventChannel.send(
                                        UiEvent.LoginAndNavigateToAliasList
                                    )
                                }
                            }

                            BlikCustomerContextModel.SME -> {
                                // SME users skip the lookup. The label and the type's apiValue go
                                // straight into the event.
                                viewModelScope.launch {
                                    eventChannel.send(
                                        UiEvent.NavigateToDeleteAlias(
                                            stateValue.ocAliasLabel,
                                            stateValue.ocAliasType.apiValue
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun updateOcAliasSelection(aliasLabel: String?, aliasType: OcAliasType?) {
        state.update {
            // The button is enabled only when both values are present. For example, label "A" with
            // a null type stores "A" but leaves the button inactive.
            it.copy(
                ocDeleteButtonActive = aliasLabel != null && aliasType != null,
                ocAliasLabel = aliasLabel,
                ocAliasType = aliasType,
            )
        }
    }

    /**
     * Events consumed once by the screen; the Navigate events carry what the target screen needs.
     */
    sealed interface UiEvent {
        data class ShowAliasUnregisterToast(val isBrowser: Boolean) : UiEvent
        data class NavigateToDeleteBtsAlias(
            val aliasModel: OcAliasesActiveModel
        ) : UiEvent

        data object ShowGenericError : UiEvent
        data object LoginAndNavigateToAliasList : UiEvent

        data class NavigateToDeleteAlias(
            val aliasLabel: String,
            val aliasType: String
        ) : UiEvent
    }

}
