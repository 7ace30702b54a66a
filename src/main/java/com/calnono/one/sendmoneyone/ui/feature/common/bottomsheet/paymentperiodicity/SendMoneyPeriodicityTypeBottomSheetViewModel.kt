/*
 * Holds the periodicity options and the current choice for a transfer, and reports changes to
 * listeners. At construction it reads a TransferOperativeModel from the shared Store through
 * SharedDataDelegate and seeds State with it. updateSelectedOption both updates state and emits a
 * PeriodicityTypeUpdate on events. Without stored data, state stays Idle with an empty list.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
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
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(AppScope::class, ViewModel::class)
class SendMoneyPeriodicityTypeBottomSheetViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: Store,
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * This must be declared before infoWrapper, because the delegate is taken when infoWrapper is
     * initialised.
     */
    private val infoWrapperDelegate = SharedDataDelegate()
    private val infoWrapper: TransferOneInfoWrapper? by infoWrapperDelegate

    /**
     * With default settings this flow has no replay or buffer, so an update emitted while nobody
     * collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<PeriodicityTypeUpdate>()
    val events = mutableEvents.asSharedFlow()

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * emit suspends, so it runs in viewModelScope, while the state update happens at once on the
     * calling thread.
     */
    fun updateSelectedOption(periodicityType: PeriodicityType) {
        viewModelScope.launch {
            mutableEvents.emit(PeriodicityTypeUpdate(periodicityType))
        }
        mutableState.update {
            it.copy(selectedOption = SelectionState.Selected(periodicityType))
        }
    }

    /**
     * Initialisers run in order, so this block must stay below mutableState. The store is read
     * once, so later store changes do not reach state.
     */
    init {
        infoWrapper?.let { wrapper ->
            mutableState.update {
                it.copy(
                    selectedOption = SelectionState.Selected(wrapper.periodicity),
                    periodicityTypeList = wrapper.periodicities
                )
            }
        }
    }

    /**
     * Two updates are equal when their periodicity types are equal.
     */
    class PeriodicityTypeUpdate(val periodicityType: PeriodicityType) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PeriodicityTypeUpdate) return false

            return periodicityType == other.periodicityType
        }

        override fun hashCode(): Int {
            return periodicityType.hashCode()
        }

        override fun toString(): String {
            return "UpdatePeriodicityType(periodicityType=$periodicityType)"
        }
    }

    data class State(
        val selectedOption: SelectionState = SelectionState.Idle,
        val periodicityTypeList: List<PeriodicityType> = emptyList(),
    )

    sealed class SelectionState {
        data object Idle : SelectionState()
        data class Selected(val periodicityType: PeriodicityType) : SelectionState()
    }

    // Reads and writes the transfer info in the shared store, keyed by its class name
    class SharedDataDelegate : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? {
            // The key is the canonical class name, falling back to the binary name when there is
            // none. A missing entry yields null, while a stored value of another type throws
            // ClassCastException.
            return thisRef.store[TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name] as TransferOneInfoWrapper?
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TransferOneInfoWrapper?
        ) {
            // This uses the same key as getValue, so a write is seen by any later read through
            // this delegate.
            thisRef.store[TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name] = value
        }
    }
}
