/*
 * Keeps a list of date-grouped package items in the view model's saved state and publishes screen
 * states through uiState and one-off actions through events. getSelraRioItems fetches packages,
 * sorts them newest batch date first, maps them to list items, may keep earlier selections, and
 * emits a loaded or empty state. initData fills the list without a request. The selection methods
 * change isSelected on the stored items in place and then emit a fresh list state.
 * closeTorneBexItems and deleteTorneBexItems emit Loading, then a result state, then reload the
 * list with every selection cleared.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import batch.BatchDeleteRequest
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioStateModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageStateRequestModel
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetSelraRioListUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.SetPackageUseCase
import lorvobex.DateGroupModel
import lorvobex.TorneBexContentEditItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.transaction.mapping.PackagesMapper
import app.packages.model.PackageDeleteResult
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import packages.model2.PackageSetResult
import batch2.PackageSetRequestModel
import app.core.result.Result2 as DataResult
import transfer.packages4.SelraRioPageModel
import app.viewmodel.BundleStateViewModel

class SelraRioEditListViewModel(
    private val getSelraRioListUseCase: GetSelraRioListUseCase,
    private val deletePackageUseCase: DeletePackageUseCase,
    private val setPackageUseCase: SetPackageUseCase,
    private val selraRioMapper: PackagesMapper,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    savedStateHandle: SavedStateHandle
) : BundleStateViewModel(savedStateHandle),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Read from and written to the saved state under this key by PackagesListDelegate. Writing
     * null does nothing, and clear and addAll change the object the getter returns without calling
     * setValue.
     */
    private var selraRioList: MutableList<DateGroupModel>? by PackagesListDelegate(
        "TRANSFER_PACKAGES_LIST"
    )

    init {
        // When the key has no value yet, an empty list is stored so that the later ?. calls have a
        // list to act on. A list already stored under the key is kept.
        if (selraRioList == null) {
            selraRioList = arrayListOf()
        }
    }

    /**
     * Stays Loading until initData, a fetch or a selection change emits a state.
     */
    private val mutableState: MutableStateFlow<SelraRioEditState> =
        MutableStateFlow(SelraRioEditState.Loading)
    val uiState: StateFlow<SelraRioEditState> = mutableState

    /**
     * A Channel() with no capacity is a rendezvous channel, so send suspends until a collector of
     * events takes the action, and each action reaches only one collector.
     */
    private val eventChannel = Channel<BatchEditAction>()
    val events = eventChannel.receiveAsFlow()
    var selraRioStateModel: SelraRioStateModel? = null

    /**
     * Sending is launched in viewModelScope so that callers don't suspend while no collector is
     * receiving.
     */
    private fun sendEvent(event: BatchEditAction) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * isModifyEnabled takes the argument, and every caller in this class passes true. The state is
     * Empty only when the list is null or holds no entries of any kind.
     */
    private fun emitLoadedPackages(forceRefresh: Boolean) {
        viewModelScope.launch {
            mutableState.emit(
                if (selraRioList.isNullOrEmpty()) {
                    SelraRioEditState.Empty
                } else {
                    SelraRioEditState.LoadedPackagesList(
                        packagesList = selraRioList ?: emptyList(),
                        selectedPackagesCount = getSelectedCount(),
                        isModifyEnabled = forceRefresh,
                        hasSelectedItems = hasSelectedPackages()
                    )
                }
            )
        }
    }

    /**
     * Used as the onGenericError callback of each use case and by initData when it gets no items.
     */
    private suspend fun emitErrorState() {
        mutableState.emit(
            SelraRioEditState.Error(
                errorPackages = PackageErrorWithType.create()
            )
        )
    }

    /**
     * Only TorneBexContentEditItem entries can be selected; other DateGroupModel entries in the
     * list never count.
     */
    fun getSelectedPackages() =
        selraRioList?.filterIsInstance(TorneBexContentEditItem::class.java)
            ?.filter { it.isSelected }
            ?: emptyList()

    /**
     * Each call starts a new collection in viewModelScope and does not cancel collections already
     * running. The returned Job lets the caller stop this one.
     */
    fun getSelraRioItems(keepSelection: Boolean = true): Job {
        // Wraps the current selraRioStateModel, which may be null.
        val useCaseState = SelraRioPageModel(selraRioStateModel)
        return getSelraRioListUseCase.safePrepare(
            input = useCaseState,
            onGenericError = { emitErrorState() },
        )
            .onStart {
                // Emitted before the first response, so the screen shows Loading while the request
                // runs.
                mutableState.emit(SelraRioEditState.Loading)
            }
            .onEach { handleResponse ->
                when (handleResponse) {
                    is DataResult.Success -> {
                        // Newest batch date first
                        val handledData = handleResponse.data.data
                            .sortedWith { packageFirst, packageSecond ->
                                compareValues(
                                    packageSecond.batchDate,
                                    packageFirst.batchDate
                                )
                            }
                        // The sorting is reversed by swapping the arguments of compareValues:
                        // batch dates d1 < d2 < d3 given in any order come out as d3, d2, d1.
                        val torneBexItems =
                            selraRioMapper.groupToListItems(handledData)
                        // Selection is matched by id against the list that is still held. For
                        // example, if id 7 was selected before and the response holds ids 7 and 9,
                        // item 7 is selected again and item 9 keeps the value the mapper gave it.
                        if (keepSelection) {
                            // Carry over the selection of items that were already listed
                            torneBexItems.filterIsInstance<TorneBexContentEditItem>()
                                .forEach { contentItem ->
                                    selraRioList?.find { oldItem ->
                                        oldItem is TorneBexContentEditItem &&
                                            oldItem.id == contentItem.id
                                    }?.let {
                                        contentItem.isSelected =
                                            (it is TorneBexContentEditItem && it.isSelected)
                                    }
                                }
                        } else {
                            // After a close or delete the list comes back with nothing selected.
                            torneBexItems.filterIsInstance<TorneBexContentEditItem>()
                                .forEach { contentItem ->
                                    contentItem.isSelected = false
                                }
                        }
                        // The stored list is replaced only after the selection lookup above,
                        // because that lookup reads the old entries.
                        selraRioList?.clear()
                        selraRioList?.addAll(torneBexItems)
                        emitLoadedPackages(true)
                    }

                    is DataResult.Failure -> {
                        // Only GenericError is handled here; any other error type emits no state.
                        when (val it = handleResponse.error) {
                            is PackageErrorState.GenericError -> {
                                mutableState.emit(
                                    SelraRioEditState.Error(it.errorResponse)
                                )
                            }

                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null initSelraRioStateModel keeps the current selraRioStateModel. Null initItems leads to
     * the Error state instead of a list.
     */
    fun initData(
        initItems: List<SelraRioItemModel>?,
        initSelraRioStateModel: SelraRioStateModel?
    ) {
        initSelraRioStateModel?.let { selraRioStateModel = it }
        if (initItems != null) {
            // Unlike emitLoadedPackages, this emits LoadedPackagesList even when the mapped list
            // is empty, and it does so with isModifyEnabled set to false.
            val groupedItems = selraRioMapper.groupToListItems(initItems)
            selraRioList?.clear()
            selraRioList?.addAll(groupedItems)
            viewModelScope.launch {
                mutableState.emit(
                    SelraRioEditState.LoadedPackagesList(
                        packagesList = groupedItems,
                        selectedPackagesCount = getSelectedCount(),
                        isModifyEnabled = false,
                        hasSelectedItems = hasSelectedPackages()
                    )
                )
            }
        } else {
            viewModelScope.launch {
                emitErrorState()
            }
        }
    }

    fun hasSelectedPackages() = getSelectedPackages().isNotEmpty()

    /**
     * Items are changed in place, so the emitted state carries the same list object with new
     * flags.
     */
    fun selectAll() {
        selraRioList?.filterIsInstance(TorneBexContentEditItem::class.java)?.forEach {
            it.isSelected = true
        }
        emitLoadedPackages(true)
    }

    fun getSelectedCount() = getSelectedPackages().size

    fun deselectAll() {
        selraRioList?.filterIsInstance(TorneBexContentEditItem::class.java)?.forEach {
            it.isSelected = false
        }
        emitLoadedPackages(true)
    }

    /**
     * all returns true when there are no content items, so an empty list counts as all selected.
     * Only a null list returns false.
     */
    fun areAllSelected() =
        selraRioList?.filterIsInstance(TorneBexContentEditItem::class.java)
            ?.all { it.isSelected }
            ?: false

    /**
     * An unknown itemId changes nothing, but the current list is still emitted again with
     * isModifyEnabled set to false.
     */
    fun changeSelection(itemId: Long, isChecked: Boolean) {
        val allItems = selraRioList
            ?.filterIsInstance(TorneBexContentEditItem::class.java)
        val editedItem: TorneBexContentEditItem? =
            allItems?.find { item -> item.id == itemId }
        editedItem?.isSelected = isChecked
        viewModelScope.launch {
            mutableState.emit(
                SelraRioEditState.LoadedPackagesList(
                    packagesList = selraRioList ?: emptyList(),
                    selectedPackagesCount = getSelectedCount(),
                    isModifyEnabled = false,
                    hasSelectedItems = hasSelectedPackages()
                )
            )
        }
    }

    /**
     * With no items selected, no action is sent. With one, the action carries that item's name.
     * With more, it carries the count, for example EditBatches(3) for three selected items.
     */
    fun sendEditEvent() {
        if (getSelectedCount() == 1) {
            sendEvent(BatchEditAction.EditBatch(batchName = getFirstSelectedPackageName()))
        } else if (getSelectedCount() > 1) {
            sendEvent(BatchEditAction.EditBatches(numberOfBatches = getSelectedCount()))
        }
    }

    fun closeTorneBexItems(selraRioItemsModel: List<SelraRioItemModel>) {
        // Each item becomes a request with status DONE. The request id takes the item's batchDate.
        val packageUseCaseRequest = selraRioItemsModel.map { itemModel ->
            PackageSetRequestModel(
                id = itemModel.batchDate,
                batchId = itemModel.batchId,
                batchTimestamp = itemModel.timestamp,
                value = itemModel.batchName,
                status = PackageStateRequestModel.DONE
            )
        }

        setPackageUseCase.safePrepare(
            input = packageUseCaseRequest,
            onGenericError = { emitErrorState() }
        )
            .onStart {
                mutableState.emit(SelraRioEditState.Loading)
            }
            .onEach { response ->
                when (response) {
                    is DataResult.Success -> {
                        // SetManyPackages carries the success and total counts. Empty is reported
                        // as one closed package named after the first input item, so the input
                        // list must not be empty, since first() throws on an empty list.
                        when (val result = response.data) {
                            is PackageSetResult.SetManyPackages -> {
                                mutableState.emit(
                                    SelraRioEditState.ClosedManyPackages(
                                        result.success, result.all
                                    )
                                )
                            }

                            is PackageSetResult.Empty -> {
                                mutableState.emit(
                                    SelraRioEditState.ClosedSinglePackages(
                                        packageName = selraRioItemsModel.first().batchName
                                    )
                                )
                            }
                        }
                        // Reloads after any success. The new request emits Loading and then the
                        // list, which replaces the closed state.
                        getSelraRioItems(keepSelection = false)
                    }

                    is DataResult.Failure -> {
                        when (val it = response.error) {
                            is PackageErrorState.GenericError -> {
                                mutableState.emit(
                                    SelraRioEditState.Error(
                                        errorPackages = it.errorResponse
                                    )
                                )
                            }
                        }
                    }

                }
            }.launchIn(viewModelScope)
    }

    /**
     * Follows the same rule as sendEditEvent: nothing for zero, a name for one, a count for more.
     */
    fun sendDeleteEvent() {
        if (getSelectedCount() == 1) {
            sendEvent(BatchEditAction.RemoveBatch(batchName = getFirstSelectedPackageName()))
        } else if (getSelectedCount() > 1) {
            sendEvent(BatchEditAction.RemoveBatches(numberOfBatches = getSelectedCount()))
        }
    }

    /**
     * The whole list is sent as one BatchDeleteRequest.
     */
    fun deleteTorneBexItems(selraRioItemsModel: List<SelraRioItemModel>) {
        deletePackageUseCase.safePrepare(
            input = BatchDeleteRequest(selraRioItemsModel),
            onGenericError = { emitErrorState() },
        )
            .onStart {
                mutableState.emit(SelraRioEditState.Loading)
            }
            .onEach { response ->
                when (response) {
                    is DataResult.Success -> {
                        when (val result = response.data) {
                            is PackageDeleteResult.DeletedSinglePackages -> {
                                // The name comes from the first input item, so an empty input list
                                // would make first() throw.
                                mutableState.emit(
                                    SelraRioEditState.DeletedSinglePackages(
                                        packageName = selraRioItemsModel.first().batchName
                                    )
                                )
                            }

                            is PackageDeleteResult.DeletedManyPackages -> {
                                mutableState.emit(
                                    SelraRioEditState.DeletedManyPackages(
                                        result.success, result.all
                                    )
                                )
                            }
                        }.let {}
                        // Reloads with every selection cleared, so deleted items and earlier
                        // choices leave the list.
                        getSelraRioItems(keepSelection = false)
                    }

                    is DataResult.Failure -> {
                        when (val it = response.error) {
                            is PackageErrorState.GenericError -> {
                                mutableState.emit(
                                    SelraRioEditState.Error(
                                        errorPackages = it.errorResponse
                                    )
                                )
                            }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Gives the name of the first selected content item in list order, or null when no item is
     * selected.
     */
    fun getFirstSelectedPackageName() = getSelectedPackages().firstOrNull()?.name

}
