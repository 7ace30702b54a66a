/*
 * Sends one move request for a set of transactions, aimed at the batch in the request's batchKey
 * when both its date and id are set, and otherwise sent with an empty key and a zero timestamp.
 * For an existing batch, prepareFlow first reads it with getTorneBex and uses its timestamp.
 * moveTransactions then calls movePackage and emits one Result: a status counted by
 * collectMovedPackageIds, which also passes those ids to reportPendingBatchIds, or a GenericError
 * tagged GET_SINGLE_PACKAGE or MOVE_TRANSACTIONS, depending on which call failed.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import packages.model2.PackageErrorState
import packages.move.model.PackageBatchKeyModel as PackageBatchKey
import packages.move.model.PackageMoveRequestModel as PackageMoveRequest
import packages.move.model.PackageMoveResponseItemModel as PackageMoveResponseItem
import packages.move.model.PackageMoveStatusModel as PackageMoveStatus
import selrario.SelraRioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/*
 * Moves transactions to a new or an existing package
 */
class MoveTransactionsUseCase(
    private val selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PackageMoveRequest, Result<PackageMoveStatus, PackageErrorState>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: PackageMoveRequest):
            Flow<Result<PackageMoveStatus, PackageErrorState>> = flow {
        with(input.batchKey) {
            // Both fields must be non-null; a date with a null id goes to the else branch, and
            // both are then cleared.
            if (batchDate != null && batchId != null) { // add to existing
                // The timestamp read here replaces whatever timestamp the caller put in the
                // request.
                val result =
                    selraRioRepository.getTorneBex(
                        batchDate = batchDate,
                        batchId = batchId
                    )
                when (result) {
                    is Result.Success -> {
                        moveTransactions(
                            input =
                            input.copy(
                                timestamp = result.data.timestamp
                            ),
                            emitter = this@flow
                        )
                    }
                    is Result.Failure -> {
                        // A failed batch read ends the flow without any move request.
                        emit(
                            failure(
                                PackageErrorState.GenericError(
                                    result.error.errorResponseModel.toPackageError(
                                        PackageErrorTypeModel.GET_SINGLE_PACKAGE,
                                        result.error.code
                                    )
                                )
                            )
                        )
                    }
                }
            } else {
                // Both key fields are nulled together and the timestamp is zeroed, so a
                // half-filled key or the caller's timestamp never reaches movePackage.
                moveTransactions(
                    input =
                    input.copy(
                        batchKey = PackageBatchKey(
                            batchDate = null,
                            batchId = null
                        ),
                        timestamp = 0
                    ),
                    emitter = this@flow
                )
            }
        }
    }

    private suspend fun moveTransactions(
        emitter: FlowCollector<Result<PackageMoveStatus, PackageErrorState>>,
        input: PackageMoveRequest
    ) {
        // The input is the adjusted copy built in prepareFlow, not the caller's original request.
        val result = selraRioRepository.movePackage(input)
        when (result) {
            is Result.Success -> {
                val movedIds = collectMovedPackageIds(result.data)
                // The totals count the request's transactionKeyWithStamps; for example, 4 keys
                // sent and 1 id collected give successCount 1, errorCount 3 and totalMoveSize 4.
                val totalTransactions = input.transactionKeyWithStamps.size
                val totalMoved = movedIds.size
                emitter.emit(
                    success(
                        PackageMoveStatus(
                            packageMoveResponseItemModel = result.data,
                            errorCount = totalTransactions - totalMoved,
                            successCount = totalMoved,
                            totalMoveSize = totalTransactions
                        )
                    )
                )
            }
            is Result.Failure -> {
                emitter.emit(
                    failure(
                        PackageErrorState.GenericError(
                            result.error.errorResponseModel.toPackageError(
                                PackageErrorTypeModel.MOVE_TRANSACTIONS,
                                result.error.code
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Collects the ids of response entries with a non-zero sendError, which become successCount,
     * and reports them before the status is emitted.
     */
    private fun collectMovedPackageIds(packageMoveResponseItemModels: PackageMoveResponseItem): List<Long> {
        // discard transactions
        val movedIds = packageMoveResponseItemModels.movedTransactions
            .filter {
                it.sendError != 0
            }
            .map {
                it.transactionKey.id
            }
        // The call is skipped when nothing was collected, so reportPendingBatchIds never gets an
        // empty list.
        if (movedIds.isNotEmpty()) {
            selraRioRepository.reportPendingBatchIds(movedIds)
        }
        return movedIds
    }
}
