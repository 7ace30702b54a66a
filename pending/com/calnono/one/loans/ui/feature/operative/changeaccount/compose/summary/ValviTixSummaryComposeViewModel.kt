/*
 * Reads a change-account state from a shared Store, turns it into the first summary view state,
 * and passes UI actions on as one-shot events. Anvil contributes it into the ViewModel
 * multibinding for AppScope. onEvent sends each ErrorHandler subtype to a private handler, which
 * emits an Event on the shared flow inside viewModelScope.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary

import app.store.Store
import app.store.StoreHolder
import injection.config.AppScope
import loan.changeaccount.state.ChangeAccountState as ValviTixInfoWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class ValviTixSummaryComposeViewModel(private val sharedDataInterface: Store) : ViewModel(), StoreHolder {

    override fun getStore(): Store = sharedDataInterface
    /**
     * Every read and write goes to the store through the delegate, with nothing cached here. This
     * must stay above viewStateFlow, whose initializer reads it, or the delegate would not exist
     * yet.
     */
    internal var infoWrapper: ValviTixInfoWrapper? by SharedDataDelegate()
    /**
     * Computed once at construction, so a later change to the stored state does not update
     * viewState. A missing state gives the all-null default.
     */
    private val viewStateFlow = MutableStateFlow(
        value = infoWrapper?.toSummaryModel() ?: ValviTixSummaryViewState()
    )
    val viewState: StateFlow<ValviTixSummaryViewState> = viewStateFlow.asStateFlow()
    /**
     * With no replay and no buffer, an event emitted while nothing collects is lost, and emit
     * waits for slow collectors.
     */
    private val events = MutableSharedFlow<Event>()
    val eventsFlow = events.asSharedFlow()

    private fun handleOnOptionClicked(position: Int) {
        viewModelScope.launch {
            events.emit(Event.options(position))
        }
    }

    private fun handleOnShareClicked(text: String) {
        viewModelScope.launch {
            events.emit(Event.share(text))
        }
    }

    fun onEvent(event: ErrorHandler) {
        when (event) {
            is ErrorHandler.OptionEvent -> handleOnOptionClicked(event.position)
            is ErrorHandler.ShareEvent -> handleOnShareClicked(event.text)
        }
    }

    // Reads and writes the info wrapper in the shared store, keyed by its class name.
    private class SharedDataDelegate : ReadWriteProperty<StoreHolder, ValviTixInfoWrapper?> {
        /**
         * Uses the canonical class name as the key, falling back to the binary name when
         * canonicalName is null.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ValviTixInfoWrapper? =
            thisRef.store[ValviTixInfoWrapper::class.java.canonicalName ?: ValviTixInfoWrapper::class.java.name]

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ValviTixInfoWrapper?
        ) {
            thisRef.store[ValviTixInfoWrapper::class.java.canonicalName ?: ValviTixInfoWrapper::class.java.name] =
                value
        }
    }
}
