/*
 * Drives a card picker for freezing or unfreezing a card. On creation it loads the eligible cards
 * for the freeze type held in the shared store and publishes them as list state. When a card is
 * picked, it runs the selection use case under a loader, then the set-up use case. Set-up records
 * the chosen card in the tracker and the SCA scenario in the wrapper. Its outcomes reach the
 * screen only as one-shot events. The wrapper must be in the store before construction, since
 * loading starts in init.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.selection

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.selector.NorviVanSelectorItem
import app.cards.tracker.CardsTracker
import result.UseCaseResult.Failure
import result.UseCaseResult.Success
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.store.Store
import app.store.StoreHolder
import card.transaction.state.NorviVanCountryError
import cards.operative.NorviVanError
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.cards.domain.usecase.operative.unfreeze.GetFreezeUnfreezeCardsUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.SelectCardUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.UnfreezeCardSetUpUseCase
import com.calnono.one.cards.ui.feature.operative.unfreeze.CardUnfreezeFreezeInfoWrapper
import com.calnono.one.cards.ui.feature.operative.unfreeze.UnfreezeToastHost
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Registered through Anvil into the app-scope set of ViewModel bindings.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CardUnfreezeFreezeSelectorViewModel(
    private val getFreezeUnfreezeCardsUseCase: GetFreezeUnfreezeCardsUseCase,
    private val selectCardsUseCase: SelectCardUseCase,
    override val store: Store,
    private val setUpUseCase: UnfreezeCardSetUpUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val stringLoader: LocalizedStrings,
    private val loadingViewModelManager: LoadingViewModelManager,
    override val cardsTracker: CardsTracker
) : ViewModel(),
    StoreHolder,
    UnfreezeToastHost,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Not cached. Every read and write goes through the store via StateDelegate, so each access
     * sees the store's current value.
     */
    private var wrapperInfo by StateDelegate()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * events emitted while nothing collects are lost.
     */
    private val eventFlow = MutableSharedFlow<UiEvent>()
    val events = eventFlow.asSharedFlow()

    /**
     * Holds an empty card list until the first batch of cards arrives.
     */
    private val mutableState = MutableStateFlow(CardListState())
    val state = mutableState.asStateFlow()

    /**
     * Runs once per instance, so a wrapper stored after creation does not trigger a load.
     */
    init {
        loadCards()
    }

    private fun loadCards() {
        // Both the wrapper and its freeze type must be non-null; otherwise no request is made and
        // the state keeps the empty list.
        wrapperInfo?.run {
            freezeType?.also { freezeUnfreezeType ->
                getFreezeUnfreezeCardsUseCase.safePrepare(
                    freezeUnfreezeType
                ).onEach { cards ->
                    mutableState.update {
                        // Each emission replaces the whole state instead of merging. For example,
                        // two cards emitted after three leave exactly two items.
                        CardListState(
                            cardList = cards.map { card ->
                                NorviVanSelectorItem(
                                    alias = card.alias,
                                    pan = card.pan,
                                    image = card.imageAbsoluteUrl,
                                    type = card.cardType,
                                    cardId = card.cardId
                                )
                            }
                        )
                    }
                }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Returns null when there is no wrapper, no freeze type, or a type other than CARD_OFF and
     * CARD_ON, so the caller needs its own fallback.
     */
    fun getTitleRes(): Int? {
        return when (wrapperInfo?.freezeType) {
            CardUnfreezeFreezeType.CARD_OFF -> ResourceIds.cardOffTitle
            CardUnfreezeFreezeType.CARD_ON -> ResourceIds.cardOnTitle
            else -> null
        }
    }

    /**
     * Set-up is chained in onCompletion, which also runs when the selection flow fails or is
     * cancelled.
     */
    fun selectCard(cardId: String) {
        selectCardsUseCase.safePrepare(cardId)
            .onStart {
                // The loader shown here is only switched over by showDelay after the set-up flow
                // completes.
                loadingViewModelManager.showWithOpacity()
            }.onCompletion {
                // The set up runs once the selection has finished, whatever its outcome
                setUp()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reads the wrapper from the store again when selection ends. With no wrapper or no freeze
     * type, nothing is emitted and showDelay is not called.
     */
    private fun setUp() {
        when (val info = wrapperInfo) {
            null -> {}
            else -> {
                info.freezeType?.also { freezeUnfreezeType ->
                    setUpUseCase.safePrepare(freezeUnfreezeType).onEach {
                        when (it) {
                            is Success -> {
                                val (scaScenarioModel, selectedCard) = it.data
                                cardsTracker.selectedCard = selectedCard
                                // This writes to the wrapper object returned by the store; the
                                // delegate's setValue is not invoked.
                                wrapperInfo?.scaScenario = scaScenarioModel

                                // Only the NoScaValidation scenario shows the SCA validation step
                                // here, with an empty callback. SetUpSuccess is still emitted for
                                // every scenario.
                                if (scaScenarioModel is ScaScenarioModel.NoScaValidation) {
                                    showScaValidation(freezeUnfreezeType) {}
                                }

                                eventFlow.emit(UiEvent.SetUpSuccess(scaScenarioModel))
                            }
                            is Failure -> when (val error = it.error) {
                                is NorviVanError.CountryError -> eventFlow.emit(
                                    UiEvent.OperativeCountryError(
                                        error.countryError
                                    )
                                )
                                is NorviVanError.NotEnabled -> eventFlow.emit(
                                    UiEvent.OperativeNotEnabled
                                )
                                is NorviVanError.FailureError -> eventFlow.emit(
                                    UiEvent.OperativeFailureCountryError(
                                        error.countryError
                                    )
                                )
                                else -> {
                                    // Any error not matched above, including ServiceError, ends as
                                    // Failure. Only a ServiceError carries its message; all others
                                    // give null.
                                    eventFlow.emit(
                                        UiEvent.Failure(
                                            (error as? NorviVanError.ServiceError)?.message
                                        )
                                    )
                                }
                            }
                        }
                    }.onCompletion {
                        // Runs whether set-up succeeded or failed.
                        loadingViewModelManager.showDelay()
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * One-shot outcomes of set-up, delivered through events rather than state so they are not
     * replayed to new collectors.
     */
    sealed interface UiEvent {
        data class OperativeFailureCountryError(val countryError: CardsOperativeErrorType) : UiEvent
        data class OperativeCountryError(val countryError: NorviVanCountryError?) : UiEvent
        data object OperativeNotEnabled : UiEvent

        data class Failure(val message: String? = null) : UiEvent
        data class SetUpSuccess(val scaScenarioModel: ScaScenarioModel?) : UiEvent
    }

    data class CardListState(val cardList: List<NorviVanSelectorItem> = emptyList())

    // Keeps the wrapper info in the shared data store, keyed by the wrapper's class name
    private class StateDelegate :
        ReadWriteProperty<StoreHolder, CardUnfreezeFreezeInfoWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): CardUnfreezeFreezeInfoWrapper? {
            // canonicalName is null for local or anonymous classes, hence the fallback to name.
            // Both accessors use the same key expression, so reads find what writes stored.
            return thisRef.store.get(CardUnfreezeFreezeInfoWrapper::class.java.canonicalName ?: CardUnfreezeFreezeInfoWrapper::class.java.name)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: CardUnfreezeFreezeInfoWrapper?
        ) {
            thisRef.store.put(CardUnfreezeFreezeInfoWrapper::class.java.canonicalName ?: CardUnfreezeFreezeInfoWrapper::class.java.name, value)
        }
    }
}
