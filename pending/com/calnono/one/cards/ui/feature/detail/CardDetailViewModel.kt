/*
 * The view model loads a card's detail through a use case and folds each result into one State
 * plus a separate PAN flag, while alias updates report through their own AliasState. One-shot UI
 * actions go out as Events on a shared flow. The item factory gets emitEvent as its callback, so
 * actions raised from list items arrive on that same flow. Every StartedEvent on the core event
 * bus triggers a fresh load, and a generic load error emits Dismiss.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.detail.CardDetailItem
import app.cards.model.CardModel
import app.cards.model.CardSummary
import app.events6.StartedEvent
import card.transaction.state.CardTransactionsState
import cards.detail.items.CardDetailItemFactory
import com.calnono.one.cards.domain.usecase.detail.BaseCardDetailUseCase
import com.calnono.one.cards.domain.usecase.detail.SetCardAliasUseCase
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@ContributesMultibinding(
    AppScope::class,
    boundType = ViewModel::class,
)
class CardDetailViewModel(
    private val getCardDetailUseCase: BaseCardDetailUseCase,
    private val setCardAliasUseCase: SetCardAliasUseCase,
    private val cardDetailListBuilder: CardDetailItemFactory,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    coreEventBus: CoreEventBus,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A non-null errorMessage marks a failed load; that state has no card and no items.
     */
    data class State(
        val isLoading: Boolean = false,
        val card: CardModel? = null,
        val items: List<CardDetailItem> = listOf(),
        val errorMessage: String? = null
    )

    /**
     * Idle holds before any alias request and again after a request ends in a thrown exception.
     */
    sealed interface AliasState {
        object Idle : AliasState
        object Loading : AliasState
        object Failure : AliasState
        object Success : AliasState
    }

    sealed interface Event {
        data class ChangeAlias(val alias: String) : Event
        object Dismiss : Event
        object Confirm : Event

        data class ShareData(val pan: String) : Event

        data class ShowTooltipBottomSheet(
            val description: AnnotatedString,
            val primaryButtonText: String
        ) : Event
    }

    /**
     * Starts with isLoading true so the screen shows loading until the first load result arrives.
     */
    private val mutableState = MutableStateFlow(State(isLoading = true))
    private val mutableAliasState = MutableStateFlow<AliasState>(AliasState.Idle)
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * until every active collector has taken it.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    private val mutablePanEnabled = MutableStateFlow(false)

    val state: StateFlow<State> = mutableState.asStateFlow()
    val aliasState: StateFlow<AliasState> = mutableAliasState.asStateFlow()
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()
    val panEnabled: StateFlow<Boolean> = mutablePanEnabled.asStateFlow()

    init {
        // Reload the card detail every time a started event is published on the bus.
        coreEventBus.sharedEventFlow
            .filterIsInstance<StartedEvent>()
            .onEach {
                getCardDetail()
            }.launchIn(viewModelScope)
    }

    /**
     * A null summary yields an empty list without calling the factory; otherwise each built item
     * reports its actions through emitEvent.
     */
    fun createList(card: CardSummary?, panEnabled: Boolean): List<CardDetailItem> {
        return card?.let { safeCard ->
            cardDetailListBuilder.buildItems(card = safeCard, onEvent = ::emitEvent, panEnabled)
        }.orEmpty()
    }

    fun emitEvent(event: Event) {
        // Launched in viewModelScope because emit can suspend on slow collectors, so callers such
        // as UI callbacks need no coroutine of their own.
        viewModelScope.launch {
            mutableEvents.emit(event)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope and does not cancel collections started
     * earlier.
     */
    fun getCardDetail() {
        getCardDetailUseCase
            .safePrepare(onGenericError = {
                mutableEvents.emit(Event.Dismiss)
            })
            .onEach { result ->
                result.doSuccess { response ->
                    mutableState.value = State(
                        isLoading = response.detail == null,
                        card = response.card,
                        items = createList(
                            card = response.detail,
                            panEnabled = response.enabledPan
                        )
                    )
                    // The panEnabled flow follows stateActionAvailable, while the items use
                    // enabledPan. Above, a response with a card but a null detail gives isLoading
                    // true and an empty item list.
                    mutablePanEnabled.value = response.stateActionAvailable
                }
                result.doFailure {
                    // Any failure replaces the whole state and drops the card and items; only a
                    // ServerFailure passes on its message, and every other failure sets an empty
                    // string.
                    mutableState.value =
                        State(errorMessage = (it as? CardTransactionsState.ServerFailure)?.message ?: "")
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the Job so the caller can cancel or join the update; onStart sets Loading before the
     * use case emits anything.
     */
    fun setAlias(alias: String): Job = setCardAliasUseCase
        .safePrepare(alias)
        .onStart {
            mutableAliasState.value = AliasState.Loading
        }
        .onEach { result ->
            result.doSuccess {
                mutableAliasState.value = AliasState.Success
            }
            result.doFailure {
                mutableAliasState.value = AliasState.Failure
            }
        }
        .catch {
            // An exception that reaches catch resets to Idle rather than Failure, so the UI leaves
            // loading without showing the failure state.
            mutableAliasState.value = AliasState.Idle
        }
        .launchIn(viewModelScope)

}
