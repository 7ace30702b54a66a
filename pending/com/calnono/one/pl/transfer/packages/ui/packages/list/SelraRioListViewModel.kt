/*
 * Drives a screen that lists packages on two tabs, all and done, and runs the delete, send,
 * set-status and signing actions for a single package. Each public action builds a request from a
 * SelraRioItemModel and runs a use case through safePrepare from the delegated
 * SafeFlowUseCaseDelegate. It emits Executable when the request starts, then maps the Result2 to
 * an ActionExecutor value on the shared state StateFlow. Loading a tab also sends a PackagesLoaded
 * event through a channel exposed as eventFlow. Every flow is launched in viewModelScope, and
 * nothing is loaded until selectTab is called, because construction starts no request.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.model.BatchKeyModel
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioStateModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageStateRequestModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.signinfo.PackageBatchOperationsModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.signinfo.PackageBatchOptionsModel
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetSelraRioListUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.SendPackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.SetPackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.SignInfoTorneBexUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import batch.PackageDeleteInput
import app.packages.model.PackageDeleteResult
import injection.config.AppScope
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.transaction.mapping.PackagesMapper
import transfer.packages4.SelraRioPageModel
import app.core.result.Result2
import transfer.send.PackageSendRequest
import app.pellatia.PackageSignInfoRequest
import batch2.PackageSetRequestModel

/**
 * Anvil contributes this class to the ViewModel multibinding for AppScope. The delegation clause
 * supplies safePrepare, which every action below uses.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class SelraRioListViewModel(
    private val getSelraRioListUseCase: GetSelraRioListUseCase,
    private val signInfoTorneBexUseCase: SignInfoTorneBexUseCase,
    private val sendPackageUseCase: SendPackageUseCase,
    private val setPackageUseCase: SetPackageUseCase,
    private val deletePackageUseCase: DeletePackageUseCase,
    private val selraRioMapper: PackagesMapper,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // True when the second ("done") tab is selected.
    val doneTabSelected: Boolean
        get() = _doneTabSelected

    /**
     * Only updateDoneTab writes this flag, and it is read through doneTabSelected. It is not part
     * of state, so switching tabs does not notify collectors.
     */
    private var _doneTabSelected = false

    /**
     * Holds the latest screen state. A StateFlow keeps only the newest value and ignores an emit
     * equal to the current one, so repeated Executable emits reach collectors once.
     */
    private val _state = MutableStateFlow<ActionExecutor>(ActionExecutor.Executable)
    val state: StateFlow<ActionExecutor> = _state

    /**
     * This is a rendezvous channel, so send suspends until a collector of eventFlow takes the
     * event. receiveAsFlow hands each event to just one collector, unlike state.
     */
    private val eventChannel = Channel<ErrorDisplayer>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Every safePrepare call below receives this as its onGenericError callback. It builds the
     * error model with PackageErrorWithType.create() rather than from a response.
     */
    private suspend fun emitGenericError() {
        _state.emit(ActionExecutor.LoadingState(PackageErrorWithType.create()))
    }

    /**
     * Tab index 1 loads the items in the DONE state.
     */
    private fun loadDoneItems() {
        getSelraRioItems(
            selraRioPageModel = SelraRioPageModel(
                state = SelraRioStateModel.DONE
            )
        )
    }

    /**
     * Tab index 0 loads the items in the ALL_IN_1356 state.
     */
    private fun loadAllItems() {
        getSelraRioItems(
            selraRioPageModel = SelraRioPageModel(
                state = SelraRioStateModel.ALL_IN_1356
            )
        )
    }

    /**
     * Both tabs use this method. The state in the page model chooses which ActionExecutor variants
     * are emitted and is repeated in the PackagesLoaded event. Each call launches a new collection
     * and does not cancel earlier ones, so after quick tab switches an older result can overwrite
     * a newer one.
     */
    private fun getSelraRioItems(
        selraRioPageModel: SelraRioPageModel
    ) = safePrepare(
        flowUseCase = getSelraRioListUseCase,
        input = selraRioPageModel,
        onGenericError = {
            emitGenericError()
        }
    ).onStart { _state.emit(ActionExecutor.Executable) }.onEach {
        when (it) {
            is Result2.Success -> {
                // Items are sorted before grouping so the mapped groups keep the newest-first
                // order. The event carries the sorted raw list, not the grouped one.
                val sortedItems = it.data.data.sortedWith(SelraRioItemComparator())
                val mappedItems = selraRioMapper.groupToDetailItems(sortedItems)

                // This is an exhaustive when used as an expression with no else branch. A new
                // SelraRioStateModel value will not compile until a branch is added here.
                val state = when (selraRioPageModel.state) {
                    // For example, an empty result on the all tab gives AllEmpty, and three items
                    // give AllItems holding the grouped list.
                    SelraRioStateModel.ALL_IN_1356 -> {
                        when {
                            mappedItems.isNotEmpty() -> ActionExecutor.AllItems(mappedItems)
                            else -> ActionExecutor.AllEmpty
                        }
                    }

                    // The done tab splits the same way, giving Action3 for a non-empty list or
                    // AppInfoItemScope for an empty one.
                    SelraRioStateModel.DONE -> when {
                        mappedItems.isNotEmpty() -> ActionExecutor.Action3(mappedItems)
                        else -> ActionExecutor.AppInfoItemScope
                    }
                }

                // State is set before the event is sent. Because send suspends until eventFlow is
                // collected, this collection waits here while nothing collects events.
                _state.emit(state)
                eventChannel.send(
                    ErrorDisplayer.PackagesLoaded(
                        packages = sortedItems,
                        state = selraRioPageModel.state
                    )
                )
            }

            is Result2.Failure -> {
                // Only GenericError is matched here and in the actions below. Any other error type
                // leaves state at the Executable emitted on start.
                when (val error = it.error) {
                    is PackageErrorState.GenericError -> _state.emit(
                        ActionExecutor.LoadingState(error.errorResponse)
                    )
                }
            }
        }
    }.launchIn(viewModelScope)

    fun updateDoneTab(position: Int) {
        // Only position 1 counts as the done tab, so 0, 2 and -1 all give false.
        _doneTabSelected = position == 1
    }

    fun deleteTorneBex(
        selraRioItemModel: SelraRioItemModel
    ) {
        // Deletes just this one item, wrapped in a single-element list.
        safePrepare(
            flowUseCase = deletePackageUseCase,
            onGenericError = {
                emitGenericError()
            },
            input = PackageDeleteInput(
                items = listOf(selraRioItemModel)
            )
        ).onStart {
            // Resetting to Executable before each request replaces any earlier message or error
            // state.
            _state.emit(ActionExecutor.Executable)
        }.onEach {
            when (it) {
                is Result2.Success -> {
                    // Only a DeletedSinglePackages result carries a name, and any other result
                    // type falls back through orEmpty. ShowMessage is emitted in both cases.
                    val packageName = (it.data as? PackageDeleteResult.DeletedSinglePackages) ?.singleBatchName.orEmpty()
                    _state.emit(ActionExecutor.ShowMessage(packageName))
                }

                is Result2.Failure -> {
                    when (val error = it.error) {
                        is PackageErrorState.GenericError -> _state.emit(
                            ActionExecutor.LoadingState(error.errorResponse)
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun selectTab(tabIndex: Int) {
        // updateDoneTab runs before the index check. An index such as 2 therefore clears
        // doneTabSelected, then throws IllegalArgumentException without loading anything.
        updateDoneTab(tabIndex)
        when (tabIndex) {
            0 -> loadAllItems()
            1 -> loadDoneItems()
            else -> throw IllegalArgumentException("Unknown position")
        }
    }

    fun sendTorneBex(selraRioItemModel: SelraRioItemModel) {
        // The unnamed null fills PackageSendRequest's third parameter, because Kotlin accepts a
        // positional argument after named ones only when it sits in its own position.
        safePrepare(
            flowUseCase = sendPackageUseCase,
            input = PackageSendRequest(
                securityLevel = selraRioItemModel.securityLevel,
                timestamp = selraRioItemModel.timestamp,
                null,
                date = selraRioItemModel.batchDate,
                batchId = selraRioItemModel.batchId,
                transactionHash = selraRioItemModel.transactionHash
            ),
            onGenericError = {
                emitGenericError()
            }
        )
            .onStart {
                _state.emit(ActionExecutor.Executable)
            }
            .onEach {
                when (it) {
                    is Result2.Success -> {
                        _state.emit(ActionExecutor.SendSuccess)
                    }

                    is Result2.Failure -> {
                        when (val error = it.error) {
                            is PackageErrorState.GenericError -> _state.emit(
                                ActionExecutor.LoadingState(error.errorResponse)
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun setTorneBex(
        selraRioItemModel: SelraRioItemModel,
        state: PackageStateRequestModel
    ) {
        // The use case takes a list, but this call always sends one request for one item, with the
        // status chosen by the caller.
        safePrepare(
            flowUseCase = setPackageUseCase,
            input = listOf(
                PackageSetRequestModel(
                    date = selraRioItemModel.batchDate,
                    batchId = selraRioItemModel.batchId,
                    timestamp = selraRioItemModel.timestamp,
                    batchName = selraRioItemModel.batchName,
                    status = state
                )
            ),
            onGenericError = {
                emitGenericError()
            }
        )
            .onStart {
                _state.emit(ActionExecutor.Executable)
            }
            .onEach {
                when (it) {
                    is Result2.Success -> {
                        _state.emit(ActionExecutor.SetSuccess)
                    }

                    is Result2.Failure -> {
                        when (val error = it.error) {
                            is PackageErrorState.GenericError -> _state.emit(
                                ActionExecutor.LoadingState(error.errorResponse)
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This differs from signInfoTorneBex only in the SIGN_SEND operation and the
     * SignAndSendInfoLoaded result. Both send SIGN.value as options.
     */
    fun signAndSendInfoTorneBex(selraRioItemModel: SelraRioItemModel) {
        safePrepare(
            flowUseCase = signInfoTorneBexUseCase,
            input = PackageSignInfoRequest(
                batches = listOf(
                    BatchKeyModel(
                        date = selraRioItemModel.batchDate,
                        batchId = selraRioItemModel.batchId
                    )
                ),
                operations = listOf(PackageBatchOperationsModel.SIGN_SEND),
                options = PackageBatchOptionsModel.SIGN.value,
                securityLevel = selraRioItemModel.securityLevel
            ),
            onGenericError = {
                emitGenericError()
            }
        )
            .onStart {
                _state.emit(ActionExecutor.Executable)
            }
            .onEach {
                when (it) {
                    is Result2.Success -> {
                        val batchSignInfos = it.data.batchSignInfos
                        // Only the first batch decides showHighAuthorisation, and since one batch
                        // is requested that batch is this item. An empty list or a missing field
                        // gives false.
                        _state.emit(
                            ActionExecutor.SignAndSendInfoLoaded(
                                batchSignInfos = batchSignInfos,
                                showHighAuthorisation = batchSignInfos.firstOrNull()
                                    ?.batchSignInfoForOperation?.highAuthorisationRequired ?: false
                            )
                        )
                    }

                    is Result2.Failure -> {
                        when (val error = it.error) {
                            is PackageErrorState.GenericError -> _state.emit(
                                ActionExecutor.LoadingState(error.errorResponse)
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun signInfoTorneBex(selraRioItemModel: SelraRioItemModel) {
        safePrepare(
            flowUseCase = signInfoTorneBexUseCase,
            input = PackageSignInfoRequest(
                batches = listOf(
                    BatchKeyModel(
                        date = selraRioItemModel.batchDate,
                        batchId = selraRioItemModel.batchId
                    )
                ),
                operations = listOf(PackageBatchOperationsModel.SIGN),
                options = PackageBatchOptionsModel.SIGN.value,
                securityLevel = selraRioItemModel.securityLevel
            ),
            onGenericError = {
                emitGenericError()
            }
        )
            .onStart {
                _state.emit(ActionExecutor.Executable)
            }
            .onEach {
                when (it) {
                    is Result2.Success -> {
                        val batchSignInfos = it.data.batchSignInfos
                        // showHighAuthorisation follows the same first-batch rule with a default
                        // of false.
                        _state.emit(
                            ActionExecutor.SignInfoLoaded(
                                batchSignInfos = batchSignInfos,
                                showHighAuthorisation = batchSignInfos.firstOrNull()
                                    ?.batchSignInfoForOperation?.highAuthorisationRequired ?: false
                            )
                        )
                    }

                    is Result2.Failure -> {
                        when (val error = it.error) {
                            is PackageErrorState.GenericError -> _state.emit(
                                ActionExecutor.LoadingState(error.errorResponse)
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    companion object
}
