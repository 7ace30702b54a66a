/*
 * Loads the cards eligible for the CVV/PAN query as soon as the view model is created, exposes
 * them as a state flow, and turns the outcome of each card operation into one-off UI events. Each
 * use-case call is a flow from the delegated safePrepare that is launched in viewModelScope and
 * wrapped with showCustom on start and showDelay on completion of the shared loader. Selecting a
 * card runs the setup use case and branches on the returned SCA scenario. The wrapper holder is
 * not kept in this object but read from and written to the injected Store through a property
 * delegate.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.cards.model.CardModel
import cards.operativeerror2.CardsOperativeError
import cards.operativeerror2.CardsOperativeErrorModel
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.SetUpCardCvvPanUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvquery.GetValidCardsForCvvQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
import card.transaction.state.NorviVanCountryError
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2
import pridetra.PrideTraHolder
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
internal class CardCvvPanSelectionViewModel(
    private val setUpCardCvvPanUseCase: SetUpCardCvvPanUseCase,
    private val getCardCvvPanUseCase: GetCardCvvPanUseCase,
    private val getValidCardsForCvvQueryUseCase: GetValidCardsForCvvQueryUseCase,
    private val getCardCvvPanOperativeUseCase: GetCardCvvPanOperativeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val sharedDataInterface: Store,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Has no backing field: each read and write goes through the Store, so the value can be seen
     * by other holders of the same Store and outlives this view model.
     */
    internal var wrapperInfo by WrapperInfoDelegate()

    /**
     * Stays Idle until the first card list arrives; after that each emission replaces the whole
     * state.
     */
    private val mutableProducts = MutableStateFlow<ProductsState>(ProductsState.Idle)

    val products: StateFlow<ProductsState> = mutableProducts.asStateFlow()

    /**
     * No replay and no buffer: an event emitted while nothing collects events is dropped, not
     * queued for a later collector.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>()

    val events: SharedFlow<UiEvent> = mutableEvents.asSharedFlow()

    /**
     * Implements StoreHolder so that WrapperInfoDelegate can reach the Store through thisRef.
     */
    override val store: Store
        get() = sharedDataInterface

    init {
        // Loading starts at construction, so the screen does not have to request the card list.
        checkValidProducts()
    }

    private fun checkValidProducts() {
        getValidCardsForCvvQueryUseCase.safePrepare()
            .onStart {
                loadingViewModelManager.showCustom()
            }
            .onEach {
                mutableProducts.emit(ProductsState.Loaded(it))
            }
            .onCompletion {
                // onCompletion also runs when the flow fails or is cancelled, so the loader shown
                // in onStart is always handed back to showDelay.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Emits Success only when the operative read afterwards holds a selected card; if the
     * operative or its card is null, no event is sent.
     */
    fun getCardCvvPan() {
        getCardCvvPanUseCase.safePrepare(GetCardCvvPanUseCase.Input())
            .onEach {
                if (it is Result2.Success) {
                    val scaScenario = it.data
                    // Launched as a separate job in viewModelScope, so the outer onCompletion and
                    // its showDelay can run before this inner read emits.
                    getCardCvvPanOperativeUseCase.safePrepare()
                        .onEach {
                            it?.selectedCard?.let {
                                mutableEvents.emit(UiEvent.Success(it, scaScenario))
                            }
                        }
                        .launchIn(viewModelScope)
                }
                if (it is Result2.Failure) {
                    // A country error keeps its card country detail, an SCA error shows its own
                    // message, and any other error becomes the generic error type.
                    val event = when (val error = it.error) {
                        is CardsOperativeErrorModel.CountryError -> UiEvent.CountryError(
                            operativeCountryError = error.cardCountryError
                        )

                        is CardsOperativeErrorModel.ScaError -> UiEvent.ErrorMessage(
                            error.errorMessage
                        )

                        else -> UiEvent.GenericError(GlobalErrorType.GENERIC_ERROR)
                    }
                    mutableEvents.emit(event)
                }
            }
            .onStart {
                loadingViewModelManager.showCustom()
            }
            .onCompletion {
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    /**
     * A success with NoScaValidation goes straight to CardSelected, while any other scenario asks
     * the screen for SCA through ScaRequired.
     */
    fun onProductSelected(card: CardModel) {
        setUpCardCvvPanUseCase.safePrepare(card)
            .onStart {
                loadingViewModelManager.showCustom()
            }
            .onEach {
                if (it is Result2.Success) {
                    val scaScenario = it.data
                    when (scaScenario) {
                        is ScaScenarioModel.NoScaValidation -> {
                            getCardCvvPanOperativeUseCase.safePrepare()
                                .onEach {
                                    it?.selectedCard?.let {
                                        mutableEvents.emit(UiEvent.CardSelected(it))
                                    }
                                }
                                .launchIn(viewModelScope)
                        }

                        else -> {
                            if (scaScenario is ScaScenarioModel.SignatureSca) {
                                // The safe call means that with no holder in the Store the
                                // signature scenario is not saved, yet ScaRequired is still
                                // emitted.
                                wrapperInfo?.signatureSca = scaScenario
                            }
                            mutableEvents.emit(UiEvent.ScaRequired(scaScenario))
                        }
                    }
                }
                if (it is Result2.Failure) {
                    val event = when (val error = it.error) {
                        // An Empty setup error closes the flow silently with Dismissed and shows
                        // no message.
                        CardsOperativeError.Empty -> UiEvent.Dismissed
                        is CardsOperativeError.SetUp -> UiEvent.ErrorMessage(
                            error = error.message
                        )

                        is CardsOperativeErrorModel.CountryError -> UiEvent.CountryError(
                            operativeCountryError = error.cardCountryError
                        )

                        else -> UiEvent.GenericError(GlobalErrorType.GENERIC_ERROR)
                    }
                    mutableEvents.emit(event)
                }
            }
            .onCompletion {
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Not sealed, so any when over these events needs an else branch.
     */
    interface UiEvent {
        object Dismissed : UiEvent
        class ErrorMessage(val error: String) : UiEvent
        class GenericError(val errorType: GlobalErrorType) : UiEvent
        /**
         * isGeneric keeps its default of false for each CountryError built in this class.
         */
        data class CountryError(
            val operativeCountryError: NorviVanCountryError?,
            val isGeneric: Boolean = false,
        ) : UiEvent
        class CardSelected(val cardModel: CardModel) : UiEvent
        class ScaRequired(val scaScenarioModel: ScaScenarioModel) : UiEvent
        data class Success(
            val cardModel: CardModel,
            val scaScenarioModel: ScaScenarioModel,
        ) : UiEvent
    }

    /**
     * Sealed, so a when over the two states can be exhaustive without an else branch.
     */
    internal sealed interface ProductsState {
        object Idle : ProductsState
        class Loaded(val cardList: List<CardModel>) : ProductsState
    }

    // Keeps the wrapper in the shared store, keyed by its class name.
    class WrapperInfoDelegate : ReadWriteProperty<StoreHolder, PrideTraHolder?> {
        /**
         * The key falls back to name because canonicalName is null for local and anonymous
         * classes; getValue and setValue use the same expression, so they always address the same
         * entry.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PrideTraHolder? {
            return thisRef.store.get(
                PrideTraHolder::class.java.canonicalName ?: PrideTraHolder::class.java.name
            )
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: PrideTraHolder?) {
            thisRef.store.put(
                PrideTraHolder::class.java.canonicalName ?: PrideTraHolder::class.java.name,
                value
            )
        }
    }
}
