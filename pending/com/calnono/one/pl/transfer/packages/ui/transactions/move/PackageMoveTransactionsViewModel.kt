/*
 * Lets the user choose a package to move selected transactions into, listing only packages that
 * suit the first selected transaction. initData sets a header entry from the basket name and then
 * fetches packages. The filtered list, with the header first, is cached in packages and published
 * through state. searchQuery filters that cache in memory, and movePackage sends the move request
 * and reports the counts once through navigationEvents. initData has to run first, because until a
 * fetch succeeds the cache is empty and has no header.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.move

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import app.core.result.Result2
import packages.model.TransactionItemModel
import packages.move.model.PackageBatchKeyModel as PackageBatchKey
import packages.move.model.PackageMoveRequestModel as PackageMoveRequest
import packages.move.model.PackageTransactionKeyWithStampModel as PackageTransactionKeyWithStamp
import packages.model2.PackageErrorState
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import transfer.packages4.SelraRioPageModel
import items.AccountTransaction2
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PackageMoveTransactionsViewModel(
    safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val packagesListUseCase: GetSelraRioListUseCase,
    private val moveUseCase: MoveTransactionsUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Starts as Initial. Every list, empty and error screen is emitted here; the move result goes
     * to navigationEvents instead.
     */
    private val mutableState: MutableStateFlow<MoveTransactionsState> = MutableStateFlow(MoveTransactionsState.Initial)
    val state: StateFlow<MoveTransactionsState> = mutableState.asStateFlow()

    /**
     * A rendezvous channel: each event reaches one collector once, and send suspends until the
     * screen receives it.
     */
    private val _navigationEvents: Channel<MoveTransactionsResult> = Channel()
    val navigationEvents: Flow<MoveTransactionsResult> = _navigationEvents.receiveAsFlow()

    /**
     * Stays null until initData runs, so publishPackages only adds the header entry after
     * initData.
     */
    private var header: AccountTransaction2? = null
    private var packages: List<AccountTransaction2> = emptyList()

    /**
     * Keeps packages that are not DONE and whose type fits the transaction. A PAYROLL_TRANSFER or
     * PAYROLL_PIN_TRANSFER matches only PAYROLL packages, and any other transaction type matches
     * only DEFAULT ones.
     */
    private fun matchesTransaction(
        selraRioItemModel: SelraRioItemModel,
        selectedTransaction: TransactionItemModel
    ): Boolean = selraRioItemModel.run {
        // Inside run, state and type are read from the package item, not from this view model.
        val matchesState = state != TransferStateModel.DONE
        val matchesType = selectedTransaction.let {
            when (it.type) {
                TransactionTypeModel.PAYROLL_TRANSFER,
                TransactionTypeModel.PAYROLL_PIN_TRANSFER -> type == SelraRioTypeModel.PAYROLL
                else -> type == SelraRioTypeModel.DEFAULT
            }
        }
        matchesState && matchesType
    }

    private fun fetchPackages(selectedTransaction: TransactionItemModel) {
        val input = SelraRioPageModel(SelraRioStateModel.ALL_IN_1356)
        // The lambda passed as the second argument emits a generic Error state.
        packagesListUseCase.safePrepare(input, {
            this.mutableState.emit(MoveTransactionsState.Error(PackageErrorWithType.create()))
        }).onEach { result ->
            when (result) {
                is Result2.Success -> {
                    // The cache must be rebuilt before emitting, so the Packages state carries the
                    // header followed by the matching packages.
                    publishPackages(mapToPackageItems(result.data, selectedTransaction))
                    this.mutableState.emit(MoveTransactionsState.Packages(packages))
                }
                is Result2.Failure -> {
                    // Only GenericError failures change the state here.
                    when (val error = result.error) {
                        is PackageErrorState.GenericError -> {
                            this.mutableState.emit(MoveTransactionsState.Error(error.errorResponse))
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The header entry has id -1, which maps to a key with both parts null. Any other id keeps its
     * date, so 42 with date d becomes PackageBatchKey(d, 42).
     */
    private fun buildPackageKey(packageId: Long, batchDate: String): PackageBatchKey {
        return if (packageId == -1L) {
            PackageBatchKey(null, null)
        } else {
            PackageBatchKey(batchDate, packageId)
        }
    }

    private fun mapToPackageItems(
        selraRioList: SelraRioListModel,
        selectedTransaction: TransactionItemModel
    ): List<AccountTransaction2> {
        // Items are filtered against the selected transaction first; only batchId, batchDate and
        // batchName are carried into the list rows.
        return selraRioList.data
            .filter { matchesTransaction(it, selectedTransaction) }
            .map {
                AccountTransaction2(
                    batchId = it.batchId,
                    batchDate = it.batchDate,
                    batchName = it.batchName
                )
            }
    }

    private fun publishPackages(value: List<AccountTransaction2>) {
        // Built fresh on each call, so the header appears once and always at index 0.
        packages = mutableListOf<AccountTransaction2>().apply {
            addAll(value)
            header?.let { add(0, it) }
        }
    }

    /**
     * Only the first selected transaction decides which package types are listed.
     */
    fun initData(selectedTransaction: List<TransactionItemModel>?, basketName: String) {
        header = AccountTransaction2(
            batchId = -1,
            batchDate = "",
            batchName = basketName
        )

        if (!selectedTransaction.isNullOrEmpty()) {
            fetchPackages(selectedTransaction.first())
        } else {
            // Empty is emitted from a coroutine because emit suspends.
            viewModelScope.launch {
                mutableState.emit(MoveTransactionsState.Empty)
            }
        }
    }

    fun movePackage(
        packageId: Long,
        batchDate: String,
        selectedTransactions: List<TransactionItemModel>?
    ) {
        // A null or empty selection returns without sending a request or changing state.
        selectedTransactions?.let { selectedTransaction ->
            if (selectedTransaction.isNotEmpty()) {
                val input = PackageMoveRequest(
                    buildPackageKey(packageId, batchDate),
                    0,
                    toTransactionModels(selectedTransaction)
                )
                moveUseCase.safePrepare(input, {
                    this.mutableState.emit(MoveTransactionsState.Error(PackageErrorWithType.create()))
                })
                    .onStart {
                        // Resets the screen to Initial before the request, which clears an earlier
                        // Error.
                        mutableState.emit(MoveTransactionsState.Initial)
                    }
                    .onEach { result ->
                        when (result) {
                            is Result2.Success -> {
                                // Counts go out as a one-shot event rather than state, so a later
                                // collector of state does not see them again.
                                _navigationEvents.send(
                                    MoveTransactionsResult
                                        .SuccessTransactionsMove(
                                            result.data.successCount,
                                            result.data.errorCount,
                                            result.data.totalMoveSize
                                        )
                                )
                            }
                            is Result2.Failure -> {
                                when (val error = result.error) {
                                    is PackageErrorState.GenericError -> {
                                        this.mutableState.emit(MoveTransactionsState.Error(error.errorResponse))
                                    }
                                }
                            }
                        }
                    }.launchIn(viewModelScope)
            }
        }
    }

    fun toTransactionModels(selectedTransactions: List<TransactionItemModel>): List<PackageTransactionKeyWithStamp> {
        return selectedTransactions.map {
            // Order is kept; each transaction becomes its key date and id plus its timestamp.
            PackageTransactionKeyWithStamp(PackageKeyModel(it.keyDate, it.keyId), it.timestamp)
        }
    }

    /**
     * With cached entries header, Rent and Salary, the query "sal" gives header and Salary, and an
     * empty query republishes the whole cache.
     */
    fun searchQuery(query: String) {
        viewModelScope.launch {
            if (query.isEmpty()) {
                mutableState.emit(MoveTransactionsState.Packages(packages))
            } else {
                // The header entry (id -1) stays in the results whatever the query
                val result = packages.filter { item ->
                    item.batchName.contains(query, ignoreCase = true) || item.batchId == -1L
                }
                // Because the header always passes the filter, this branch is reached only while
                // the cache is still empty, before a successful fetch.
                if (result.isEmpty()) {
                    mutableState.emit(MoveTransactionsState.Loading)
                } else {
                    mutableState.emit(MoveTransactionsState.Packages(result))
                }
            }
        }
    }

}
