/*
 * Keeps the state of the date-range filter screen as a StateFlow of NordaRelState, rebuilt from a
 * TorlaDexFilterState held in the shared Store. The infoWrapper property reads and writes that
 * filter through TemporalStateDelegate, so each access goes to the Store instead of a field.
 * createInitialState derives the type, start date and capped end date. updateState and
 * updateCustom publish a rebuilt state, and updateCustom forces CUSTOM. updateErrorState changes
 * only the two error flags on the current state, and every rebuild resets them to false.
 */
package com.calnono.one.torladex.ui.feature.nordarel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import torladex.state.TorlaDexFilterState
import java.util.Calendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Adds this class to the multibound set of ViewModel bindings in AppScope.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TorlaDexNordaRelViewModel(
    private val sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val timeManager: TimeManager,
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * customDateFrom is null when the filter has no start date. createInitialState always fills
     * dateTo.
     */
    data class NordaRelState(
        val type: TorlaDexViewTempTypeModel,
        val customDateFrom: Calendar? = null,
        val dateTo: Calendar? = null,
        val errorDateFrom: Boolean = false,
        val errorDateTo: Boolean = false,
    )

    /**
     * This must stay declared above mutableState. Building the initial state reads this property,
     * so the delegate has to exist before that happens.
     */
    var infoWrapper: TorlaDexFilterState? by TemporalStateDelegate()

    private val mutableState = MutableStateFlow(createInitialState())
    val state: StateFlow<NordaRelState> = mutableState.asStateFlow()

    /**
     * TemporalStateDelegate reaches the Store through this getter as thisRef.store.
     */
    override fun getStore(): Store = sharedDataInterface

    private fun createInitialState(): NordaRelState {
        // Falls back to MONTHLY when there is no filter or it has no stored type.
        val storedType: TorlaDexViewTempTypeModel =
            infoWrapper?.getViewTempType() ?: TorlaDexViewTempTypeModel.MONTHLY
        // When the filter has no start date, it returns early with customDateFrom set to null.
        // Both branches compute dateTo the same way.
        val startDate: Calendar = infoWrapper?.getToCalendar() ?: return NordaRelState(
            type = storedType,
            customDateFrom = null,
            dateTo = run {
                val monthEnd: Calendar? = infoWrapper?.getEndOfMonth()
                // Caps the month end at today: an end on the 31st with today the 15th gives the
                // 15th, and a missing end gives today.
                if (monthEnd != null && monthEnd.after(timeManager.getToday())) {
                    timeManager.getToday()
                } else {
                    monthEnd ?: timeManager.getToday()
                }
            },
            errorDateFrom = false,
            errorDateTo = false
        )
        return NordaRelState(
            type = storedType,
            customDateFrom = startDate,
            dateTo = run {
                val monthEnd: Calendar? = infoWrapper?.getEndOfMonth()
                if (monthEnd != null && monthEnd.after(timeManager.getToday())) {
                    timeManager.getToday()
                } else {
                    monthEnd ?: timeManager.getToday()
                }
            },
            errorDateFrom = false,
            errorDateTo = false
        )
    }

    /**
     * Rebuilds the state from the Store inside viewModelScope and overrides the type with CUSTOM.
     * The rebuild also clears both error flags.
     */
    fun updateCustom() {
        viewModelScope.launch {
            mutableState.value = createInitialState().copy(
                type = TorlaDexViewTempTypeModel.CUSTOM
            )
        }
    }

    fun updateState() {
        viewModelScope.launch {
            mutableState.value = createInitialState()
        }
    }

    /**
     * update applies the copy atomically and keeps the type and dates as they are.
     */
    fun updateErrorState(errorDateFrom: Boolean, errorDateTo: Boolean) {
        mutableState.update { currentState ->
            currentState.copy(
                errorDateFrom = errorDateFrom,
                errorDateTo = errorDateTo
            )
        }
    }

    // Reads and writes the filter state in the shared data, keyed by its class name.
    class TemporalStateDelegate : ReadWriteProperty<StoreHolder, TorlaDexFilterState?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TorlaDexFilterState? {
            val store = thisRef.store
            // The key is the class's canonical name, or its binary name when the JVM gives no
            // canonical name.
            val canonicalName = TorlaDexFilterState::class.java.canonicalName
            // The cast throws if the Store holds another type under this key, and a missing entry
            // gives null.
            return store.get(canonicalName ?: TorlaDexFilterState::class.java.name) as TorlaDexFilterState?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TorlaDexFilterState?) {
            val store = thisRef.store
            val canonicalName = TorlaDexFilterState::class.java.canonicalName
            // Writing here stores the value under the same key the getter reads, so later reads of
            // infoWrapper see it.
            store.put(canonicalName ?: TorlaDexFilterState::class.java.name, value)
        }
    }
}
