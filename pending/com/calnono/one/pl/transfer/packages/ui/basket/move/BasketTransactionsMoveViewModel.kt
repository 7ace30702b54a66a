/*
 * Lets the user choose a destination package for the selected basket transactions and then moves
 * them there. initData loads every package, keeps only those that suit the first selected
 * transaction, caches them in currentPackages and publishes them through uiState. searchQuery
 * narrows that cache by name, so it only has something to show after a fetch has succeeded.
 * movePackage sends one move request. Failures are reported as state in uiState, while the success
 * counts go out as a one-off event through events.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.move

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket2.BasketTransactionMoveAdapterItem
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioListModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioStateModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.PackageKeyModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import com.calnono.one.pl.transfer.packages.domain.usecase.GetSelraRioListUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.MoveTransactionsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import packages.move.model.PackageBatchKey
import packages.move.model.PackageMoveRequest
import packages.move.model.PackageTransactionKeyWithStamp
import transfer.packages4.SelraRioPageModel
import app.core.result.Result2 as Result
import injection.config.AppScope
import packages.model.TransactionItemModel

/**
 * Anvil contributes this class to the AppScope graph as a multibinding of type ViewModel.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BasketTransactionsMoveViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val packagesListUseCase: GetSelraRioListUseCase,
    private val moveUseCase: MoveTransactionsUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Starts as Initial, and movePackage sets it back to Initial each time a move request starts.
     */
    private val mutableUiState = MutableStateFlow<BasketTransactionsState>(BasketTransactionsState.Initial)
    val uiState = mutableUiState.asStateFlow()

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<BasketMoveResult>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Holds the last filtered package list and is empty until a fetch succeeds. searchQuery reads
     * from this cache and never refetches.
     */
    private var currentPackages: List<BasketTransactionMoveAdapterItem>  = listOf()


    private fun isPackageCompatible(
        selraRioItemModel: SelraRioItemModel,
        selectedTransaction: TransactionItemModel,
    ): Boolean {
        // Payroll transactions may only go to payroll packages, all others to default packages
        return selraRioItemModel.state != TransferStateModel.DONE &&
                if (selectedTransaction.transactionType != TransactionTypeModel.PAYROLL_TRANSFER &&
                    selectedTransaction.transactionType != TransactionTypeModel.PAYROLL_PIN_TRANSFER
                ) {
                    // The && applies to the whole if-expression, so a DONE package is rejected
                    // before its type is checked. For example, a PAYROLL_TRANSFER with a PAYROLL
                    // package that is not DONE gives true, but the same transaction with a DEFAULT
                    // package gives false.
                    selraRioItemModel.type == SelraRioTypeModel.DEFAULT
                } else {
                    selraRioItemModel.type == SelraRioTypeModel.PAYROLL
                }
    }

    /**
     * The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared. A
     * generic error caught by the delegate is shown as the default error from
     * PackageErrorWithType.create().
     */
    private fun fetchPackages(selectedTransaction: TransactionItemModel) {
        packagesListUseCase.safePrepare(
            input = SelraRioPageModel(state = SelraRioStateModel.ALL_IN_1356),
            onGenericError = {
                mutableUiState.emit(BasketTransactionsState.Error(PackageErrorWithType.create()))
            },
        ).onEach { result ->
            when (result) {
                is Result.Success -> {
                    val items = filterPackages(result.data, selectedTransaction)
                    // The cache is stored before it is emitted, so a search made right after this
                    // emission filters the same list.
                    setPackages(items)

                    mutableUiState.emit(BasketTransactionsState.Transactions(currentPackages))
                }

                is Result.Failure -> {
                    // Only GenericError causes an emission here, and any other error state leaves
                    // uiState as it was.
                    result.error.also { state ->
                        when (state) {
                            is PackageErrorState.GenericError -> {
                                mutableUiState.emit(
                                    BasketTransactionsState.Error(
                                        state.errorResponse,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * packageId becomes the batchId, and together with batchDate it identifies the target batch.
     */
    private fun createPackageKey(packageId: Long, batchDate: String): PackageBatchKey =
        PackageBatchKey(
            batchDate = batchDate,
            batchId = packageId,
        )

    /**
     * Of three packages (one DONE, one PAYROLL, one DEFAULT), a normal transfer keeps only the
     * DEFAULT one. Each kept package becomes an adapter item made of its batchId, batchDate and
     * batchName.
     */
    private fun filterPackages(
        selraRioList: SelraRioListModel,
        selectedTransaction: TransactionItemModel,
    ): List<BasketTransactionMoveAdapterItem> =
        selraRioList.data
            .filter {
                isPackageCompatible(it, selectedTransaction)
            }
            .map {
                BasketTransactionMoveAdapterItem(it.batchId, it.batchDate, it.batchName)
            }


    private fun setPackages(value: List<BasketTransactionMoveAdapterItem>) {
        // toList stores a new list, so the caller's list can change later without altering the
        // cache.
        currentPackages = value.toList()
    }

    /**
     * Only the first selected transaction decides which packages are compatible. A null or empty
     * selection emits Finished instead, inside a coroutine because emit is a suspending call.
     */
    fun initData(selectedTransaction: List<TransactionItemModel>?) {
        if (!selectedTransaction.isNullOrEmpty()) {
            fetchPackages(selectedTransaction.first())
        } else {
            viewModelScope.launch { mutableUiState.emit(BasketTransactionsState.Finished) }
        }
    }

    /**
     * Does nothing when selectedTransactions is null or empty. Otherwise every selected
     * transaction goes into one request aimed at the batch built from packageId and batchDate.
     */
    fun movePackage(packageId: Long, batchDate: String, selectedTransactions: List<TransactionItemModel>?) {
        if (!selectedTransactions.isNullOrEmpty()) {
            moveUseCase.safePrepare(
                input =
                PackageMoveRequest(
                    packageBatchKey = createPackageKey(packageId, batchDate),
                    0L,
                    transactionKeysWithStamp = mapMoveTransactions(selectedTransactions),
                ),
                onGenericError = {
                    mutableUiState.emit(
                        BasketTransactionsState.Error(
                            PackageErrorWithType.create(),
                        ),
                    )
                },
            ).onStart {
                // Runs before the request, which clears any earlier list or error from the screen.
                mutableUiState.emit(BasketTransactionsState.Initial)
            }.onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        result.error.also { state ->
                            when (state) {
                                is PackageErrorState.GenericError -> {
                                    mutableUiState.emit(
                                        BasketTransactionsState.Error(
                                            state.errorResponse,
                                        ),
                                    )
                                }
                            }
                        }
                    }

                    is Result.Success -> {
                        // Success is sent as an event rather than as state, so it is handled once.
                        // The three counts are passed on unchanged from the result.
                        eventChannel.send(
                            BasketMoveResult.BasketSuccessMove(
                                successCount = result.data.successCount,
                                errorCount = result.data.errorCount,
                                totalMoveSize = result.data.totalMoveSize,
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Keeps the order and count of the input. Each transaction's keyDate and keyId form its
     * package key, and its timestamp is carried along with it.
     */
    fun mapMoveTransactions(selectedTransactions: List<TransactionItemModel>): List<PackageTransactionKeyWithStamp> {
        return selectedTransactions.map {
            PackageTransactionKeyWithStamp(
                packageKey = PackageKeyModel(
                    date = it.keyDate,
                    id = it.keyId
                ),
                timestamp = it.timestamp
            )
        }
    }

    /**
     * An empty query brings back the full cached list. Otherwise the match is a case-insensitive
     * substring test on packageName, so "pay" matches "Payroll March". A query with no matches
     * emits Loading rather than an empty Transactions list.
     */
    fun searchQuery(query: String) {
        viewModelScope.launch {
            if (query.isEmpty()) {
                mutableUiState.emit(BasketTransactionsState.Transactions(currentPackages))
                return@launch
            }

            val list = currentPackages.filter { transaction ->
                transaction.packageName.contains(query, ignoreCase = true)
            }
            if (list.isEmpty()) {
                mutableUiState.emit(BasketTransactionsState.Loading)
            } else {
                mutableUiState.emit(BasketTransactionsState.Transactions(list))
            }
        }
    }
}
