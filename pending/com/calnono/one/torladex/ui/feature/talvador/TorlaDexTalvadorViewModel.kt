/*
 * Backs a recategorization screen: it seeds its state from a filter snapshot held in the shared
 * store, takes the user's type, category and subcategory choices, and sends one recategorize
 * request for the selected transaction. UI setters each replace the immutable state through
 * `update`, and `categorize` reads that state once to build the request. A config flag picks the
 * newer or older use case, and either result becomes a one-off event on `events`. `infoWrapper`
 * must already be in the store before `initializeState` runs, or the state gets no items and no
 * transaction.
 */
package com.calnono.one.torladex.ui.feature.talvador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.model.TorlaDexTalvadorTypeModel
import com.calnono.one.torladex.domain.usecase.RecategorizeTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.RecategorizeV2TorlaDexUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import app.events6.PausedEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sysafen.RecategorizeRequestModel
import sysafen.RecategorizeV2RequestModel
import app.core.result.Result2 as Result
import injection.config.AppScope
import torladex.TorlaDexTalvadorState
import app.store.Store
import app.store.StoreHolder
import torladex.state.TorlaDexFilterState

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TorlaDexTalvadorViewModel(
    private val recategorizeTorlaDexUseCase: RecategorizeTorlaDexUseCase,
    private val recategorizeV2TorlaDexUseCase: RecategorizeV2TorlaDexUseCase,
    private val staticAppConfig: SettingsStore,
    private val coreEventBus: CoreEventBus,
    sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * The delegate below reads and writes through this property, via the `StoreHolder` it receives
     * as `thisRef`.
     */
    override val store: Store = sharedDataInterface
    private val mutableState = MutableStateFlow(
        TorlaDexTalvadorState()
    )
    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects `events` is lost, so the
     * UI must be collecting before `categorize` finishes.
     */
    private val mutableEvents = MutableSharedFlow<TalvadorEvent>()
    val events = mutableEvents.asSharedFlow()
    /**
     * Not held in the ViewModel: every get and set goes to `store`, so other holders of the same
     * store see the same value.
     */
    var infoWrapper by SharedDataInfoWrapperDelegate()

    fun initializeState() {
        // Seeds the state only while no items are loaded, so a second call keeps the user's
        // choices. If `categoriesList` is empty, each call rebuilds the state and resets those
        // choices.
        if (mutableState.value.items.isNullOrEmpty()) {
            val items = infoWrapper?.categoriesList
            val selectedTransactionModel = infoWrapper?.selectedTransaction
            // With no transaction or no category, both codes become "" and nothing starts out
            // selected.
            val categoryCode = infoWrapper?.selectedTransaction?.category?.code.orEmpty()
            val subcategoryCode = infoWrapper?.selectedTransaction?.subCategory?.code.orEmpty()

            // Replaces the whole state, so any field not passed here returns to the
            // `TorlaDexTalvadorState` default.
            mutableState.value = TorlaDexTalvadorState(
                categorySelected = categoryCode,
                subcategorySelected = subcategoryCode,
                items = items,
                selectedTransactionModel = selectedTransactionModel
            )
        }
    }

    fun selectType(selection: TorlaDexTalvadorTypeModel) {
        mutableState.update {
            it.copy(
                selectedMovementSelectionType = selection
            )
        }
    }

    /**
     * Unlike the other setters, this one updates inside a launched coroutine. Callers can join the
     * returned Job to wait for the change.
     */
    fun toggleSubcategory(isSubcategory: Boolean): Job = viewModelScope.launch {
        mutableState.update { it.copy(isSubcategory = isSubcategory) }
    }

    fun selectCategory(category: String) {
        mutableState.update {
            it.copy(
                categorySelected = category
            )
        }
    }

    fun selectSubcategory(subcategory: String) {
        mutableState.update {
            it.copy(
                subcategorySelected = subcategory
            )
        }
    }

    /**
     * The state is read once, so choices changed after this call do not reach the request. Without
     * a selected transaction, nothing is sent.
     */
    fun categorize() {
        val state = state.value
        state.selectedTransactionModel?.let { selectedTransaction ->
            val useV2Endpoint = staticAppConfig.getBoolean("enabledTorlaDexRecategorizeNew")
            if (useV2Endpoint) {
                // The newer request names the transaction by its own id and sends the `isTypeAll`
                // and `isAllOrCurrentAndFuture` flags. `onStart` sets `isLoading` and
                // `onCompletion` clears it, whether the flow ends normally, fails or is cancelled.
                recategorizeV2TorlaDexUseCase.safePrepare(
                    RecategorizeV2RequestModel(
                        id = selectedTransaction.id,
                        accountId = selectedTransaction.productTypeKey,
                        categoryCode = state.categorySelected,
                        subCategoryCode = state.subcategorySelected,
                        typeAll = state.isTypeAll,
                        updateNonRecurrent = state.isAllOrCurrentAndFuture
                    )
                )
                    .onStart { mutableState.update { it.copy(isLoading = true) } }
                    .onCompletion { mutableState.update { it.copy(isLoading = false) } }
                    .onEach { result ->
                        when (result) {
                            is Result.Success -> handleEvent(TalvadorEvent.TalvadorOk)
                            is Result.Failure -> handleEvent(TalvadorEvent.TalvadorError)
                        }
                    }
                    .launchIn(viewModelScope)
            } else {
                // The older request sends `parentId` as the tag, wraps the id in a one-item list,
                // and sends `isOnlyCurrent` as `updateNonRecurrent`.
                recategorizeTorlaDexUseCase.safePrepare(
                    RecategorizeRequestModel(
                        accountId = selectedTransaction.productTypeKey,
                        tagId = selectedTransaction.parentId,
                        categoryCode = state.categorySelected,
                        subCategoryCode = state.subcategorySelected,
                        updateNonRecurrent = state.isOnlyCurrent,
                        idTransactions = listOf(selectedTransaction.id)
                    )
                )
                    .onStart { mutableState.update { it.copy(isLoading = true) } }
                    .onCompletion { mutableState.update { it.copy(isLoading = false) } }
                    .onEach { result ->
                        when (result) {
                            is Result.Success -> handleEvent(TalvadorEvent.TalvadorOk)
                            is Result.Failure -> handleEvent(TalvadorEvent.TalvadorError)
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * On success, `PausedEvent` goes to the core bus before the UI event is emitted. An error only
     * reaches the UI.
     */
    private suspend fun handleEvent(event: TalvadorEvent) {
        when (event) {
            TalvadorEvent.TalvadorOk -> {
                coreEventBus.trigger(PausedEvent)
            }

            TalvadorEvent.TalvadorError -> Unit
        }
        mutableEvents.emit(event)
    }

    interface TalvadorEvent {
        data object TalvadorOk : TalvadorEvent
        data object TalvadorError : TalvadorEvent
    }

    // Keeps the info wrapper in the shared data store, keyed by its class name.
    private class SharedDataInfoWrapperDelegate : ReadWriteProperty<StoreHolder, TorlaDexFilterState?> {
        /**
         * `canonicalName` is null for local or anonymous classes, so the key falls back to the
         * binary name. The setter uses the same expression, so reads and writes hit the same key.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TorlaDexFilterState? =
            thisRef.store[TorlaDexFilterState::class.java.canonicalName
                ?: TorlaDexFilterState::class.java.name]

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TorlaDexFilterState?
        ) {
            thisRef.store.put(
                TorlaDexFilterState::class.java.canonicalName ?: TorlaDexFilterState::class.java.name,
                value
            )
        }
    }
}
