/*
 * Holds the periodicity choices and the current selection for the edit sheet. On creation it reads
 * the edit wrapper from the shared store through SharedDataDelegate and seeds its state with the
 * wrapper's list and preselected type. Each later selection updates the state and is also emitted
 * on periodicityTypeFlow for any active collector.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import wrapper.EditStandingOrderWrapper

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class EditStandingOrderPeriodicityTypeBottomSheetViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate, StoreHolder {

    /**
     * The getter queries the store on every access, so each read of this property in init is a
     * separate store lookup.
     */
    private var infoWrapper: EditStandingOrderWrapper? by SharedDataDelegate()

    private val _periodicityTypeFlow = MutableSharedFlow<PeriodicityType>()
    val periodicityTypeFlow: SharedFlow<PeriodicityType> = _periodicityTypeFlow.asSharedFlow()

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    init {
        // Both wrapper variants carry a type list and a selected type. Any wrapper that is not the
        // Transfers variant is cast to the Switches variant.
        val (periodicityTypeList, selectedPeriodicityType) =
            if (infoWrapper is EditStandingOrderWrapper.StandingOrderEditEventTransfers) {
                (infoWrapper as EditStandingOrderWrapper.StandingOrderEditEventTransfers).data.run { periodicityTypes to selectedPeriodicityType }
            } else {
                (infoWrapper as EditStandingOrderWrapper.StandingOrderEditEventSwitches).data.run { periodicityTypes to selectedPeriodicityType }
            }
        // When the wrapper has no list, the state keeps its defaults: MONTHLY selected and an
        // empty list.
        periodicityTypeList?.let {
            _state.update { state ->
                state.copy(
                    selectedOption = selectedPeriodicityType,
                    periodicityTypeList = it
                )
            }
        }
    }

    fun updateSelectedOption(periodicityType: PeriodicityType) {
        // The shared flow has no replay or buffer, so the emitted type reaches only collectors
        // active at that moment.
        viewModelScope.launch {
            _periodicityTypeFlow.emit(periodicityType)
        }
        // The state changes immediately, without waiting for the launched emit to finish.
        _state.update { currentState ->
            currentState.copy(
                selectedOption = periodicityType
            )
        }
    }

    /**
     * Supplies the store that SharedDataDelegate reads from and writes to.
     */
    override fun getStore(): Store = sharedDataInterface

    data class State(
        val selectedOption: PeriodicityType = PeriodicityType.MONTHLY,
        val periodicityTypeList: List<PeriodicityType> = listOf()
    )
}
