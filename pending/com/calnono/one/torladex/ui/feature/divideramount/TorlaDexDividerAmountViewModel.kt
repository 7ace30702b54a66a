/*
 * Builds an editable list of amount splits for a selected transaction from a filter state kept in
 * a shared store, and sends the edited splits to a use case. prepareInitialSplits seeds the screen
 * state from that store entry. selectSplit, updateSplits and setSaveButtonEnabled then change the
 * state. saveTransactionSplit builds the update request and reports the result through a one-shot
 * event channel. prepareInitialSplits should run before selectSplit, because an empty split list
 * leaves no position to index.
 */
package com.calnono.one.torladex.ui.feature.divideramount

import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import app.core.result.Result2 as Result
import app.torladex.transactions.TransactionDetailsItem
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import sysafen.TorlaDexCategoryTransactionUpdateSplitRequestModel as TorlaDexCategoryTransactionUpdateSplitRequest
import sysafen.SplitModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexTransactionSplitUseCase
import com.squareup.anvil.annotations.ContributesMultibinding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Contributed to the ViewModel multibinding of AppScope; the constructor's delegate supplies this
 * class's SafeFlowUseCaseDelegate implementation.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TorlaDexDividerAmountViewModel(
    private val updateSplitUseCase: UpdateTorlaDexTransactionSplitUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    final override val store: Store,
    delegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by delegate {

    // Reads and writes the shared info wrapper in the store, keyed by its class name
    private val sharedDataDelegate = object : ReadWriteProperty<StoreHolder, TorlaDexInfoWrapper?> {
        // The key is the canonical name, or the binary name when canonicalName is null; a non-null
        // value of another type under that key makes the cast throw ClassCastException.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TorlaDexInfoWrapper? =
            thisRef.store.get(TorlaDexInfoWrapper::class.java.canonicalName ?: TorlaDexInfoWrapper::class.java.name) as TorlaDexInfoWrapper?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TorlaDexInfoWrapper?) {
            // Uses the same key as getValue, so a write is seen by the next read through any
            // holder of this store.
            thisRef.store.put(TorlaDexInfoWrapper::class.java.canonicalName ?: TorlaDexInfoWrapper::class.java.name, value)
        }
    }

    /**
     * Has no backing field: every read and write goes to the store, so changes made there by
     * others are visible here.
     */
    var infoWrapper: TorlaDexInfoWrapper?
            by sharedDataDelegate

    sealed interface ViewEvent {
        object ShowError : ViewEvent
        object ShowSuccess : ViewEvent
    }

    data class StateDividerAmountFragment(
        val enableSaveButton: Boolean = false,
        val currentSplits: List<SplitModel> = emptyList(),
        val transactionSelected: TransactionDetailsItem? = null,
        val categories: List<TorlaDexCategory>? = null
    )

    /**
     * A getter rather than an initializer, so referencing _state declared below is safe during
     * construction.
     */
    val state: StateFlow<StateDividerAmountFragment> get() = _state.asStateFlow()
    private val _state = MutableStateFlow(StateDividerAmountFragment())
    val eventFlow: Flow<ViewEvent> get() = _eventChannel.receiveAsFlow()
    /**
     * Default rendezvous channel: send suspends until a collector receives. receiveAsFlow hands
     * each event to exactly one collector.
     */
    private val _eventChannel = Channel<ViewEvent>()

    //region Initial Setup
    fun prepareInitialSplits() {
        /**
         * Only seeds when no splits exist yet, so calling it again keeps the user's edits.
         */
        if (_state.value.currentSplits.isNullOrEmpty()) {
            infoWrapper?.let { state ->
                val transaction = state.selectedTransaction
                if (transaction != null) {
                    // Replaces the whole state, which also resets enableSaveButton to false.
                    _state.value = StateDividerAmountFragment(
                        currentSplits = if (state.items.isEmpty()) mutableListOf<SplitModel>().apply {
                            // With no child movements, the single split is the parent carrying the
                            // full amount; missing category codes become empty strings.
                            if (transaction.childrenMovements.isEmpty()) {
                                add(
                                    SplitModel(
                                        amount = transaction.transactionAmount,
                                        category = transaction.category?.code.orEmpty(),
                                        title = transaction.title,
                                        isParent = true,
                                        subCategory = transaction.subCategory?.code.orEmpty(),
                                        splitId = transaction.id
                                    )
                                )
                            } else {
                                // Each child movement becomes one split, all titled with the
                                // parent transaction's title.
                                transaction.childrenMovements.forEach {
                                    add(
                                        SplitModel(
                                            amount = it.amount,
                                            category = it.category,
                                            title = transaction.title,
                                            isParent = it.isParent,
                                            subCategory = it.subCategory,
                                            splitId = it.splitId
                                        )
                                    )
                                }
                            }
                        } else state.items,
                        transactionSelected = transaction,
                        categories = state.sortings
                    )
                }
            }
        }
    }
    //endregion

    //region UserActions
    fun saveTransactionSplit(splitList: List<SplitModel>) {
        // Does nothing when the wrapper or its selected transaction is missing.
        infoWrapper?.let { state ->
            state.selectedTransaction?.let { transaction ->
                val transactionType = transaction.productTypeKey
                // For a child transaction, the id is the splitId of the first movement flagged as
                // parent, or empty if none is flagged; otherwise it is the transaction's own id.
                val request = TorlaDexCategoryTransactionUpdateSplitRequest(
                    transactionType,
                    splitList,
                    if (transaction.isChild) transaction.childrenMovements.firstOrNull { it.isParent }?.splitId.orEmpty() else transaction.id
                )
                // The flow is cold: launchIn starts it in viewModelScope, and it is cancelled when
                // the view model is cleared.
                updateSplitUseCase.safePrepare(
                    input = request
                ).onStart {
                    loadingViewModelManager.showFooter()
                }.catch {
                    // An exception from upstream is consumed here after showDelay, and no
                    // ViewEvent is sent in that case.
                    loadingViewModelManager.showDelay()
                }.onEach {
                    when (it) {
                        is Result.Success -> {
                            // Suspends until the screen collects the event, because the channel
                            // has no buffer.
                            _eventChannel.send(ViewEvent.ShowSuccess)
                        }
                        is Result.Failure -> {
                            _eventChannel.send(ViewEvent.ShowError)
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * For example, with splits [A, B (deleted), C], position 1 selects C. An out-of-range position
     * throws IndexOutOfBoundsException.
     */
    fun selectSplit(position: Int) {
        // The position refers to the visible splits only
        _state.value.currentSplits.filter { !it.isDeleted }[position].isEditing = true
        // isEditing is mutated in place, so the list reference in the state does not change. The
        // list is copied into the wrapper, and prepareInitialSplits reuses that copy.
        infoWrapper?.items = _state.value.currentSplits.toMutableList()
    }

    fun setSaveButtonEnabled(enableSaveButton: Boolean) {
        // update retries its lambda atomically, so concurrent updates to other fields are not
        // lost.
        _state.update {
            it.copy(
                enableSaveButton = enableSaveButton
            )
        }
    }

    fun updateSplits(splits: List<SplitModel>) {
        // Copies the list, so later changes to the caller's list do not alter the stored state.
        _state.update { it.copy(currentSplits = ArrayList(splits)) }
    }

    //endregion
}
