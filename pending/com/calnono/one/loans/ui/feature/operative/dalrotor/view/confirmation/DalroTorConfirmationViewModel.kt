/*
 * Confirms a DalroTor operation. confirm() reads the shared wrapper, passes its amortization type
 * and amount to ConfirmDalroTorUseCase, and turns the resulting flow into ConfirmationEvent
 * values. Those events go through a channel that the screen collects via eventsFlow. The wrapper
 * lives in the injected Store and is read through SharedDataDelegate, so whatever was written
 * earlier under the same key decides what gets confirmed.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.confirmation

import app.amortization2.ScaResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.loans.domain.usecase.operative.dalrotor.ConfirmDalroTorUseCase
import loans.ui.dalrotor.DalroTorState as DalroTorInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import app.core.result.Result2 as Result
import app.loans.signature.ConfirmRequest
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class DalroTorConfirmationViewModel(
    private val confirmDalroTorUseCase: ConfirmDalroTorUseCase,
    private val errorMapper: GlobalErrorMapper,
    override val store: Store
) : ViewModel(), StoreHolder {

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until the
     * eventsFlow collector takes the event, and receiveAsFlow delivers each event to only one
     * collector.
     */
    private val eventsChannel = Channel<ConfirmationEvent>()
    val eventsFlow = eventsChannel.receiveAsFlow()

    internal var infoWrapper: DalroTorInfoWrapper? by SharedDataDelegate()

    fun confirm() {
        // When no wrapper is in the store, the call does nothing and sends no event.
        infoWrapper?.run {
            confirmDalroTorUseCase.prepare(
                ConfirmDalroTorUseCase.Input(
                    signatureRequest = ConfirmRequest(
                        amortizationType = amortizationType,
                        amount = amount.value
                    )
                )
            ).onEach {
                when (it) {
                    is Result.Success -> {
                        eventsChannel.send(ConfirmationEvent.Success(it.data))
                    }

                    is Result.Failure -> {
                        eventsChannel.send(ConfirmationEvent.Error(it.error))
                    }
                }
            }.onStart {
                // Loading(true) is sent before the use case flow is collected.
                eventsChannel.send(ConfirmationEvent.Loading(true))
            }.onCompletion {
                // onCompletion runs both on a normal end and on an exception, so a thrown error
                // yields Loading(true), then Loading(false), then GlobalError.
                eventsChannel.send(ConfirmationEvent.Loading(false))
            }.catch {
                // Because catch comes after onCompletion, it also catches exceptions thrown inside
                // onEach, onStart or onCompletion.
                eventsChannel.send(ConfirmationEvent.GlobalError(errorMapper.map(it)))
            }.launchIn(viewModelScope)
        }
    }

    sealed class ConfirmationEvent {
        data class Error(val dalroTorError: ScaResult) : ConfirmationEvent()
        data class GlobalError(val error: GlobalErrorType) : ConfirmationEvent()
        data class Loading(val visible: Boolean) : ConfirmationEvent()
        data class Success(val signatureScaModel: SignatureScaModel) : ConfirmationEvent()
    }

    // Reads and writes the wrapper in the shared data, keyed by the wrapper's class name.
    class SharedDataDelegate : ReadWriteProperty<StoreHolder, DalroTorInfoWrapper?> {
        /**
         * The key is the wrapper's canonical class name, or its binary name when there is no
         * canonical name. The stored value is cast, so any other non-null type under that key
         * throws ClassCastException.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): DalroTorInfoWrapper? {
            val canonicalName = DalroTorInfoWrapper::class.java.canonicalName
            return thisRef.store.get(
                canonicalName ?: DalroTorInfoWrapper::class.java.name
            ) as DalroTorInfoWrapper?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: DalroTorInfoWrapper?) {
            val canonicalName = DalroTorInfoWrapper::class.java.canonicalName
            thisRef.store.put(
                canonicalName ?: DalroTorInfoWrapper::class.java.name,
                value
            )
        }
    }
}
