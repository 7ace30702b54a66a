/*
 * Drives the card-choosing step of a PIN query: on creation it loads the eligible cards into
 * cardsState, and selectCard and getPin turn use-case results into one-shot UiState events. Each
 * call launches a flow in viewModelScope that shows a loader on start and calls showDelay on
 * completion. Errors arrive either as Result.Failure values, mapped case by case to UiState types,
 * or as thrown exceptions, mapped through errorMapper into GlobalError. The PIN info wrapper lives
 * in the Store rather than in this object, and selectCard writes the signature scenario into
 * whatever wrapper is stored there.
 */
package com.calnono.one.cards.ui.feature.operative.pin.selection

import injection.config.AppScope
import app.card.pin.CardError
import app.cards.model.CardModel
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import card.transaction.state.NorviVanCountryError
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetCardDataPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetValidCardsForPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.SetUpPinQueryUseCase
import com.calnono.one.cards.ui.feature.operative.pin.CardPinInfoWrapper
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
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
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class CardPinSelectorViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getValidCardsForPinQueryUseCase: GetValidCardsForPinQueryUseCase,
    private val setUpPinQueryUseCase: SetUpPinQueryUseCase,
    private val getCardDataPinQueryUseCase: GetCardDataPinQueryUseCase,
    sharedDataInterface: Store,
    private val errorMapper: GlobalErrorMapper,
    private val loadingViewModelManager: LoadingViewModelManager
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Exposed through StoreHolder so that WrapperInfoDelegate can reach the store via thisRef.
     */
    override val store: Store = sharedDataInterface

    sealed interface UiState {
        class Idle : UiState

        data class FailureSetUp(val error: String) : UiState

        /**
         * The default GENERIC_ERROR is used by selectCard for any card failure that is neither a
         * set-up nor a country error.
         */
        data class GlobalError(
            val error: GlobalErrorType = GlobalErrorType.GENERIC_ERROR
        ) :
            UiState

        data class OperativeCountryError(val cardCountryError: NorviVanCountryError?) :
            UiState

        data class PinError(val error: CardError) :
            UiState

        data class Success(val cardModel: CardModel) :
            UiState

        data class SuccessSetUp(val scaScenarioModel: ScaScenarioModel) :
            UiState
    }

    sealed class CardListState {
        object Initial : CardListState()
        data class SuccessCardList(val list: List<CardModel>) : CardListState()
    }

    /**
     * Holds Initial until the cards flow first emits; each later emission replaces the whole list.
     */
    private val mutableCardsState = MutableStateFlow<CardListState>(CardListState.Initial)
    val cardsState: StateFlow<CardListState> = mutableCardsState.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing collects events is not kept for a
     * later collector.
     */
    private val mutableEvents = MutableSharedFlow<UiState>()
    val events: SharedFlow<UiState> = mutableEvents.asSharedFlow()

    /**
     * Every access goes through the store, so the value is never cached here and is null whenever
     * no wrapper has been stored.
     */
    internal var wrapperInfo: CardPinInfoWrapper? by WrapperInfoDelegate()

    init {
        // Loading starts as soon as the ViewModel is created, before any screen calls in.
        getCards()
    }

    /**
     * An exception from the use case ends the flow; catch turns it into a GlobalError event and
     * onCompletion still hides the loader.
     */
    private fun getCards(): Job {
        return getValidCardsForPinQueryUseCase.prepare(Unit)
            .onStart { loadingViewModelManager.showMessage() }
            .onEach { result -> mutableCardsState.value = CardListState.SuccessCardList(result) }
            .catch { throwable ->
                mutableEvents.emit(UiState.GlobalError(errorMapper.map(throwable)))
            }
            .onCompletion { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    fun getPin() {
        // Only Success and Failure results produce events; any other Result value passes silently.
        getCardDataPinQueryUseCase.safePrepare()
            .onStart { loadingViewModelManager.showWithOpacity() }
            .onEach { result ->
                if (result is Result.Success)
                    mutableEvents.emit(UiState.Success(result.data))
                if (result is Result.Failure)
                    mutableEvents.emit(UiState.PinError(result.error))
            }
            .onCompletion { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    /**
     * onCompletion sits before catch, so on an exception the loader is hidden first and the
     * GlobalError event is emitted afterwards.
     */
    fun selectCard(card: CardModel) {
        setUpPinQueryUseCase.prepare(card)
            .onStart { loadingViewModelManager.showMessage() }
            .onEach { result ->
                if (result is Result.Success) {
                    val data = result.data
                    // The stored wrapper is mutated in place with no put back into the store; if
                    // none is stored the assignment is skipped, yet SuccessSetUp is still emitted.
                    if (data is ScaScenarioModel.SignatureSca) {
                        wrapperInfo?.apply { signatureSca = data }
                    }
                    mutableEvents.emit(UiState.SuccessSetUp(data))
                }
                if (result is Result.Failure) {
                    // A SetUpError carries its message to the UI, and a CountryError passes its
                    // country error through even when that is null.
                    when (val error = result.error) {
                        is CardError.SetUpError -> mutableEvents.emit(UiState.FailureSetUp(error.message))
                        is CardError.CountryError -> mutableEvents.emit(
                            UiState.OperativeCountryError(
                                error.cardCountryError
                            )
                        )

                        else -> mutableEvents.emit(UiState.GlobalError())
                    }
                }
            }
            .onCompletion { loadingViewModelManager.showDelay() }
            .catch { throwable ->
                mutableEvents.emit(UiState.GlobalError(errorMapper.map(throwable)))
            }
            .launchIn(viewModelScope)
    }

    // Reads and writes the wrapper in the shared store, keyed by the wrapper's class name
    class WrapperInfoDelegate : ReadWriteProperty<StoreHolder, CardPinInfoWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): CardPinInfoWrapper? {
            // canonicalName is null for local or anonymous classes, so the binary name serves as
            // fallback; setValue builds the key the same way, so both always address one entry.
            return thisRef.store.get(CardPinInfoWrapper::class.java.canonicalName ?: CardPinInfoWrapper::class.java.name)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: CardPinInfoWrapper?
        ) {
            thisRef.store.put(CardPinInfoWrapper::class.java.canonicalName ?: CardPinInfoWrapper::class.java.name, value)
        }
    }

}
