/*
 * Keeps the chosen periodic day type and the list of options for the day-type bottom sheet. On
 * creation it reads the transfer model from the shared Store and seeds the state from it. A later
 * choice goes through updateSelectedOption, which emits an UpdatePeriodicityDay event on
 * updateEventsFlow and marks that choice Selected in state. The class is contributed to the
 * app-scoped ViewModel multibinding, so a ViewModelFactory can build it.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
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

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SendMoneyPeriodicityDayTypeBottomSheetViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Lets the infoWrapper delegate reach the store through the StoreHolder interface.
     */
    override val store: Store get() = this.sharedDataInterface

    // Reads the transfer info stored in the shared data under its class name
    private val infoWrapper: TransferOneInfoWrapper? by object : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? {
            val store = thisRef.store
            val canonicalName = TransferOneInfoWrapper::class.java.canonicalName
            // The key is the canonical class name, or the binary name when canonicalName is null.
            // If nothing is stored under the key the result is null. A value of another type under
            // that key fails the cast.
            return store.get(canonicalName ?: TransferOneInfoWrapper::class.java.name) as TransferOneInfoWrapper?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?) {
            val store = thisRef.store
            val canonicalName = TransferOneInfoWrapper::class.java.canonicalName
            store.put(canonicalName ?: TransferOneInfoWrapper::class.java.name, value)
        }
    }

    /**
     * This flow has no replay or buffer. If nothing is collecting when emit runs, the event is
     * lost.
     */
    private val updateEvents = MutableSharedFlow<UpdatePeriodicityDay>()
    val updateEventsFlow = updateEvents.asSharedFlow()

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    init {
        // The state leaves Idle only when both the stored model and its periodicDays are non-null.
        // Otherwise it stays Idle with an empty list.
        infoWrapper?.let { operativeModel ->
            operativeModel.periodicDays?.let { periodicityDayTypes ->
                mutableState.update {
                    it.copy(
                        selectedOption = SelectedOptionState.Selected(operativeModel.periodicDay),
                        periodicityDayTypeList = periodicityDayTypes
                    )
                }
            }
        }
    }

    fun updateSelectedOption(periodicDayType: PeriodicDayType) {
        // The emit runs in a coroutine, while the state update below runs immediately. Collectors
        // of the event may therefore see it after the state has changed.
        viewModelScope.launch {
            updateEvents.emit(UpdatePeriodicityDay(periodicDayType))
        }
        mutableState.update {
            it.copy(
                selectedOption = SelectedOptionState.Selected(periodicDayType)
            )
        }
    }

    /**
     * The defaults, Idle with an empty list, are what the fragment observes before any data is
     * found.
     */
    data class State(
        val selectedOption: SelectedOptionState = SelectedOptionState.Idle,
        val periodicityDayTypeList: List<PeriodicDayType> = emptyList<PeriodicDayType>()
    )

    /**
     * Idle means no selection is known, and the fragment renders nothing for it.
     */
    sealed class SelectedOptionState {
        data object Idle : SelectedOptionState()
        data class Selected(val periodicDayType: PeriodicDayType) : SelectedOptionState()
    }

    /**
     * The event carries the picked day type to collectors of updateEventsFlow.
     */
    data class UpdatePeriodicityDay(val periodicDayType: PeriodicDayType)
}
