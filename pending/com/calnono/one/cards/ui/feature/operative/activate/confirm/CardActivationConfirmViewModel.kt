/*
 * Drives the card activation confirmation screen by running activation use cases and turning their
 * results into a view state and one-shot events. Each public action starts a flow in
 * viewModelScope: onStart sets Loading, each Success result is sent as an ActivationEvent through
 * the channel, and each Failure becomes a ViewState. confirm and execute share the same state flow
 * and channel, so whichever runs last decides the visible state. trackScreen merges the selected
 * card and global preferences flows and passes what it collected to the tracker.
 */
package com.calnono.one.cards.ui.feature.operative.activate.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.model.CardModel
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.domain.usecase.operative.activate.ActivateCardExecuteUseCase
import com.calnono.one.cards.domain.usecase.operative.activate.ConfirmActivateCardUseCase
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetSelectedCardUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import card.transaction.state.NorviVanCountryError
import app.card2.ErrorState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import globalposition.alerts.GlobalPositionPreferences
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.cards.tracker.CardsTracker

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class CardActivationConfirmViewModel(
    private val activateCardExecuteUseCase: ActivateCardExecuteUseCase,
    private val confirmActivateCardUseCase: ConfirmActivateCardUseCase,
    private val getSelectedCardUseCase: GetSelectedCardUseCase,
    private val getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val cardsTracker: CardsTracker,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as Idle, and only confirm and execute change it afterwards.
     */
    private val stateFlow: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Idle)
    val state = stateFlow.asStateFlow()

    /**
     * A default Channel is rendezvous, so send in onEach suspends until a collector of events
     * takes the item, and receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<ActivationEvent>()
    val events = eventChannel.receiveAsFlow()

    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        object Hidden : ViewState()
        data class CountryError(val norviVanCountryError: NorviVanCountryError) :
            ViewState()

        data class Failure(val description: String) : ViewState()
    }

    sealed class ActivationEvent {
        data class Success(val scenario: ScaScenarioModel) : ActivationEvent()
    }

    /**
     * Sends the tracking event before any work, then maps ServiceError to Failure with its message
     * and every other error to Hidden, with no country case here.
     */
    fun confirm() {
        cardsTracker.trackEvent(
            action = CardsTrackerTag.CardsCommonEvents.ACCESS_ONLINE_PROCESS,
            dimen = CardsTrackerTag.ActivateCard.Dimension.CARD_ACTIVATE_DIMEN,
        )
        // Each call launches a new collection through launchIn, so calling confirm twice runs two
        // flows that both write stateFlow.
        confirmActivateCardUseCase.safePrepare()
            .onStart {
                stateFlow.value = ViewState.Loading
            }.onEach { result ->
                if (result is Result.Success) {
                    eventChannel.send(ActivationEvent.Success(result.data))
                }
                if (result is Result.Failure) {
                    when (val failure = result.error) {
                        is ErrorState.ServiceError -> {
                            stateFlow.value = ViewState.Failure(failure.message)
                        }

                        else -> stateFlow.value = ViewState.Hidden
                    }
                }
            }.catch {
                // catch sits below onStart and onEach, so it also sees exceptions thrown inside
                // them, such as a failing send, and returns the screen from Loading to Idle.
                stateFlow.value = ViewState.Idle
            }.launchIn(viewModelScope)
    }


    /**
     * Mirrors confirm but also maps ErrorState.CountryError to ViewState.CountryError, and it
     * returns the Job that launchIn creates.
     */
    fun execute() = activateCardExecuteUseCase.safePrepare()
        .onStart {
            stateFlow.value = ViewState.Loading
        }.onEach { result ->
            if (result is Result.Success) {
                eventChannel.send(ActivationEvent.Success(result.data))
            }
            if (result is Result.Failure) {
                when (val failure = result.error) {
                    is ErrorState.ServiceError -> {
                        stateFlow.value = ViewState.Failure(failure.message)
                    }

                    is ErrorState.CountryError -> {
                        stateFlow.value = ViewState.CountryError(failure.cardCountryError)
                    }

                    else -> stateFlow.value = ViewState.Hidden
                }
            }
        }.catch {
            stateFlow.value = ViewState.Idle
        }.launchIn(viewModelScope)


    /**
     * The two local vars are written by the merged flows as values arrive, so the catch block sees
     * the latest card and preferences each flow emitted, or null if one never emitted.
     */
    fun trackScreen() {
        var card: CardModel? = null
        var globalUserPrefs: GlobalPositionPreferences? = null
        merge(
            getSelectedCardUseCase.safePrepare().onEach { card = it },
            getGlobalUserPrefsFlowUseCase.safePrepare()
                .onEach { globalUserPrefs = it },
        )
            .catch {
                // The safe-call chain yields null when the preferences, pgDomain or metric is
                // missing, and orEmpty then sets pageName to an empty string instead of null.
                val metric = globalUserPrefs?.pgDomain?.metric
                cardsTracker.pageName = metric.orEmpty()
                cardsTracker.selectedCard = card
                cardsTracker.trackScreenWithDefaults(CardsTrackerTag.ActivateCard.CARDS_ACTIVATE_HOME_SCREEN)
            }
            .launchIn(viewModelScope)
    }
}
