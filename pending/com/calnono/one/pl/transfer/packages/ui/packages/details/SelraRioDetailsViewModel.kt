/*
 * Drives a details screen over a list of batch items. initData stores the list in saved state and
 * publishes it, mapped to display models, through the state flow together with the index of the
 * selected batch. getTorneBex then fetches one batch, swaps it into the stored list at the given
 * position and republishes the whole list as an update. Failures surface as Error states, except
 * for one error-code pair that yields Loading.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.usecase.GetTorneBexUseCase
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.transaction.mapping.PackagesMapper
import app.core.result.Result2 as Outcome
import transfer.packages4.TorneBexRequest
import app.viewmodel.BundleStateViewModel

internal class SelraRioDetailsViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getTorneBexUseCase: GetTorneBexUseCase,
    private val selraRioMapper: PackagesMapper,
    savedStateHandle: SavedStateHandle
) : BundleStateViewModel(savedStateHandle),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Backed by saved state under "selraRioList". It stays null until initData runs, and a
     * successful fetch before then ends in the default error.
     */
    private var selraRioItemModelList: MutableList<SelraRioItemModel>? by SavedStateDelegate(
        "selraRioList"
    )

    /**
     * Starts as Empty, so collectors see Empty until initData's emit runs.
     */
    private val mutableState = MutableStateFlow<PackageDetailsState>(PackageDetailsState.Empty)
    val state: StateFlow<PackageDetailsState> = mutableState.asStateFlow()

    private val eventChannel = Channel<PackageDetailsEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, and a sender waits in the rendezvous
     * channel until one receives.
     */
    val events: Flow<PackageDetailsEvent> = eventChannel.receiveAsFlow()

    fun initData(
        selraRioItemModels: List<SelraRioItemModel>,
        selectedBatchId: Long?
    ) {
        selraRioItemModelList = selraRioItemModels.toMutableList()
        // indexOfFirst yields -1 when no item carries the id; for batch ids 5, 7, 9 and
        // selectedBatchId 7 the index is 1.
        val index =
            selraRioItemModels.indexOfFirst { it.batchId == selectedBatchId }

        // The emit runs in a coroutine because MutableStateFlow.emit is a suspend function.
        viewModelScope.launch {
            mutableState.emit(
                PackageDetailsState.LoadedPackagesList(
                    selraRioMapper.toPackageDetailModels(selraRioItemModels),
                    index
                )
            )
        }
    }

    /**
     * Returns the Job from launchIn. Each call starts a new collection in viewModelScope, and
     * onStart resets the state to Empty before the request runs.
     */
    fun getTorneBex(batchDate: String, batchId: Long, index: Int) =
        getTorneBexUseCase.safePrepare(
            TorneBexRequest(batchDate, batchId),
            onGenericError = { emitDefaultError() }
        ).onStart { mutableState.emit(PackageDetailsState.Empty) }.onEach { result ->
            when (result) {
                is Outcome.Success -> {
                    val removeTorneBexResult = result.data

                    // With a stored list of size 3, indexes 0 to 2 replace an entry, while index 3
                    // or more falls to the default error.
                    selraRioItemModelList?.let { selraRioList ->
                        if (selraRioList.size > index) {
                            selraRioList[index] = removeTorneBexResult
                            // The whole list is remapped and sent together with the index of the
                            // replaced entry.
                            mutableState.emit(
                                PackageDetailsState.UpdateList(
                                    selraRioMapper.toPackageDetailModels(
                                        selraRioList
                                    ), index
                                )
                            )
                        } else {
                            emitDefaultError()
                        }
                    } ?: emitDefaultError()
                }

                is Outcome.Failure -> {
                    // Only GenericError is handled; any other error type emits nothing.
                    when (val error = result.error) {
                        is PackageErrorState.GenericError -> {
                            // Codes 11 and 15 together map to Loading; 11 with 14, for example,
                            // shows an Error carrying the response.
                            if (error.isBatchError()) {
                                mutableState.emit(PackageDetailsState.Loading)
                            } else {
                                mutableState.emit(PackageDetailsState.Error(error.errorResponse))
                            }
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)

    /**
     * Shared by the generic-error callback and the list checks above; shows an Error built by
     * PackageErrorWithType.create().
     */
    private suspend fun emitDefaultError() {
        mutableState.emit(
            PackageDetailsState.Error(
                PackageErrorWithType.create()
            )
        )
    }

    private fun PackageErrorState.GenericError.isBatchError() =
        errorResponse.errorCode1 == 11 && errorResponse.errorCode2 == 15

    // Keeps the value in the view model's saved state under the given key; null values are not stored.
    class SavedStateDelegate<T>(private val key: String) :
        ReadWriteProperty<BundleStateViewModel, T?> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: BundleStateViewModel, property: KProperty<*>): T? {
            return thisRef.savedState[key] as T?
        }

        override fun setValue(thisRef: BundleStateViewModel, property: KProperty<*>, value: T?) {
            // Assigning null therefore keeps the previously stored value rather than clearing it.
            if (value != null) thisRef.savedState[key] = value
        }
    }
}
