/*
 * Fetches package details for a PackageBatch and then moves the batch's transactions under the
 * batch key and timestamp from those details. The path runs prepareFlow, then
 * moveTransactionsToNewPackage, which builds the request with transactionKeysWithStamps and
 * tallies the response with collectMovedPackageIds. Each branch emits one Result: a
 * PackageMoveStatus, or a GenericError tagged CREATE_PACKAGE if the lookup fails or
 * MOVE_TRANSACTIONS if the move fails.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import batch.PackageBatch
import packages.model2.PackageErrorState
import packages.move.model.PackageBatchKey
import packages.move.model.PackageMoveRequest
import packages.move.model.PackageMoveResponseItem
import packages.move.model.PackageMoveStatus
import packages.move.model.PackageTransactionKeyWithStamp
import com.calnono.one.pl.transfer.packages.domain.model.transactions.PackageKeyModel
import selrario.SelraRioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * One collection makes one to three repository calls: getPackageDetails, movePackage if the lookup
 * succeeds, and discardBatches only if ids were collected.
 */
class MoveTransactionsToNewPackageUseCase(
    private val selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PackageBatch, Result<PackageMoveStatus, PackageErrorState>>(dispatcherProvider) {

    override fun prepareFlow(input: PackageBatch): Flow<Result<PackageMoveStatus, PackageErrorState>> =
        flow {
            // The lookup must run first, because its batchDate, batchId and timestamp become the
            // target key and timestamp of the move request.
            val result = selraRioRepository.getPackageDetails(input)
            when (result) {
                is Result.Success -> {
                    moveTransactionsToNewPackage(this, result.data, input)
                }
                is Result.Failure -> {
                    // A failed lookup ends the flow here, so no move request is sent.
                    emit(
                        failure(
                            PackageErrorState.GenericError(
                                result.error.code.toPackageError(
                                    PackageErrorTypeModel.CREATE_PACKAGE,
                                    result.error.message
                                )
                            )
                        )
                    )
                }
            }
        }

    private suspend fun moveTransactionsToNewPackage(
        emitter: FlowCollector<Result<PackageMoveStatus, PackageErrorState>>,
        selraRioItemModel: SelraRioItemModel,
        input: PackageBatch
    ) {
        // Transaction keys and their timestamps come from the input, while the batch key and
        // request timestamp come from the looked-up details.
        val result = selraRioRepository.movePackage(
            PackageMoveRequest(
                batchKey = PackageBatchKey(
                    batchDate = selraRioItemModel.batchDate,
                    batchId = selraRioItemModel.batchId
                ),
                timestamp = selraRioItemModel.timestamp,
                transactionKeyWithStamps = transactionKeysWithStamps(input)
            )
        )
        when (result) {
            is Result.Success -> {
                val movedIds = collectMovedPackageIds(result.data)
                // The total is the number of input items, not the size of the response; with 5
                // items and 3 collected ids, the status has 3 fixed and 2 in error.
                val totalTransactions = input.transactionItems.size
                val totalMoved = movedIds.size
                emitter.emit(
                    success(
                        PackageMoveStatus(
                            responseItem = result.data,
                            totalTransactionsError = totalTransactions - totalMoved,
                            totalTransactionsFixed = totalMoved,
                            totalTransactions = totalTransactions
                        )
                    )
                )
            }

            is Result.Failure -> {
                emitter.emit(
                    failure(
                        PackageErrorState.GenericError(
                            result.error.code.toPackageError(
                                PackageErrorTypeModel.MOVE_TRANSACTIONS,
                                result.error.message
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Maps each input item, in order, to its keyDate and keyId with that item's own timestamp; an
     * empty batch gives an empty list.
     */
    private fun transactionKeysWithStamps(input: PackageBatch): List<PackageTransactionKeyWithStamp> =
        input.transactionItems.map { transactionItemModel ->
            PackageTransactionKeyWithStamp(
                transactionKey = PackageKeyModel(
                    keyDate = transactionItemModel.keyDate,
                    id = transactionItemModel.keyId
                ),
                timestamp = transactionItemModel.timestamp
            )
        }

    /**
     * Returns the ids counted as fixed and, before returning, passes them to discardBatches, so
     * this runs before the success result is emitted.
     */
    private fun collectMovedPackageIds(packageMoveResponseItemModels: PackageMoveResponseItem): List<Long> {
        // discard transactions
        val movedIds = packageMoveResponseItemModels.movedTransactions
            .filter {
                // Only entries with a non-zero sendError are kept; an entry whose sendError is 0
                // is left out of both the count and the discard call.
                it.sendError != 0
            }
            .map {
                it.transactionKey.id
            }
        // The call is skipped when nothing was collected, so discardBatches never gets an empty
        // list.
        if (movedIds.isNotEmpty()) {
            selraRioRepository.discardBatches(movedIds)
        }
        return movedIds
    }
}
