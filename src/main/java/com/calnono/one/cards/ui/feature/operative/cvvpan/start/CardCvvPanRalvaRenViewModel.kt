/*
 * Drives the start of the card CVV/PAN operative. preSetUpOperative resets a wrapper kept in the
 * Store, runs the pre-setup use case and routes its result. A success goes to handleScaScenario,
 * which either loads the selected card through the operative use case or asks for SCA through the
 * state flow. A failure is mapped to a StartError and sent through a channel. UI code observes
 * state for the latest StartEvent and collects errorFlow for one-shot errors, while the class
 * implements SafeFlowUseCaseDelegate by forwarding to the injected delegate.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import app.core.result.Result2
import app.cards.model.CardModel
import card.transaction.state.NorviVanCountryError
import cards.operativeerror2.CardsOperativeErrorModel
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.PreSetUpCardCvvPanInput
import com.calnono.one.cards.domain.usecase.operative.cvvpan.PreSetUpCardCvvPanUseCase
import pridetra.PrideTraHolder as CardCvvInfoWrapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class CardCvvPanRalvaRenViewModel(
    override val store: Store,
    private val preSetUpUseCase: PreSetUpCardCvvPanUseCase,
    private val operativeUseCase: GetCardCvvPanOperativeUseCase,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowDelegate {

    // Kept in the shared data store, keyed by the wrapper's class name
    internal var wrapperInfo: CardCvvInfoWrapper? by object : ReadWriteProperty<StoreHolder, CardCvvInfoWrapper?> {
        // Reads under the wrapper's canonical name and falls back to the binary name when
        // canonicalName is null. Getter and setter must use the same key, and a value of another
        // type stored under that key would make the cast throw.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): CardCvvInfoWrapper? =
            thisRef.store.get(
                CardCvvInfoWrapper::class.java.canonicalName ?: CardCvvInfoWrapper::class.java.name
            ) as CardCvvInfoWrapper?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: CardCvvInfoWrapper?) {
            thisRef.store.put(
                CardCvvInfoWrapper::class.java.canonicalName ?: CardCvvInfoWrapper::class.java.name,
                value
            )
        }
    }

    /**
     * Starts at Idle. ScaRequired and CardLoaded are plain classes with identity equality, so
     * every new instance counts as a change that collectors see, while a repeated Idle would be
     * merged.
     */
    private val stateFlow: MutableStateFlow<StartEvent> = MutableStateFlow(StartEvent.Idle)

    val state: StateFlow<StartEvent>
        get() = stateFlow.asStateFlow()

    /**
     * A Channel created without a capacity is a rendezvous channel, so send suspends until
     * errorFlow is being collected, and receiveAsFlow hands each error to only one collector.
     */
    private val errorChannel = Channel<StartError>()
    val errorFlow = this.errorChannel.receiveAsFlow()

    fun preSetUpOperative(selectionConditionStep: Boolean) {
            // Replaces any previous wrapper before the use case runs, so a signatureSca set by an
            // earlier call does not survive. Every call also launches a new collection in
            // viewModelScope, which is cancelled when the view model is cleared.
            wrapperInfo = CardCvvInfoWrapper()
            safePrepare(preSetUpUseCase, PreSetUpCardCvvPanInput(selectionConditionStep))
            .onEach {
                when (it) {
                    is Result2.Success -> handleScaScenario(it.data)
                    is Result2.Failure -> errorChannel.send(mapOperativeError(it.error))
                }
            }
            .launchIn(viewModelScope)
    }

    private fun mapOperativeError(error: CardsOperativeErrorType): StartError =
        when (error) {
            // Object cases match by equality and subclasses by type. For example, Unavailable
            // yields NetworkError, and any error type not listed falls through to OperativeError
            // carrying the original error.
            CardsOperativeErrorModel.Unspecified -> StartError.UnauthorizedError
            CardsOperativeErrorModel.Unavailable -> StartError.NetworkError
            is CardsOperativeErrorModel.SetUp -> StartError.MessageError(error.message)
            is CardsOperativeErrorModel.CountryError -> StartError.CountryError(error.cardCountryError)
        else -> StartError.OperativeError(error)
    }

    private suspend fun handleScaScenario(scaScenarioModel: ScaScenarioModel) {
        // NoScaValidation and SignatureSca are handled here. PelmeVo and OtpSca are handled in the
        // second when. Any other scenario emits nothing.
        when (scaScenarioModel) {
            is ScaScenarioModel.NoScaValidation ->
                safePrepare(operativeUseCase)
                    .onEach { norviVan ->
                        norviVan?.selectedCard?.let { card ->
                            stateFlow.emit(StartEvent.CardLoaded(card))
                        }
                    }
                    .launchIn(viewModelScope)

            is ScaScenarioModel.SignatureSca -> {
                // The safe call leaves the Store untouched when wrapperInfo is null, yet
                // ScaRequired is emitted either way.
                wrapperInfo?.signatureSca = scaScenarioModel
                stateFlow.emit(StartEvent.ScaRequired(scaScenarioModel))
            }

            else -> Unit
        }

        // SignatureSca and NoScaValidation fall to else here, so no scenario is emitted by both
        // when blocks.
        when (scaScenarioModel) {
            is ScaScenarioModel.PelmeVo,
            is ScaScenarioModel.OtpSca ->
                stateFlow.emit(StartEvent.ScaRequired(scaScenarioModel))
            else -> Unit
        }
    }

    sealed interface StartEvent {
        object Idle : StartEvent
        class ScaRequired(val scenario: ScaScenarioModel) : StartEvent
        class CardLoaded(val cardModel: CardModel) : StartEvent
    }

    sealed interface StartError {
        object NetworkError : StartError
        object UnauthorizedError : StartError
        class MessageError(val message: String?) : StartError
        data class CountryError(
            val operativeCountryError: NorviVanCountryError?
        ) : StartError
        class OperativeError(val error: CardsOperativeErrorType) : StartError
        /**
         * globalErrorType is fixed at null, and mapOperativeError never produces a GlobalError.
         */
        class GlobalError : StartError {
            val globalErrorType: GlobalErrorType? = null
        }
    }
}
