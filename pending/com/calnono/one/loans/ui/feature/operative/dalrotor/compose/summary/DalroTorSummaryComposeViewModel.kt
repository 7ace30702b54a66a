/*
 * Holds the DalroTor summary screen's view state and its one-off effects, reading its source data
 * from a shared Store. The info wrapper lives in that store through a property delegate, so
 * anything holding the same store sees the same value. handleEvent routes the screen's input: a
 * details toggle flips a flag in the state flow, and share and option clicks are re-emitted as
 * effects for the screen to collect.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.Store
import app.store.StoreHolder
import loans.ui.dalrotor.DalroTorState as DalroTorInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class DalroTorSummaryComposeViewModel(
    private val sharedDataInterface: Store
) : ViewModel(), StoreHolder {

    internal var infoWrapper: DalroTorInfoWrapper? by InfoWrapperDelegate()

    /**
     * Built once, at construction. infoWrapper is declared above so that its delegate exists when
     * this reads it. An empty store yields the default state, and later writes to infoWrapper
     * don't refresh it.
     */
    private val mutableState = MutableStateFlow(this.infoWrapper?.buildSummary() ?: DalroTorSummaryViewState())
    val state: StateFlow<DalroTorSummaryViewState> = mutableState.asStateFlow()

    /**
     * There is no replay or buffer. emit suspends until the current collectors take the effect,
     * and an effect emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<DalroTorSummaryComposeEffect>()
    val events: SharedFlow<DalroTorSummaryComposeEffect> = mutableEvents.asSharedFlow()

    override fun getStore(): Store = sharedDataInterface

    fun handleEvent(event: DalroTorSummaryComposeEvent) {
        when (event) {
            is DalroTorSummaryComposeEvent.ShareClicked -> handleOnShareClicked(event.text)
            is DalroTorSummaryComposeEvent.OptionClicked -> handleOnOptionClicked(event.position)
            is DalroTorSummaryComposeEvent.ToggleDetails -> toggleVisibility()
        }
    }

    private fun toggleVisibility() {
        // update applies the flip atomically, so two quick toggles each see the previous result
        // and cancel out.
        mutableState.update { currentState ->
            currentState.copy(isDetailsExpanded = !currentState.isDetailsExpanded)
        }
    }

    private fun handleOnOptionClicked(position: Int) {
        viewModelScope.launch {
            mutableEvents.emit(
                DalroTorSummaryComposeEffect.OptionSelected(position)
            )
        }
    }

    private fun handleOnShareClicked(text: String) {
        viewModelScope.launch {
            mutableEvents.emit(
                DalroTorSummaryComposeEffect.ShareText(text)
            )
        }
    }

    // Keeps the info wrapper in the shared store, keyed by its class name
    class InfoWrapperDelegate :
        ReadWriteProperty<StoreHolder, DalroTorInfoWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): DalroTorInfoWrapper? {
            // Getter and setter use the same key: the canonical name, or the binary name when the
            // class has no canonical name.
            return thisRef.store[DalroTorInfoWrapper::class.java.canonicalName ?: DalroTorInfoWrapper::class.java.name]
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: DalroTorInfoWrapper?
        ) {
            thisRef.store[DalroTorInfoWrapper::class.java.canonicalName ?: DalroTorInfoWrapper::class.java.name] =
                value
        }
    }
}
