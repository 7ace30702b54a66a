/*
 * Holds the state of a bottom sheet where the user picks the day-of-emission type for a standing
 * order being edited. On creation it reads the edit event from the shared Store through
 * InfoWrapperDelegate. It takes the available types and the current choice from either the
 * transfers or the switches data and publishes them in the state flow. Each pick made through
 * updateSelectedOption updates that state and also emits the value on selectedOptionFlow. The
 * Store must already hold the event before construction, because init reads it straight away.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.periodicityday

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import standingorder2.StandingOrderEditEvent
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class EditStandingOrderPeriodicityDayTypeBottomSheetViewModel
    @Inject
    constructor(
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        private val sharedDataInterface: Store,
    ) : ViewModel(),
        StoreHolder,
        SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
        // Exposes the injected Store through StoreHolder so that InfoWrapperDelegate can reach it
        // from thisRef.
        override val store: Store
            get() = sharedDataInterface
        // Nothing is cached here: every read fetches the event from the store again, and every
        // write replaces it there.
        private var infoWrapper: StandingOrderEditEvent by InfoWrapperDelegate()

        // Has no replay or buffer, so an emission is lost when nothing is collecting and otherwise
        // suspends until every collector has taken it.
        private val selectedOptionEvents: MutableSharedFlow<PeriodicDayType> = MutableSharedFlow()
        val selectedOptionFlow: SharedFlow<PeriodicDayType> = selectedOptionEvents.asSharedFlow()

        private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
        val state = mutableState.asStateFlow()

        init {
            // Any event that is not a Transfers event is cast to Switches, so the stored event
            // must be one of these two subtypes.
            val (periodicityDayTypeList, periodicDayType) =
                if (infoWrapper is StandingOrderEditEvent.StandingOrderEditEventTransfers) {
                    val data = (infoWrapper as StandingOrderEditEvent.StandingOrderEditEventTransfers).data
                    data.dayOfEmissionTypes to data.selectedDayOfEmission
                } else {
                    val data = (infoWrapper as StandingOrderEditEvent.StandingOrderEditEventSwitches).data
                    data.dayOfEmissionTypes to data.selectedDayOfEmission
                }
            // If the list is null, the state keeps its defaults: an empty list and PREVIOUS_DAY
            // selected.
            periodicityDayTypeList?.let {
                mutableState.update {
                    it.copy(
                        selectedOption = periodicDayType,
                        periodicityDayTypeList = periodicityDayTypeList,
                    )
                }
            }
        }

        fun updateSelectedOption(periodicDayType: PeriodicDayType) {
            // Emitting in a coroutine keeps the caller from suspending while collectors are slow
            // or absent.
            viewModelScope.launch {
                selectedOptionEvents.emit(periodicDayType)
            }
            // The state changes at once, so it can be updated before the emission above reaches
            // collectors.
            mutableState.update {
                it.copy(selectedOption = periodicDayType)
            }
        }

        data class State(
            val selectedOption: PeriodicDayType = PeriodicDayType.PREVIOUS_DAY,
            val periodicityDayTypeList: List<PeriodicDayType> = emptyList(),
        )

        // Keeps the edit data in the shared store, keyed by its class name.
        class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, StandingOrderEditEvent> {
            /**
             * Throws if the key holds nothing or holds something other than a
             * StandingOrderEditEvent.
             */
            override fun getValue(
                thisRef: StoreHolder,
                property: KProperty<*>,
            ): StandingOrderEditEvent = thisRef.store.get(StandingOrderEditEvent::class.java.canonicalName ?: StandingOrderEditEvent::class.java.name) as StandingOrderEditEvent

            override fun setValue(
                thisRef: StoreHolder,
                property: KProperty<*>,
                value: StandingOrderEditEvent,
            ) {
                // Uses the same key as getValue, which falls back to the binary name when there is
                // no canonical name.
                thisRef.store.put(StandingOrderEditEvent::class.java.canonicalName ?: StandingOrderEditEvent::class.java.name, value)
            }
        }
    }
