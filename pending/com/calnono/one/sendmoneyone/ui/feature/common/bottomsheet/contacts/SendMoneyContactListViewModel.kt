/*
 * Backs a contact picker for sending money with two tabs: favourite payees and recent transfers.
 * Both are loaded for state.currentSepaType, read from a shared wrapper kept in the Store. The
 * loaders write private state flows, and screenState combines these with the base screen state and
 * the search query, filtering each list while keeping the unfiltered list alongside. onAction
 * marks one item selected, clears the other tab's selection, writes the choice into the wrapper
 * and emits a one-shot event through eventFlow. Loading starts only when refresh is called, never
 * at construction.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.TransferType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransactionSideTypeModel
import com.calnono.one.sendmoney.domain.usecase.home.GetListFavouritesSendMoneyUseCase
import com.calnono.one.sendmoney.domain.usecase.home.GetOneGarvaRenUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import app.store.Store
import app.store.StoreHolder
import app.sendmoney.mapping.SendMoneyViewHelper
import app.transfer.steps.TransferRequestFactory
import app.core.result.Result2
import favourites.toContactListFavouriteItem
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Anvil contributes this class into the ViewModel multibinding of AppScope.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class SendMoneyContactListViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getListFavouritesSendMoneyUseCase: GetListFavouritesSendMoneyUseCase,
    private val getGarvaRenUseCase: GetOneGarvaRenUseCase,
    private val sendMoneyOperativeDecorator: SendMoneyViewHelper,
    private val transferRequestProvider: TransferRequestFactory,
    override val store: Store,
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Each list starts in its loading state, which keeps isLoading true in screenState until both
     * loaders have produced data or hit an error.
     */
    private val favouritesState = MutableStateFlow<FavouritesState>(FavouritesState.FavouritesLoading)
    private val recentsState = MutableStateFlow<RecentsState>(RecentsState.RecentsLoading)
    /**
     * Empty and whitespace-only queries mean no filter, because screenState checks isNotBlank.
     */
    private val searchQuery = MutableStateFlow("")
    /**
     * Only the tab selection and search flag set by onAction matter here; isLoading and both list
     * states are overwritten from the other flows on each combine.
     */
    private val mutableScreenState = MutableStateFlow(ScreenState())

    /**
     * Recomputes on any change to the four flows. Example: with three favourites and query "x",
     * items holds only those whose matches("x") is true while allFavourites still holds all three,
     * so clearing the query restores the full list without a reload.
     */
    val screenState = combine(
        mutableScreenState,
        favouritesState,
        recentsState,
        searchQuery,
    ) { currentState, favouritesResult, recentsResult, query ->
        val computedFavouritesState = if (favouritesResult is FavouritesState.FavouritesData) {
            val filteredList = if (query.isNotBlank()) {
                favouritesResult.allFavourites.filter { it.matches(query) }
            } else {
                favouritesResult.allFavourites
            }
            FavouritesState.FavouritesData(
                allFavourites = favouritesResult.allFavourites,
                items = filteredList,
            )
        } else {
            favouritesResult
        }

        val computedRecentsState = if (recentsResult is RecentsState.RecentsData) {
            val filteredList = if (query.isNotBlank()) {
                recentsResult.allRecents.filter { it.matches(query) }
            } else {
                recentsResult.allRecents
            }
            RecentsState.RecentsData(
                allRecents = recentsResult.allRecents,
                items = filteredList,
            )
        } else {
            recentsResult
        }

        // isSearchEnabled is recomputed here too, so it follows the selected tab when its list
        // finishes loading, not only when the tab is switched.
        currentState.copy(
            isLoading = favouritesResult is FavouritesState.FavouritesLoading ||
                recentsResult is RecentsState.RecentsLoading,
            isSearchEnabled = tabHasItems(currentState.tabs[currentState.selectedTabIndex]),
            favouritesState = computedFavouritesState,
            recentsState = computedRecentsState,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ScreenState(),
    )

    /**
     * With no replay or buffer, an event emitted while no one collects eventFlow is dropped, and
     * emit suspends until each current collector takes it.
     */
    private val events = MutableSharedFlow<ContactListEvent>()
    val eventFlow = events.asSharedFlow()

    /**
     * Read from the Store on every access through SharedDataDelegate, so each use sees whatever
     * wrapper the Store holds at that moment, or null.
     */
    private val wrapper by SharedDataDelegate()

    /**
     * Reads the current value of the raw state flows, so the answer reflects the latest loaded
     * data at the moment of the call.
     */
    private fun tabHasItems(type: SendMoneyContactListTab): Boolean = when (type) {
        SendMoneyContactListTab.FAVOURITES -> favouritesState.value.hasItems()
        SendMoneyContactListTab.RECENTS -> recentsState.value.hasItems()
    }

    private fun loadFavourites() {
        // With no wrapper in the Store, loading is skipped and the favourites state stays as it
        // was, which can leave isLoading true.
        val state = wrapper ?: return
        // Both error callbacks set empty data rather than staying in loading, so the screen ends
        // with an empty list instead of a spinner.
        getListFavouritesSendMoneyUseCase.safePrepare(
            input = transferRequestProvider.getPayeeTransferRequest(state.currentSepaType),
            onGenericError = { favouritesState.value = FavouritesState.FavouritesData() },
            onNetworkUnavailable = { favouritesState.value = FavouritesState.FavouritesData() },
        ).onEach { result ->
            when (result) {
                is Result2.Success -> {
                    val data = result.data
                    state.payees = data
                    // Passes the stored selected payee if it is among the fresh payees, otherwise
                    // null, before the items are mapped.
                    state.moveToFront(state.payees.firstOrNull { it == state.selectedPayee })

                    // A payee is marked selected by equality with the wrapper's selected payee,
                    // read after moveToFront, so a selection survives a reload.
                    val mappedPayees = data.map { payee ->
                        val selectedPayee = state.selectedPayee
                        payee.toContactListFavouriteItem(
                            operativeDecorator = sendMoneyOperativeDecorator,
                            isSelected = selectedPayee != null && payee == selectedPayee,
                        )
                    }
                    favouritesState.value = FavouritesState.FavouritesData(mappedPayees)
                }
                is Result2.Failure -> {
                    favouritesState.value = FavouritesState.FavouritesData()
                }
            }
        }.onStart {
            // Set each time collection starts, so a reload through refresh shows loading again
            // even when data was already present.
            favouritesState.value = FavouritesState.FavouritesLoading
        }.launchIn(viewModelScope)
    }

    private fun loadRecentTransactions() {
        val state = wrapper ?: return
        getGarvaRenUseCase.safePrepare(
            input = GetOneGarvaRenUseCase.Input(
                TransferType.EMITTED,
                state.currentSepaType,
            ),
            onGenericError = { recentsState.value = RecentsState.RecentsData() },
            onNetworkUnavailable = { recentsState.value = RecentsState.RecentsData() },
        ).onEach { items ->
            val filteredTransfers = sendMoneyOperativeDecorator.filterGarvaRen(items)
            // Only the filtered transfers are stored, so positions in the mapped recents refer to
            // this list and not to the raw result.
            state.garvaRen = filteredTransfers

            // Read once before mapping; an item equal to it is marked selected, so an earlier pick
            // stays marked after a reload.
            val previousRecent = state.selectedRecent
            // Recents map one to one and in order from state.garvaRen. SelectRecent relies
            // on this to pass a list index back to the wrapper.
            val mappedTransfers = filteredTransfers.map { item ->
                item.toRecentItem(
                    decorator = sendMoneyOperativeDecorator,
                    isSelected = previousRecent != null && previousRecent == item,
                )
            }
            recentsState.value = RecentsState.RecentsData(mappedTransfers)
        }.onStart {
            recentsState.emit(RecentsState.RecentsLoading)
        }.launchIn(viewModelScope)
    }

    /**
     * Keeps the full favourites list but unselects every item; a state that is still loading
     * becomes empty data.
     */
    private fun clearFavouriteSelections() {
        favouritesState.update { current ->
            FavouritesState.FavouritesData((current as? FavouritesState.FavouritesData)?.allFavourites?.map { it.copy(isSelected = false) }.orEmpty())
        }
    }

    /**
     * Keeps the full recents list but unselects every item; a state that is still loading becomes
     * empty data.
     */
    private fun clearRecentSelections() {
        recentsState.update { current ->
            RecentsState.RecentsData((current as? RecentsState.RecentsData)?.allRecents?.map { it.copy(isSelected = false) }.orEmpty())
        }
    }

    /**
     * Clears the query first so the freshly loaded lists appear unfiltered.
     */
    fun refresh() {
        searchQuery.value = ""
        loadFavourites()
        loadRecentTransactions()
    }

    fun onAction(action: ContactListAction) {
        when (action) {
            is ContactListAction.SelectTab -> {
                // current.tabs[action.index] requires an index within tabs; the search flag set
                // here is refreshed by screenState on later changes.
                mutableScreenState.update { current ->
                    current.copy(
                        isSearchEnabled = tabHasItems(current.tabs[action.index]),
                        selectedTabIndex = action.index,
                    )
                }
            }
            is ContactListAction.SelectFavourite -> {
                // Captured before the update so the event can report whether the payee changed.
                val previousPayee = wrapper?.selectedPayee
                favouritesState.update { current ->
                    val updatedFavourites = (current as? FavouritesState.FavouritesData)?.allFavourites
                        ?.map { item ->
                            item.copy(isSelected = item.itemId == action.itemId)
                        }.orEmpty()

                    // selectPayee receives null when no favourite has the given itemId.
                    wrapper?.let { state ->
                        val selectedFavourite = updatedFavourites.find { it.isSelected }
                        state.selectPayee(selectedFavourite?.payeeModel)
                        state.transactionSide = TransactionSideTypeModel.DESTINATION
                    }

                    // Clearing the recents marks keeps at most one item selected across both tabs.
                    clearRecentSelections()
                    FavouritesState.FavouritesData(updatedFavourites)
                }
                val currentPayee = wrapper?.selectedPayee
                // True only when a payee was already chosen and now differs. Example: previous
                // null and current A gives false; previous A and current B gives true.
                val payeeChanged = previousPayee != null && previousPayee != currentPayee
                viewModelScope.launch {
                    events.emit(ContactListEvent.OnSelection(recipientChanged = payeeChanged))
                }
            }
            is ContactListAction.SelectRecent -> {
                val previousRecent = wrapper?.selectedRecent
                recentsState.update { current ->
                    val updatedRecents = (current as? RecentsState.RecentsData)?.allRecents
                        ?.map { item ->
                            item.copy(isSelected = item.itemId == action.itemId)
                        }.orEmpty()

                    wrapper?.let { state ->
                        val selectedIndex = updatedRecents.indexOfFirst { it.isSelected }
                        state.selectRecent(selectedIndex)
                        state.transactionSide = TransactionSideTypeModel.DESTINATION
                    }

                    clearFavouriteSelections()
                    RecentsState.RecentsData(updatedRecents)
                }
                val currentRecent = wrapper?.selectedRecent
                // A first pick counts as the same recent, so recipientChanged is true only when an
                // earlier recent is replaced by a different one.
                val isSameRecent = previousRecent == null || previousRecent == currentRecent
                viewModelScope.launch {
                    events.emit(ContactListEvent.OnSelection(recipientChanged = !isSameRecent))
                }
            }
            is ContactListAction.SearchQueryChanged -> {
                searchQuery.update { action.query }
            }
            // Only forwards the click as an event; no state changes here.
            ContactListAction.CreateNewContactClicked -> {
                viewModelScope.launch {
                    events.emit(ContactListEvent.OnCreateNewContactClicked)
                }
            }
        }
    }

    /**
     * Defaults match the start of loading: first tab selected, both lists loading, search off.
     */
    data class ScreenState(
        val isLoading: Boolean = true,
        val isSearchEnabled: Boolean = false,
        val tabs: List<SendMoneyContactListTab> = SendMoneyContactListTab.entries,
        val selectedTabIndex: Int = 0,
        val favouritesState: FavouritesState = FavouritesState.FavouritesLoading,
        val recentsState: RecentsState = RecentsState.RecentsLoading,
    )

    /**
     * Item ids are matched against itemId of the mapped items, not against list positions.
     */
    sealed interface ContactListAction {
        data class SelectTab(val index: Int) : ContactListAction
        data class SelectFavourite(val itemId: String) : ContactListAction
        data class SearchQueryChanged(val query: String) : ContactListAction
        data class SelectRecent(val itemId: String) : ContactListAction
        data object CreateNewContactClicked : ContactListAction
    }

    /**
     * OnSelection is emitted for every pick, with recipientChanged telling the screen whether an
     * earlier choice was replaced.
     */
    sealed interface ContactListEvent {
        data class OnSelection(val recipientChanged: Boolean = false) : ContactListEvent
        data object OnCreateNewContactClicked : ContactListEvent
    }

    // Reads and writes the shared transfer wrapper, keyed by its class name.
    class SharedDataDelegate : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        /**
         * canonicalName is null for local or anonymous classes, so the plain class name is the
         * fallback key; getter and setter use the same expression and so address the same entry.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? =
            thisRef.store[TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name]

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TransferOneInfoWrapper?,
        ) {
            thisRef.store[TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name] = value
        }
    }
}
