/*
 * Shows the user's favourite payees with their country info, and lets the user search them,
 * reorder them with move buttons or by dragging, and pick one to open its detail. State is exposed
 * read-only through three StateFlows (the list, a loading flag and the visibility of payee
 * creation) and a SharedFlow of one-shot UI events. Each action starts a use-case flow in
 * viewModelScope that writes to those flows. Reorders read the current ListContent and emit a
 * rearranged ShowList. Saving an order goes through storeFavouritesTransfer, which reports the
 * moved item's new index in a SaveFavouritesList event.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import beneficiary.Beneficiary
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.favourites.GetCreatePayeeAvailabilityUseCase
import com.calnono.one.sendmoney.domain.usecase.favourites.GetFilterFavouritesAndCountryUseCase
import com.calnono.one.sendmoney.domain.usecase.favourites.StoreFavouritesTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedFavouriteUseCase
import com.calnono.one.sendmoneyone.ui.feature.favourites.compose.FavouriteCardModel
import com.squareup.anvil.annotations.ContributesMultibinding
import sendmoney.model.CountryInfoModel
import injection.config.AppScope
import app.survey.error.SurveyError
import events.BusEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.core.result.Result2 as Result
import sorting.PayeeSorter
import app.transfer.steps.TransferRequestFactory

/**
 * Anvil adds this class to the ViewModel multibinding of AppScope, so the constructor arguments
 * come from that graph.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class SendMoneyOneFavouritesViewModel(
    private val transferRequestProvider: TransferRequestFactory,
    private val payeeSortProvider: PayeeSorter,
    private val getFilterFavouritesAndCountryUseCase: GetFilterFavouritesAndCountryUseCase,
    private val storeFavouritesTransferUseCase: StoreFavouritesTransferUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val setSelectedFavouriteUseCase: SetSelectedFavouriteUseCase,
    private val getCreatePayeeAvailabilityUseCase: GetCreatePayeeAvailabilityUseCase,
    coreEventBus: CoreEventBus
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The list starts as Loading, and moveUp, moveDown, onItemDragged and reorderItems return
     * without effect until it holds ListContent.
     */
    private val mutableListState: MutableStateFlow<ListState> =
        MutableStateFlow(ListState.Loading)
    val listState = mutableListState.asStateFlow()

    /**
     * isShowLoading turns true when a select or save flow starts, and false when that flow throws.
     */
    private val mutableOperationState = MutableStateFlow(OperationState())
    val operationState = mutableOperationState.asStateFlow()

    private val mutableVisibility = MutableStateFlow<VisibilityState>(VisibilityState.Hidden)
    val visibility = mutableVisibility.asStateFlow()

    /**
     * This has no replay and no buffer, so an event emitted while nothing collects it is dropped.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>()
    val events = mutableEvents.asSharedFlow()

    sealed interface ListState {
        data object Loading : ListState
        // Both variants share the list, so the reorder methods can work on plain and search
        // results alike.
        sealed class ListContent(
            open val list: List<Pair<Beneficiary, CountryInfoModel>>
        ) : ListState {

            data class ShowList(
                override val list: List<Pair<Beneficiary, CountryInfoModel>>
            ) : ListContent(list)

            data class ShowSearchResults(
                override val list: List<Pair<Beneficiary, CountryInfoModel>>,
                val searchTerm: String
            ) : ListContent(list)
        }
    }

    sealed interface VisibilityState {
        data object Visible : VisibilityState
        data object Hidden : VisibilityState
    }

    data class OperationState(
        val isShowLoading: Boolean = false
    )

    sealed interface UiEvent {
        data object GoToPayeeDetail : UiEvent
        data class PayeeDetailError(val errorMessage: String? = null) : UiEvent
        data class SaveFavouritesList(val newItemPosition: Int) : UiEvent
    }

    init {
        // Reload the favourites for every bus event that is not a dismissal
        coreEventBus.sharedEventFlow
            .filterIsInstance<BusEvent>()
            .onEach {
                // Any other bus event reloads with the default empty search, so the full list
                // replaces any search results shown.
                if (it !is BusEvent.Dismissed) {
                    getFilterList()
                }
            }
            .launchIn(viewModelScope)

        getCreatePayeeAvailability()
    }

    private fun getCreatePayeeAvailability() {
        // Only AVAILABLE shows payee creation; every other availability value hides it.
        getCreatePayeeAvailabilityUseCase.safePrepare()
            .onEach { type ->
                mutableVisibility.value = when (type) {
                    AvailabilityType.AVAILABLE -> VisibilityState.Visible
                    else -> VisibilityState.Hidden
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * An empty term gives ShowList, and any other term gives ShowSearchResults carrying that term.
     * The state is not set to Loading first, so the old list stays visible until the new result
     * arrives.
     */
    fun getFilterList(terms: String = "") {
        getFilterFavouritesAndCountryUseCase.safePrepare(
            GetFilterFavouritesAndCountryUseCase.Input(
                search = terms,
                transferRequest = transferRequestProvider.getPayeeTransferRequest()
            )
        )
            .onEach { list ->
                mutableListState.value =
                    if (terms.isEmpty()) {
                        ListState.ListContent.ShowList(list)
                    } else {
                        ListState.ListContent.ShowSearchResults(list, terms)
                    }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Unlike getFilterList, this puts the state back to Loading before the first result, always
     * with an empty search.
     */
    fun loadInitialList() {
        getFilterFavouritesAndCountryUseCase.safePrepare(
            GetFilterFavouritesAndCountryUseCase.Input(
                search = "",
                transferRequest = transferRequestProvider.getPayeeTransferRequest()
            )
        )
            .onStart { mutableListState.value = ListState.Loading }
            .onEach { list -> mutableListState.value = ListState.ListContent.ShowList(list) }
            .launchIn(viewModelScope)
    }

    fun moveDown(itemA: FavouriteCardModel) {
        val currentState = (listState.value as? ListState.ListContent) ?: return
        val itemAIndex = currentState.list.indexOfFirst { it.first.id == itemA.id }

        // Nothing moves when the item is last (index 2 of a three-item list) or when its id is not
        // in the list (-1).
        if (itemAIndex == currentState.list.size - 1 || itemAIndex == -1) return

        // Swaps the item with its next neighbour: moving B down in [A, B, C] gives [A, C, B], and
        // 2 is stored as the new position.
        val newList = currentState.list.toMutableList().apply {
            val tempB = this[itemAIndex]
            this[itemAIndex] = this[itemAIndex + 1]
            this[itemAIndex + 1] = tempB
        }

        // The order is stored from newList itself, not from the state, which is updated afterwards
        // by the launched emit.
        storeFavouritesTransfer(newList, itemAIndex + 1)
        viewModelScope.launch {
            mutableListState.emit(ListState.ListContent.ShowList(newList))
        }
    }

    fun moveUp(itemA: FavouriteCardModel) {
        val currentState = (listState.value as? ListState.ListContent) ?: return
        val itemAIndex = currentState.list.indexOfFirst { it.first.id == itemA.id }

        // This also covers -1, so a missing id or the first item does nothing.
        if (itemAIndex <= 0) return

        val newList = currentState.list.toMutableList().apply {
            val tempB = this[itemAIndex]
            this[itemAIndex] = this[itemAIndex - 1]
            this[itemAIndex - 1] = tempB
        }
        storeFavouritesTransfer(newList, itemAIndex - 1)
        viewModelScope.launch {
            mutableListState.emit(ListState.ListContent.ShowList(newList))
        }
    }

    /**
     * The Triple's first value is ignored, and the other two are the from and to positions. The
     * method stores the order the state already holds, so it relies on reorderItems having
     * rearranged the list during the drag.
     */
    fun onItemDragged(draggedItemInfo: Triple<Any?, Int?, Int?>) {
        val currentList = (listState.value as? ListState.ListContent) ?: return
        // Both positions are shifted down by one before use: (x, 3, 1) gives from 2 and to 0,
        // which stores with position 0. A null position returns quietly.
        val from = draggedItemInfo.second?.minus(1) ?: return
        val to = draggedItemInfo.third?.minus(1) ?: return
        if (from != to) storeFavouritesTransfer(currentList.list, to)
    }

    fun reorderItems(targetItem: FavouriteCardModel, draggingItem: FavouriteCardModel) {
        val currentState = (listState.value as? ListState.ListContent) ?: return

        // If either id is absent from the current list, nothing changes.
        val targetBeneficiary = currentState.list.find { it.first.id == targetItem.id } ?: return
        val draggingBeneficiary = currentState.list.find { it.first.id == draggingItem.id } ?: return

        // The dragged favourite takes the position of the target one
        val targetIndex = currentState.list.indexOf(targetBeneficiary)
        // targetIndex is taken before the removal. Dragging D onto B in [A, B, C, D] gives [A, D,
        // B, C]. Dragging A onto C gives [B, C, A, D]. Only the displayed state changes here;
        // nothing is stored.
        val newList = currentState.list.toMutableList().apply {
            remove(draggingBeneficiary)
            add(targetIndex, draggingBeneficiary)
        }

        viewModelScope.launch {
            mutableListState.emit(ListState.ListContent.ShowList(newList))
        }
    }

    fun saveSelectedFavourite(payeeModel: Beneficiary) {
        setSelectedFavouriteUseCase.safePrepare(
            SetSelectedFavouriteUseCase.SetSelectedFavouriteInput(payeeModel)
        ).onStart {
            // The loading flag is set before the use case emits.
            mutableOperationState.value = OperationState(isShowLoading = true)
        }.onEach { result ->
            when (result) {
                is Result.Success -> {
                    mutableEvents.emit(UiEvent.GoToPayeeDetail)
                }

                is Result.Failure -> {
                    // Only a ServiceError yields a message; any other failure emits
                    // PayeeDetailError with a null message.
                    val error = result.error as? SurveyError.ServiceError
                    mutableEvents.emit(UiEvent.PayeeDetailError(error?.domainError?.message))
                }
            }
        }.catch {
            // Only a thrown exception clears the loading flag here; a Success or Failure result
            // leaves it as set in onStart.
            mutableOperationState.value = OperationState(isShowLoading = false)
        }.launchIn(viewModelScope)
    }

    fun storeFavouritesTransfer(
        swappedItemsList: List<Pair<Beneficiary, CountryInfoModel>>,
        newItemPosition: Int
    ) {
        // Country info is dropped, and each Beneficiary is turned into its sortable form in list
        // order, which is the order stored.
        val newList = swappedItemsList.map { payeeSortProvider.toSortable(it.first) }
        storeFavouritesTransferUseCase.safePrepare(newList)
            .onStart {
                mutableOperationState.value = OperationState(isShowLoading = true)
            }
            .onEach {
                // A SaveFavouritesList event is emitted for each value the store flow produces,
                // always with the same position.
                mutableEvents.emit(UiEvent.SaveFavouritesList(newItemPosition = newItemPosition))
            }
            .catch { mutableOperationState.value = OperationState(isShowLoading = false) }
            .launchIn(viewModelScope)
    }
}
