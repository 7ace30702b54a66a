/*
 * Starts the card pin operation and reports its outcome as UI events. When the ViewModel is
 * created it starts the selected-card use case. setUpOperative then stores a fresh
 * CardPinInfoWrapper, runs the pin pre-setup use case and turns each result into a CardPinUiState
 * on the events flow. The wrapper lives in the shared Store rather than in the ViewModel, reached
 * through the delegated wrapperInfo property and the store that StoreHolder exposes.
 */
package com.calnono.one.cards.ui.feature.operative.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.pin.CardError
import com.calnono.one.cards.domain.usecase.detail.GetSelectedCardUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.PreSetUpPinQueryCardInput
import com.calnono.one.cards.domain.usecase.operative.pinquery.PreSetUpPinQueryCardUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.core.result.Result2
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(
    AppScope::class,
    ViewModel::class
)
class CardPinStartViewModel(
    private val preSetUpPinQueryCardUseCase: PreSetUpPinQueryCardUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val selectedCardUseCase: GetSelectedCardUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store
) : ViewModel(), StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store get() = sharedDataInterface

    internal var wrapperInfo: CardPinInfoWrapper? by CardPinWrapperInfoDelegate()

    /**
     * A MutableSharedFlow built with defaults keeps no replay or buffer. Events emitted while
     * nothing collects them are lost, and each emit suspends the use-case collection until every
     * current collector has taken the event.
     */
    private val mutableEvents = MutableSharedFlow<CardPinUiState>()
    val events: SharedFlow<CardPinUiState> = mutableEvents.asSharedFlow()

    init {
        getSelectedCard()
    }

    private fun getSelectedCard() = selectedCardUseCase
        .safePrepare()
        .onEach { }
        .launchIn(viewModelScope)

    fun setUpOperative(selectionConditionStep: Boolean) {
        // Each call replaces whatever wrapper the store held with an empty one and starts its own
        // collection in viewModelScope, which is cancelled when the ViewModel is cleared.
        wrapperInfo = CardPinInfoWrapper()
        preSetUpPinQueryCardUseCase.prepare(
            PreSetUpPinQueryCardInput(selectionConditionStep)
        )
            .onEach { result ->
                if (result is Result2.Success) {
                    val scaModel = result.data
                    // Only a SignatureSca result is saved in the wrapper, and the safe call saves
                    // nothing if the store returns no wrapper. Every success is still emitted as
                    // ScaSuccess.
                    if (scaModel is ScaScenarioModel.SignatureSca) {
                        wrapperInfo?.signatureSca = scaModel
                    }
                    mutableEvents.emit(CardPinUiState.ScaSuccess(scaModel))
                }
                // A Failure result is emitted as a card error. Exceptions thrown by the use-case
                // flow or by this onEach block go to catch below instead, and errorMapper turns
                // them into a GlobalError.
                if (result is Result2.Failure) {
                    mutableEvents.emit(CardPinUiState.Failure(result.error))
                }
            }
            .catch { error ->
                mutableEvents.emit(CardPinUiState.GlobalError(errorMapper.map(error)))
            }
            .launchIn(viewModelScope)
    }

    sealed class CardPinUiState {
        data class GlobalError(val errorType: GlobalErrorType) : CardPinUiState()
        data class ScaSuccess(val scaScenarioModel: ScaScenarioModel) : CardPinUiState()
        data class Failure(val cardPinError: CardError) : CardPinUiState()
    }

    companion object {
        // Reads and writes the wrapper in the shared store, keyed by its class name.
        private class CardPinWrapperInfoDelegate : ReadWriteProperty<StoreHolder, CardPinInfoWrapper?> {
            override fun getValue(thisRef: StoreHolder, property: KProperty<*>): CardPinInfoWrapper? {
                val classKey = CardPinInfoWrapper::class.java.canonicalName ?: CardPinInfoWrapper::class.java.name
                return thisRef.store.get<CardPinInfoWrapper>(classKey)
            }

            override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: CardPinInfoWrapper?) {
                val classKey = CardPinInfoWrapper::class.java.canonicalName ?: CardPinInfoWrapper::class.java.name
                thisRef.store.put(classKey, value)
            }
        }
    }
}
