/*
 * ViewModel for a card selection step: it loads the selectable cards into a StateFlow, and when a
 * card is picked it fetches that card's payment methods into a shared state kept in the Store.
 * Only after a successful fetch does it mark the card as selected and send a navigation effect.
 * The shared state lives in the Store rather than in this object, so any other holder of the same
 * Store reading the same key sees what is written here.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.card_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.model.CardModel
import payment.selection.RalleLioSharedState
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetAvailableCardsUseCase
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetAvailablePaymentMethodsUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.SelectCardUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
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
import app.bills.state.ProductsError
import app.core.result.Result2
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class RalleLioCardSelectionViewModel(
    override val store: Store,
    private val getAvailableCardsUseCase: GetAvailableCardsUseCase,
    private val getAvailablePaymentMethodsUseCase: GetAvailablePaymentMethodsUseCase,
    private val selectCardUseCase: SelectCardUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Every read and write goes through the Store. If nothing is stored yet, this reads null.
     */
    private var sharedState: RalleLioSharedState? by SharedStateDelegate()

    /**
     * One-off events for the UI, sent through effects rather than kept in state.
     */
    sealed class Effect {
        data class ServiceError(val error: String?) : Effect()
        data object NavigateToNextStep : Effect()
    }

    /**
     * A null cardModels means the cards have not arrived yet, which is the EMPTY starting value.
     */
    data class CardSelectionState(
        val cardModels: List<CardModel>? = null
    ) {
        companion object {
            val EMPTY = CardSelectionState()
        }
    }

    private val mutableState: MutableStateFlow<CardSelectionState> =
        MutableStateFlow(CardSelectionState.EMPTY)
    val state: StateFlow<CardSelectionState> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, emit waits for active collectors and drops the event if none are
     * collecting.
     */
    private val mutableEffects: MutableSharedFlow<Effect> = MutableSharedFlow()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    fun fetchAvailablePaymentMethods(card: Identifiable): Job {
        return getAvailablePaymentMethodsUseCase.safePrepare(
            GetAvailablePaymentMethodsUseCase.Params(card)
        ).onStart {
            loadingViewModelManager.showFooter()
        }.onEach {
            when (it) {
                is Result2.Success -> {
                    // If the shared state is null, the safe call yields null, so null is written
                    // back and the methods are not kept, but selectCard still runs.
                    sharedState = sharedState?.copy(availablePaymentMethods = it.data)

                    selectCard(card)
                }

                is Result2.Failure -> {
                    // If the failure carries any error other than ProductsError.GenericError, this
                    // cast throws, and the catch below handles it by calling showDelay.
                    val error = (it.error as ProductsError.GenericError).messageError
                    mutableEffects.emit(Effect.ServiceError(error))
                }
            }
        }.catch {
            // The catch sits downstream of onStart and onEach, so it also handles exceptions
            // thrown inside them, not only those from the use case.
            loadingViewModelManager.showDelay()
        }.launchIn(viewModelScope)
    }

    fun getCards(): Job =
        getAvailableCardsUseCase.safePrepare()
            .onStart {
                loadingViewModelManager.showFooter()
            }.onEach {
                // Each emission replaces the whole state, so the latest card list wins.
                mutableState.value = CardSelectionState(it)
            }.catch {
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)

    fun selectCard(identifiable: Identifiable) {
        // This flow has no catch, and each emission it produces sends one NavigateToNextStep.
        selectCardUseCase.safePrepare(identifiable.id)
            .onEach {
                mutableEffects.emit(Effect.NavigateToNextStep)
            }.launchIn(viewModelScope)
    }

    // Reads and writes the shared state in the store, keyed by the state's class name.
    private class SharedStateDelegate : ReadWriteProperty<StoreHolder, RalleLioSharedState?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): RalleLioSharedState? {
            val store = thisRef.store
            // canonicalName is null for local or anonymous classes, so the binary name is used
            // instead. getValue and setValue build the key the same way, so reads find what writes
            // stored.
            val canonicalName = RalleLioSharedState::class.java.canonicalName
            return store.get(canonicalName ?: RalleLioSharedState::class.java.name) as RalleLioSharedState?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: RalleLioSharedState?) {
            val store = thisRef.store
            val canonicalName = RalleLioSharedState::class.java.canonicalName
            store.set(canonicalName ?: RalleLioSharedState::class.java.name, value)
        }
    }
}
