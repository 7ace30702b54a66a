/*
 * Holds which payment cost option is selected in the sheet and reports changes to listeners. On
 * creation it reads the transfer model from the shared store and, if one is there, starts in
 * Selected with that model's payment type; otherwise it stays Idle. updateSelectedOption both
 * emits an UpdatePaymentCost event on events and moves state to Selected with the new value. The
 * class is contributed to the AppScope ViewModel multibinding.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import injection.config.AppScope
import app.store.Store as SharedDataInterface
import app.store.StoreHolder

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class SendMoneyPaymentCostBottomSheetViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: SharedDataInterface
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Stored in the shared data under the class name of the wrapper.
    private val infoWrapper: TransferOneInfoWrapper? by object : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? {
            val sharedData = thisRef.store
            val canonicalName = TransferOneInfoWrapper::class.java.canonicalName
            // The cast yields null when no entry exists, and throws ClassCastException if the key
            // holds a value of another type.
            return sharedData.get(canonicalName ?: TransferOneInfoWrapper::class.java.name) as TransferOneInfoWrapper?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?) {
            val sharedData = thisRef.store
            val canonicalName = TransferOneInfoWrapper::class.java.canonicalName
            sharedData.put(canonicalName ?: TransferOneInfoWrapper::class.java.name, value)
        }
    }

    /**
     * With no replay or buffer, an event emitted while nobody collects events is lost, and emit
     * suspends until every current collector has taken it.
     */
    private val eventsMutable = MutableSharedFlow<UpdatePaymentCost>()
    val events = eventsMutable.asSharedFlow()

    private val stateMutable = MutableStateFlow(State())
    val state = stateMutable.asStateFlow()


    init {
        // This runs once per view model instance. A store without the model leaves state Idle, so
        // the fragment draws nothing.
        infoWrapper?.let { infoWrapper ->
            stateMutable.update { it.withSelectedOption(SelectionState.Selected(infoWrapper.paymentType)) }
        }
    }

    fun updateSelectedOption(paymentCost: TransferOneNoSepaPaymentType) {
        // The event is emitted in a coroutine so the caller does not suspend, and the state update
        // below does not wait for that emission.
        viewModelScope.launch {
            eventsMutable.emit(
                UpdatePaymentCost(paymentCost)
            )
        }

        stateMutable.update { it.withSelectedOption(SelectionState.Selected(paymentCost)) }
    }

    data class State(
        val selectedOption: SelectionState = SelectionState.Idle
    ) {
        fun withSelectedOption(selectedOption: SelectionState) = copy(selectedOption = selectedOption)
    }

    data class UpdatePaymentCost(val paymentCost: TransferOneNoSepaPaymentType)

    sealed class SelectionState {

        data object Idle : SelectionState()

        data class Selected(
            val paymentCost: TransferOneNoSepaPaymentType
        ) : SelectionState()

    }
}
