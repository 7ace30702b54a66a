/*
 * Drives the card-block selection screen. The screen observes a state flow, which starts as
 * Loading and becomes SuccessCardList with each list the blockable-cards use case emits, and an
 * event flow for errors and card selection. getCards and selectCard prepare their flows through
 * the delegated safePrepare and collect them in viewModelScope.
 */
package com.calnono.one.cards.ui.feature.operative.block.selection

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.model.CardModel
import com.calnono.one.cards.domain.usecase.operative.block.GetBlockableCardsListUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.SelectCardUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class CardBlockSelectionViewModel(
    private val getBlockableCardsListUseCase: GetBlockableCardsListUseCase,
    private val selectCardUseCase: SelectCardUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as Loading; only getCards replaces it, and each emitted list overwrites the previous
     * one.
     */
    private val mutableState = MutableStateFlow<ViewState>(Loading)
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * This flow keeps no replay or buffer, so an event emitted while nothing collects is lost, and
     * emit suspends until active collectors take it.
     */
    private val mutableEvents = MutableSharedFlow<ViewEvent>()
    val events: SharedFlow<ViewEvent> = mutableEvents.asSharedFlow()

    /**
     * Each call launches another collection and returns its Job. A failure becomes a GlobalError
     * event and state keeps its last value. showDelay runs after both success and failure, because
     * onCompletion sits after catch.
     */
    fun getCards() = getBlockableCardsListUseCase.safePrepare()
        .onStart { loadingViewModelManager.showCustom() }
        .onEach { cards ->
            mutableState.value = SuccessCardList(cards)
        }
        .catch { mutableEvents.emit(GlobalError(errorMapper.map(it))) }
        .onCompletion { loadingViewModelManager.showDelay() }
        .launchIn(viewModelScope)

    /**
     * Only the item's id reaches the use case; each emission becomes one CardSelected event.
     */
    fun selectCard(identifiable: Identifiable) {
        selectCardUseCase.safePrepare(identifiable.id)
            .onEach { mutableEvents.emit(CardSelected) }
            .launchIn(viewModelScope)
    }

    sealed class ViewState

    object Loading : ViewState()

    data class SuccessCardList(val list: List<CardModel>) : ViewState()

    sealed class ViewEvent

    data class GlobalError(val error: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) :
        ViewEvent()

    object CardSelected : ViewEvent()
}
