/*
 * Backs the card activation selection screen. When it is created, it loads the cards valid for
 * activation and publishes them as state. When the user picks a card, it runs the select-card use
 * case and emits a one-shot effect. Both calls take the same path: safePrepare, then showMessage
 * before collection, then emission, with showDelay on errors. Collection runs in viewModelScope,
 * so it stops when the view model is cleared.
 */
package com.calnono.one.cards.ui.feature.operative.activate.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.usecase.operative.activate.GetValidCardsForActivationUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.SelectCardUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.cards.model.CardModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(injection.config.AppScope::class, boundType = ViewModel::class)
internal class CardActivationSelectionViewModel(
    private val getValidCardsForActivationUseCase: GetValidCardsForActivationUseCase,
    private val selectCardUseCase: SelectCardUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val loadingViewModelManager: LoadingViewModelManager

) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed interface State {
        object Idle : State
        data class OnGetValidCards(val cardList: List<CardModel>) : State
    }

    sealed interface Effect {
        object ProductSelected : Effect
    }

    /**
     * Starts as Idle and holds that value until a card list arrives. Because StateFlow skips equal
     * values and OnGetValidCards is a data class, emitting an equal list does not notify
     * collectors again.
     */
    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * This flow has no replay and no buffer. An effect emitted while nobody collects is lost, and
     * with collectors present the emit waits until each one has received it.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    /**
     * Runs on every construction, so each new view model instance starts its own load.
     */
    init {
        checkValidProducts()
    }

    private fun checkValidProducts() {
        getValidCardsForActivationUseCase.safePrepare()
            .onStart {
                loadingViewModelManager.showMessage()
            }.onEach {
                mutableState.emit(State.OnGetValidCards(it))
            }.catch {
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
    }

    fun onProductSelected(productPosition: Identifiable) {
        // Passes only the id of the Identifiable to the use case. ProductSelected is emitted once
        // for each value that flow produces.
        selectCardUseCase.safePrepare(productPosition.id)
            .onStart {
                loadingViewModelManager.showMessage()
            }.onEach {
                mutableEffects.emit(Effect.ProductSelected)
            }.catch {
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
    }
}
