/*
 * Loads the cards allowed for pay-off into a state flow for the screen, stores the card the user
 * picks, and then signals that pick as a one-shot event. Both public methods wrap a use case with
 * safePrepare, which the class gets by delegating to the injected SafeFlowUseCaseDelegate. Each
 * result is launched in viewModelScope, so the work is cancelled when the view model is cleared.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.usecase.operative.payoff.GetValidCardsForPayOffUseCase
import com.calnono.one.cards.domain.usecase.operative.payoff.StoreSelectedCardPayOffUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import app.cards.model.CardModel

@ContributesMultibinding(Singleton::class, boundType = ViewModel::class)
class CardPayOffSelectionViewModel(
    private val getValidCardsForPayOffUseCase: GetValidCardsForPayOffUseCase,
    private val storeSelectedCardPayOffUseCase: StoreSelectedCardPayOffUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as an empty list, so collectors see no cards until getValidCards emits. Each emission
     * replaces the whole list.
     */
    private val _validCards = MutableStateFlow<List<CardModel>>(emptyList())
    val validCardsFlow = _validCards.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector takes the
     * event. Read through receiveAsFlow, each event reaches one collector only.
     */
    private val selectedCardChannel = Channel<Event>()
    val selectedCardFlow = selectedCardChannel.receiveAsFlow()

    sealed class Event {
        object CardSelected : Event()
    }

    /**
     * Returns the launched Job so the caller can cancel the load. The loader message is shown
     * before collection starts. If the upstream flow fails, showDelay is called and the list keeps
     * its last value.
     */
    fun getValidCards(): Job {
        return safePrepare(getValidCardsForPayOffUseCase)
            .onStart { loadingViewModelManager.showMessage() }
            .onEach { _validCards.value = it }
            .catch { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    /**
     * The CardSelected event is sent once for each value the store use case's flow emits. The
     * screen therefore hears of the selection only after the store step has produced a result.
     */
    fun setSelectedCard(card: Identifiable) {
        safePrepare(storeSelectedCardPayOffUseCase, card)
            .onEach { selectedCardChannel.send(Event.CardSelected) }
            .launchIn(viewModelScope)
    }

}
