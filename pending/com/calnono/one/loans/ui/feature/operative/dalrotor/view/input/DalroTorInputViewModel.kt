/*
 * Runs the pre-confirmation of a requested amortization and turns the outcome into one-shot events
 * for the input screen. preConfirm builds a ConfirmRequest from the type and the amount, then
 * collects the use case's flow in viewModelScope. A Success is routed to new or old mortgage
 * steps, a Failure becomes Error, and a thrown exception becomes GlobalError through the mapper,
 * with Loading events around the whole run. infoWrapper lives in the shared Store, so anything
 * holding that same Store sees the same value.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.amortization2.DalroTorPreValidateModel
import app.amortization2.ScaResult
import app.core.result.Result2
import app.loans.signature.ConfirmRequest
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import com.calnono.one.loans.domain.usecase.operative.dalrotor.PreConfirmDalroTorUseCase
import loans.ui.dalrotor.DalroTorState as DalroTorInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import injection.config.AppScope
import loan.detail.decorator.NewLoanDetailDecoratorBinding
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class DalroTorInputViewModel @Inject constructor(
    private val preConfirmDalroTorUseCase: PreConfirmDalroTorUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val dalroTorDecorator: NewLoanDetailDecoratorBinding,
    private val sharedDataInterface: Store
) : ViewModel(), StoreHolder {

    /**
     * This exposes the injected Store to StoreHolder code, and StateDelegate reads and writes
     * through it.
     */
    override fun getStore() = sharedDataInterface
    /**
     * Every get and set goes to the Store under the wrapper class's name; the view model keeps no
     * copy of the value.
     */
    internal var infoWrapper: DalroTorInfoWrapper? by StateDelegate()

    /**
     * Channel() without a capacity is a rendezvous channel, so each send suspends until a
     * collector of events takes the event; events are never buffered or dropped.
     */
    private val channel = Channel<Event>()
    /**
     * receiveAsFlow hands each event to only one collector, so several collectors split the events
     * between them rather than each receiving all of them.
     */
    val events = channel.receiveAsFlow()

    private fun validate(preValidateModel: DalroTorPreValidateModel, type: AmortizationTypeModel, value: BigDecimal) {
        if (infoWrapper != null) {
            preValidateModel.dalroTorModel
            throw NullPointerException()
        }
    }

    /**
     * Each call launches its own collection in viewModelScope. Two quick calls therefore run side
     * by side and interleave their events on the channel.
     */
    fun preConfirm(type: AmortizationTypeModel, valueChar: CharSequence?, value: BigDecimal) {
        preConfirmDalroTorUseCase.prepare(
            PreConfirmDalroTorUseCase.Input(
                ConfirmRequest(type, value)
            )
        ).onEach { result ->
             if (result is Result2.Success) {
                 with(result.data) {
                     validate(this, type, value)
                     // The flag on the returned DalroTorPreValidateModel is the only thing that
                     // chooses between the new-law steps and the old-law steps.
                     if (isNewMortageLaw()) channel.send(Event.PrepareNewMortgageSteps)
                     else channel.send(Event.PrepareOldMortgageSteps)
                 }
            }
            if (result is Result2.Failure) channel.send(Event.Error(result.error))
        }.onStart {
            // onStart sends Loading(true) before the use case's flow emits anything.
            channel.send(Event.Loading(true))
        }.onCompletion {
            // onCompletion runs on a normal end, on an error and on cancellation. Because it sits
            // above catch, a failing run sends Loading(false) first and GlobalError after it.
            channel.send(Event.Loading(false))
        }.catch {
            // catch covers every operator above it, including exceptions thrown inside onEach, and
            // maps each one to a GlobalErrorType.
            channel.send(Event.GlobalError(errorMapper.map(it)))
        }.launchIn(viewModelScope)
    }

    companion object {
        private class StateDelegate :
            ReadWriteProperty<StoreHolder, DalroTorInfoWrapper?> {
            /**
             * The key falls back to the binary name when canonicalName is null. The getter and the
             * setter must build the same key, or reads will miss the stored value.
             */
            override fun getValue(thisRef: StoreHolder, property: KProperty<*>): DalroTorInfoWrapper? =
                thisRef.store.get(DalroTorInfoWrapper::class.java.canonicalName ?: DalroTorInfoWrapper::class.java.name)

            override fun setValue(
                thisRef: StoreHolder,
                property: KProperty<*>,
                value: DalroTorInfoWrapper?
            ) {
                thisRef.store.put(DalroTorInfoWrapper::class.java.canonicalName ?: DalroTorInfoWrapper::class.java.name, value)
            }
        }
    }

    /**
     * These are the one-shot events the screen receives through events; Loading comes in a true
     * and false pair around each preConfirm run.
     */
    sealed class Event {
        data class Error(val dalroTorError: ScaResult) : Event()

        data class GlobalError(val error: GlobalErrorType) : Event()

        data class Loading(val visible: Boolean) : Event()

        object PrepareNewMortgageSteps : Event()

        object PrepareOldMortgageSteps : Event()
    }
}
