/*
 * Builds a signature validation request from typed values, positions and a DalroTor state read
 * from the shared Store, then reports the outcome as one-shot events. The state must be stored
 * before validateSignature runs. Results flow through viewModelScope into a rendezvous channel
 * that the screen reads via eventFlow.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.signature

import app.amortization2.ScaResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.loans.domain.usecase.operative.dalrotor.ValidateSignatureDalroTorUseCase
import loans.ui.dalrotor.DalroTorState as DalroTorInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import app.loans.signature.DalroTorSignatureRequest
import app.core.result.Result2
import app.store.Store
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Bound into AppScope as a ViewModel multibinding rather than under its own type.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class DalroTorSignatureViewModel(
    private val validateSignatureDalroTorUseCase: ValidateSignatureDalroTorUseCase,
    private val errorMapper: GlobalErrorMapper,
    override val store: Store
) : ViewModel(), StoreHolder {

    // Kept in the shared data, keyed by the wrapper's class name
    internal var infoWrapper: DalroTorInfoWrapper? by object :
        ReadWriteProperty<StoreHolder, DalroTorInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): DalroTorInfoWrapper? {
            // Getter and setter share this key, canonical name or else binary name, so a stored
            // value is the one read back.
            val key = DalroTorInfoWrapper::class.java.canonicalName
                ?: DalroTorInfoWrapper::class.java.name
            // An entry of another type under this key would fail the cast.
            return thisRef.store.get(key) as DalroTorInfoWrapper?
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: DalroTorInfoWrapper?
        ) {
            val key = DalroTorInfoWrapper::class.java.canonicalName
                ?: DalroTorInfoWrapper::class.java.name
            thisRef.store.put(key, value)
        }
    }

    sealed class ViewEvent {
        data class Loading(val visible: Boolean) : ViewEvent()
        data class OnSignatureValidated(val scaScenarioModel: ScaScenarioModel) : ViewEvent()
        data class OnSignatureError(val error: ScaResult) : ViewEvent()
        data class OnSignatureValidatedNewMortageLaw(val scaScenarioModel: ScaScenarioModel) :
            ViewEvent()

        data class GlobalError(val error: GlobalErrorType) : ViewEvent()
    }

    /**
     * Each send suspends until a collector takes the event, so without a collector validation
     * stalls at Loading(true).
     */
    private val events = Channel<ViewEvent>(Channel.RENDEZVOUS)
    /**
     * Each event reaches only one collector.
     */
    val eventFlow: Flow<ViewEvent> = events.receiveAsFlow()

    fun validateSignature(
        typedValues: List<String>,
        positions: List<Int>
    ) {
        // With no stored state the call does nothing, not even a loading event.
        infoWrapper?.let { wrapper ->
            val request = DalroTorSignatureRequest(
                templateId = typedValues,
                positions = positions,
                amortizeVariationPercentage = wrapper.amortizationType,
                amount = wrapper.amount.value
            )
            // Each call launches a separate collection, cancelled when the view model is cleared.
            validateSignatureDalroTorUseCase.prepare(ValidateSignatureDalroTorUseCase.Input(request))
                .onEach { result ->
                    if (result is Result2.Success) {
                        // isValid() false yields OnSignatureValidated, true yields the
                        // NewMortageLaw event; both carry the returned scenario.
                        if (wrapper.isValid().not()) {
                            events.send(ViewEvent.OnSignatureValidated(scaScenarioModel = result.data))
                        } else {
                            events.send(
                                ViewEvent.OnSignatureValidatedNewMortageLaw(
                                    scaScenarioModel = result.data
                                )
                            )
                        }
                    }
                    // Failure carries its ScaResult straight to the screen.
                    if (result is Result2.Failure) {
                        events.send(ViewEvent.OnSignatureError(result.error))
                    }
                }.onStart {
                    events.send(ViewEvent.Loading(true))
                }.onCompletion {
                    // Runs on success and failure and sits upstream of catch, so an exception
                    // gives Loading(true), Loading(false), then GlobalError.
                    events.send(ViewEvent.Loading(false))
                }.catch {
                    // Exceptions from the use case flow or onEach are mapped to a GlobalErrorType
                    // event instead of reaching viewModelScope.
                    events.send(ViewEvent.GlobalError(errorMapper.map(it)))
                }.launchIn(viewModelScope)
        }
    }
}
