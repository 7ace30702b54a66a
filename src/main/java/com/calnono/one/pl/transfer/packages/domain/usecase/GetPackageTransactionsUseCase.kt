/*
 * Loads a package's transactions from SelraRioApi page by page and emits them as one list. The
 * page count and page size come from the requested list size. Each page is requested in turn, its
 * items whose keyId is among the repository's pending batch ids are flagged as selected, and the
 * items are collected. Any failing page sets a flag that suppresses the final success, so a
 * collector gets either one success with every page or one failure per failing page.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import selrario.SelraRioApi
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import packages.model.PackageError
import packages.model.PackageTransactionMultipleRequestModel
import packages.model.PackageTransactionRequestModel
import packages.model.TransactionItemModel

class GetPackageTransactionsUseCase(
    private val selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PackageTransactionMultipleRequestModel, Result<List<TransactionItemModel>, PackageError>>(dispatcherProvider) {

    @Suppress("NestedBlockDepth")
    override fun prepareFlow(
        input: PackageTransactionMultipleRequestModel
    ): Flow<Result<List<TransactionItemModel>, PackageError>> = flow {
        val transactionsList = mutableListOf<TransactionItemModel>()
        var hasError = false
        // Pages are numbered from 1. A failure does not break the loop, so later pages are still
        // requested.
        for (index in 1..calculatePageCount(input.listSize)) {
            val it = PackageTransactionRequestModel(
                batchId = input.batchId,
                batchDate = input.batchDate,
                pageSize = calculatePageSize(input.listSize),
                pageNumber = index,
                transactionDate = input.transactionDate,
                transactionId = input.transactionId
            )
            val response = selraRioRepository.getPackageTransactions(it)
            when (response) {
                is Result.Success -> {
                    // Pending ids are fetched again for every page, and find marks only the first
                    // item with a matching keyId.
                    val transactionsData = response.data
                    // Mark transactions whose ids are pending in the repository as selected
                    selraRioRepository.getPendingBatchIds().forEach { batchId ->
                        transactionsData.find { it.keyId == batchId }?.selected = true
                    }
                    transactionsList.addAll(transactionsData)
                }
                else -> {}
            }
            if (response is Result.Failure) {
                response.error.let { error ->
                    hasError = true
                    // Code "510" is emitted as a failure carrying PackageError.NoError. Every
                    // other code becomes a GeneralError built for PACKAGE_TRANSACTIONS.
                    if (error.code == "510") {
                        emit(failure(PackageError.NoError))
                    } else {
                        emit(
                            failure(
                                PackageError.GeneralError(
                                    response.error.errorResponseModel.toPackageError(
                                        PackageErrorTypeModel.PACKAGE_TRANSACTIONS,
                                        error.code
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
        // Items from successful pages are dropped whenever any page failed.
        if (!hasError) {
            emit(success(transactionsList))
        }
    }

    /**
     * A listSize of 450 gives ceil(2.25) = 3 pages. A size of 200 or less, including zero and
     * negatives, gives 1. Null passes the size check but falls back to 1.0, so it also gives 1.
     */
    private fun calculatePageCount(listSize: Int?): Int {
        return if ((listSize ?: Int.MAX_VALUE) > MAX_PAGE_SIZE) ceil(listSize?.div(MAX_PAGE_SIZE.toDouble()) ?: 1.0).toInt() else 1
    }

    /**
     * Sizes up to 200 are used as is, so 150 requests 150 per page. Anything larger, or null,
     * requests 200.
     */
    private fun calculatePageSize(listSize: Int?): Int {
        return if ((listSize ?: Int.MAX_VALUE) <= MAX_PAGE_SIZE) listSize ?: Int.MAX_VALUE else MAX_PAGE_SIZE
    }

    companion object {

        const val MAX_PAGE_SIZE = 200
    }
}
