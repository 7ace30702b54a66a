/*
 * ViewModel for a detail screen that changes the date of one selected transaction. It keeps the
 * filter state in a shared Store instead of a field, exposes dialog visibility as a StateFlow, and
 * sends one-time outcomes through a channel-backed flow. Any PausedEvent on the core bus sets the
 * dialog visible, and hideDialog clears it. updateTransactionDate reads the selected transaction
 * from the shared state, runs the update use case through safePrepare while the loading manager
 * shows its footer, and emits one event for each outcome.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.events6.PausedEvent
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexTransactionsDateUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import torladex.state.TorlaDexFilterState
import sysafen.CategoryTransactionsUpdateDateRequestModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import java.util.Date

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TorlaDexUnaccountedDetailViewModel(
    private val updateTorlaDexTransactionsDateUseCase: UpdateTorlaDexTransactionsDateUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    coreEventBus: CoreEventBus
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Has no backing field: every read and write goes through the store, so other StoreHolders
     * using the same Store see the same value.
     */
    var infoWrapper: TorlaDexFilterState? by SharedDataDelegate()
    /**
     * Rendezvous channel with default capacity: send suspends until a collector receives, and
     * receiveAsFlow gives each event to only one collector.
     */
    private val eventChannel = Channel<ViewModelEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow(
        DetailCategoryState()
    )
    val state: StateFlow<DetailCategoryState> = mutableState.asStateFlow()

    override val store: Store
        get() = sharedDataInterface

    init {
        // Show the dialog again whenever a paused event arrives on the core bus
        coreEventBus.sharedEventFlow
            .filterIsInstance<PausedEvent>()
            .onEach { showDialog() }
            .launchIn(viewModelScope)
    }

    class SharedDataDelegate :
        ReadWriteProperty<StoreHolder, TorlaDexFilterState?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>):
            TorlaDexFilterState? {
            // Uses the canonical name, or the binary name for classes that have none. setValue
            // builds the same key, and neither method uses the property, so every property with
            // this delegate shares one store entry.
            val key = TorlaDexFilterState::class.java.canonicalName ?: TorlaDexFilterState::class.java.name
            return thisRef.store.get(key)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TorlaDexFilterState?
        ) {
            val key = TorlaDexFilterState::class.java.canonicalName ?: TorlaDexFilterState::class.java.name
            thisRef.store.put(key, value)
        }
    }

    sealed interface ViewModelEvent {
        data class UpdateTransactionDateOK(val date: Date) : ViewModelEvent
        object EmptyEvent : ViewModelEvent
    }

    data class DetailCategoryState(
        val showDialog: Boolean = false
    )

    /**
     * Private, so it runs only from the paused-event collector in init.
     */
    private fun showDialog() {
        mutableState.update {
            it.copy(
                showDialog = true
            )
        }
    }

    fun hideDialog() {
        mutableState.update {
            it.copy(
                showDialog = false
            )
        }
    }

    fun updateTransactionDate(updateFormattedDate: String, updateDate: Date) {
        // With no filter state or no selected transaction, the method returns without showing the
        // loader and without emitting any event.
        val item = infoWrapper?.selectedTransaction ?: return
        // The request carries the formatted date string and a one-element id list. All three error
        // callbacks emit EmptyEvent. Only a successful result emits UpdateTransactionDateOK, and
        // that event holds the Date passed in by the caller, not a value taken from the response.
        safePrepare(
            updateTorlaDexTransactionsDateUseCase,
            CategoryTransactionsUpdateDateRequestModel(updateFormattedDate, listOf(item.id)),
            onGenericError = {
                eventChannel.send(
                    ViewModelEvent.EmptyEvent
                )
            },
            onUnauthorized = {
                eventChannel.send(ViewModelEvent.EmptyEvent)
            },
            onNetworkUnavailable = {
                eventChannel.send(
                    ViewModelEvent.EmptyEvent
                )
            }
        ).onStart { loadingViewModelManager.showFooter() }
            .onCompletion { loadingViewModelManager.showDelay() }
            .onEach { result ->
                result.onSuccess { eventChannel.send(ViewModelEvent.UpdateTransactionDateOK(updateDate)) }
                result.onFailure { eventChannel.send(ViewModelEvent.EmptyEvent) }
            }
            .launchIn(viewModelScope)
    }
}
