/*
 * Runs the category transaction detail screen for the transaction held in the shared store through
 * infoWrapper. loadNavigationOptions fetches the option list into both navigationOptions and the
 * state flow. A later click looks up an option by index, so loading must emit before clicks
 * arrive. Date updates and split deletions run their use cases in viewModelScope and show a loader
 * when they start. They report outcomes as one-shot Events that the UI reads from events. All four
 * actions do nothing when no transaction is selected.
 */
package com.calnono.one.torladex.ui.feature.categorytransactiondetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.DeleteTorlaDexCategoryTransactionsSplitUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionDetailOptionsUseCase
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexCategoryTransactionsDateUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import java.util.Date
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
import kotlinx.coroutines.launch
import sysafen.CategoryTransactionsUpdateDateRequestModel
import sysafen.TorlaDexCategoryTransactionDeleteSplitRequestModel as TorlaDexCategoryTransactionDeleteSplitRequest
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder
import app.torladex.transactions.TransactionDetailsItem
import wrapper.FinancialHealthInfoWrapper

/**
 * Implements SafeFlowUseCaseDelegate by forwarding to the injected delegate. The store property
 * satisfies StoreHolder, which lets sharedDataDelegate read and write infoWrapper.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class TorlaDexCategoryTransactionDetailViewModel(
    private val getCategoryTransactionDetailOptionsUseCase: GetTorlaDexCategoryTransactionDetailOptionsUseCase,
    private val updateTorlaDexCategoryTransactionsDateUseCase: UpdateTorlaDexCategoryTransactionsDateUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val deleteTorlaDexCategoryTransactionsSplitUseCase: DeleteTorlaDexCategoryTransactionsSplitUseCase,
    override val store: Store,
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A Channel built with no capacity is a rendezvous channel, so each send suspends until the
     * collector of events takes the event.
     */
    private val eventChannel: Channel<Event> = Channel()
    /**
     * receiveAsFlow hands each event to a single collector, so an event is consumed once and is
     * not replayed to a later subscriber.
     */
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Reading this before loadNavigationOptions has emitted throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationOptions: List<NavigationOption>

    // Read from and written to the shared data store
    var infoWrapper: FinancialHealthInfoWrapper? by sharedDataDelegate<FinancialHealthInfoWrapper>()
    /**
     * Starts with an empty list, so collectors have a value to render before the options load.
     */
    private val mutableState: MutableStateFlow<NavigationOptionsState> =
        MutableStateFlow(NavigationOptionsState(emptyList()))
    val state: StateFlow<NavigationOptionsState> = mutableState.asStateFlow()

    /**
     * The use case input comes from the selected transaction's isSantanderItem and productType
     * flags, and every emitted list replaces the previous one.
     */
    fun loadNavigationOptions() {
        infoWrapper?.selectedTransaction?.let {
            getCategoryTransactionDetailOptionsUseCase
                .safePrepare(
                    input = GetTorlaDexCategoryTransactionDetailOptionsUseCase.TransactionDetailInput(
                        it.isSantanderItem, it.productType
                    ),
                )
                .onEach { options ->
                    navigationOptions = options
                    // NavigationOptionsState does not override equals, so every assignment is a
                    // new value and emits even when the list is unchanged.
                    mutableState.value = NavigationOptionsState(options)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * navigationOptionIndex must be in range of the loaded list. For example, index 2 needs at
     * least three options.
     */
    fun onCategoryTransactionDetailOptionClicked(navigationOptionIndex: Int) {
        // Launching a coroutine is needed because send suspends until the event is received.
        viewModelScope.launch {
            infoWrapper?.selectedTransaction?.let { selectedItem ->
                eventChannel.send(
                    Event.NavigationOptionOpened(
                        item = selectedItem,
                        navigationOption = navigationOptions[navigationOptionIndex]
                    )
                )
            }
        }
    }

    /**
     * Only updateFormattedDate goes into the request, applied to a one-element list holding the
     * selected transaction's id. updateDate is only echoed back in the success event.
     */
    fun updateTransactionDate(updateFormattedDate: String, updateDate: Date) {
        infoWrapper?.selectedTransaction?.let {
            updateTorlaDexCategoryTransactionsDateUseCase
                .safePrepare(
                    input = CategoryTransactionsUpdateDateRequestModel(
                        updateFormattedDate,
                        listOf(
                            it.id
                        )
                    ),
                    onGenericError = {
                        eventChannel.send(Event.UpdateTransactionDateFailed)
                    },
                    onUnauthorized = {
                        eventChannel.send(Event.UpdateTransactionDateFailed)
                    },
                    onNetworkUnavailable = {
                        eventChannel.send(Event.UpdateTransactionDateFailed)
                    }
                )
                .onStart {
                    // The custom loader is shown before the use case produces any result.
                    loadingViewModelManager.showCustom()
                }
                .catch {
                    loadingViewModelManager.showDelay()
                }
                .onEach { result ->
                    when (result) {
                        is Result.Success -> {
                            // Carries the Date value so the screen can show the new date without
                            // parsing the formatted string.
                            eventChannel.send(Event.UpdateTransactionDateOK(updateDate))
                        }

                        is Result.Failure -> {
                            // The same failure event is also sent by the generic, unauthorized and
                            // network-unavailable callbacks.
                            eventChannel.send(Event.UpdateTransactionDateFailed)
                        }

                        else -> {}
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * splitId selects one child movement of the selected transaction to remove.
     */
    fun deleteDivision(splitId: String) {
        // If no child has a matching splitId, nothing is requested and no event is sent.
        infoWrapper?.selectedTransaction?.let { selectedItem ->
            // Only delete a split that belongs to the selected transaction
            if (selectedItem.childrenMovements.any { child -> child.splitId == splitId }) {
                // The request pairs the split id with the parent transaction's productTypeKey.
                deleteTorlaDexCategoryTransactionsSplitUseCase
                    .safePrepare(
                        input = TorlaDexCategoryTransactionDeleteSplitRequest(
                            splitId,
                            selectedItem.productTypeKey
                        ),
                    )
                    .onStart {
                        // The loader is shown when the delete flow starts collecting.
                        loadingViewModelManager.showCustom()
                    }
                    .catch {
                        loadingViewModelManager.showDelay()
                    }
                    .onEach { result ->

                        when (result) {
                            is Result.Success -> {
                                // A successful delete emits the generic Success event rather than
                                // a split-specific one.
                                eventChannel.send(Event.Success)
                            }

                            is Result.Failure -> {
                                eventChannel.send(Event.ErrorOccurred)
                            }

                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Events that the screen consumes once from the events flow.
     */
    sealed interface Event {
        object Success : Event

        object ErrorOccurred : Event

        /**
         * The item is the transaction that was selected when the click happened.
         */
        data class NavigationOptionOpened(
            val item: TransactionDetailsItem?,
            val navigationOption: NavigationOption,
        ) : Event

        data class UpdateTransactionDateOK(val date: Date) : Event
        object UpdateTransactionDateFailed : Event
    }

    /**
     * The option list rendered by the screen; replaced whole on every load.
     */
    class NavigationOptionsState(
        val options: List<NavigationOption>,
    )
}
