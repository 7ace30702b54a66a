/*
 * Drives a screen that lists limit entrances and turns each selection into a one-shot navigation
 * action. loadLimitsEntrances collects card identifiers, decides from their count and the
 * operational options which entrances to show, and publishes them through state; for a single card
 * it also stores that card. onEntranceSelected routes a LimitsEntranceType to a handler that sends
 * an EntrancesAction on a channel, read by the UI through actionFlow. The BLIK entrance first runs
 * an availability check, with isLoading set around it. loadLimitsEntrances must finish before a
 * single-card selection, or selectedCard is still null and nothing is sent.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.entrances

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.quadazo.domain.usecase.GetCardsIdentifiersUseCase
import com.calnono.one.pl.quadazo.domain.usecase.GetOperationalAllOptionsUseCase
import com.calnono.one.pl.quadazo.domain.usecase.IsBtsLimitsFormAvailableUseCase
import com.calnono.one.pl.quadazo.ui.feature.edit.entrances.model.LimitsEntranceType
import com.squareup.anvil.annotations.ContributesMultibinding
import FC.LimitsEntranceItem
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
import app.core.result.Result2
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class LimitsEntrancesViewModel(
    private val getCardsIdentifiersUseCase: GetCardsIdentifiersUseCase,
    private val getOperationalAllOptionsUseCase: GetOperationalAllOptionsUseCase,
    private val isBtsLimitsFormAvailableUseCase: IsBtsLimitsFormAvailableUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    data class State(
        val limitsEntrances: List<LimitsEntranceItem> = emptyList(),
        val isLoading: Boolean = false
    )

    /**
     * One-shot navigation or error events; OpenSingleCardLimits carries the stored card wrapped as
     * NavigationData.
     */
    sealed class EntrancesAction {
        data object OpenBlikV1Limits : EntrancesAction()
        data object OpenBlikV2Limits : EntrancesAction()
        data class OpenSingleCardLimits(val navigationData: NavigationData) : EntrancesAction()
        data object OpenSingleInactiveCardLimits : EntrancesAction()
        data object OpenCardsLimits : EntrancesAction()
        data object OpenTransferLimits : EntrancesAction()
        data object ShowGenericError : EntrancesAction()
    }

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Created with no capacity, so send suspends until a collector of actionFlow takes the action;
     * receiveAsFlow hands each action to one collector and does not replay it.
     */
    private val actionChannel: Channel<EntrancesAction> = Channel()
    val actionFlow: Flow<EntrancesAction> = actionChannel.receiveAsFlow()

    /**
     * Set only when a load returns exactly one card; a later load with more cards leaves the
     * earlier value in place.
     */
    private var selectedCard: Identifiable? = null

    /**
     * onStart raises the loading flag before the check runs, and onCompletion clears it however
     * the flow ends, including failure or cancellation; a true result opens the v2 form and false
     * opens the v1 form.
     */
    private fun onBlikLimitsSelected() {
        safePrepare(isBtsLimitsFormAvailableUseCase)
            .onStart { mutableState.update { it.copy(isLoading = true) } }
            .onEach {
                if (it is Result2.Success) {
                    val isAvailable = it.data
                    actionChannel.send(
                        if (isAvailable) EntrancesAction.OpenBlikV2Limits
                        else EntrancesAction.OpenBlikV1Limits
                    )
                }
                // A Failure sends ShowGenericError, so the screen still gets a response when the
                // check fails.
                if (it is Result2.Failure) actionChannel.send(EntrancesAction.ShowGenericError)
            }
            .onCompletion { mutableState.update { it.copy(isLoading = false) } }
            .launchIn(viewModelScope)
    }

    private fun onCardsLimitsSelected() {
        viewModelScope.launch {
            actionChannel.send(EntrancesAction.OpenCardsLimits)
        }
    }

    private fun onSingleCardLimitsSelected() {
        viewModelScope.launch {
            // With no stored card the coroutine ends without sending any action.
            selectedCard?.let {
                actionChannel.send(EntrancesAction.OpenSingleCardLimits(IdentifiableData(it)))
            }
        }
    }

    private fun onSingleInactiveCardLimitsSelected() {
        viewModelScope.launch {
            actionChannel.send(EntrancesAction.OpenSingleInactiveCardLimits)
        }
    }

    private fun onTransferLimitsSelected() {
        viewModelScope.launch {
            actionChannel.send(EntrancesAction.OpenTransferLimits)
        }
    }

    fun loadLimitsEntrances() {
        safePrepare(getCardsIdentifiersUseCase)
            .onEach {
                // Example: one identifier enables the single-card entrance, three enable the
                // cards-limits entrance, and zero enable neither.
                val isSingleCard = it.size == 1
                val isCardsLimitsVisible = it.size > 1
                // BLIK is shown only when an option with BLIK_CODE navigation exists and is
                // visible; a missing option counts as hidden.
                val isBlikLimitsVisible = getOperationalAllOptionsUseCase()
                    .firstOrNull { operationalOption -> operationalOption.navigation == BlikNavigation.BLIK_CODE }
                    ?.isVisible ?: false
                // Stays null unless there is exactly one card, in which case the first and last
                // elements are the same item.
                val isSingleCardInactive = if (isSingleCard) {
                    selectedCard = it.first()
                    it.lastOrNull()?.cardState == CardState.ACTIVE
                } else null

                // A fresh State replaces the old one, so isLoading returns to its default false on
                // every emission.
                mutableState.value = State(
                    limitsEntrances = LimitsEntrancesBuilder.buildEntrances(
                        singleCard = isSingleCard,
                        cardsLimitsVisible = isCardsLimitsVisible,
                        blikLimitsVisible = isBlikLimitsVisible,
                        singleInactiveCard = isSingleCardInactive
                    )
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Each handler either sends its action at once or, for BLIK, first runs the availability
     * check.
     */
    fun onEntranceSelected(entranceType: LimitsEntranceType) {
        when (entranceType) {
            LimitsEntranceType.TRANSFER_LIMITS -> onTransferLimitsSelected()
            LimitsEntranceType.SINGLE_CARD_LIMITS -> onSingleCardLimitsSelected()
            LimitsEntranceType.SINGLE_INACTIVE_CARD_LIMITS -> onSingleInactiveCardLimitsSelected()
            LimitsEntranceType.CARDS_LIMITS -> onCardsLimitsSelected()
            LimitsEntranceType.BLIK_LIMITS -> onBlikLimitsSelected()
        }
    }
}
