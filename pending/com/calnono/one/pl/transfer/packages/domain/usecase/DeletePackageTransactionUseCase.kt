/*
 * Deletes package transactions through a flow that emits at most one result: either the ids that
 * were moved to the trash bin or cancelled, or a delete error. When the request has a first batch
 * key, the package detail is loaded first. Signed transactions are then cancelled through
 * concurrent confirm calls, and the rest are deleted against a batch rebuilt from that detail.
 * Without a key, every transaction goes straight to the delete call. After each delete call, ids
 * that did not land in the trash bin are passed to discardBatches, and so are batch ids whose
 * cancel failed.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.delete.PackageDeleteTransactionsResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.delete.PackageTransactionDeleteResultModel
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import app.packages.model.DeleteTransactionBatch
import app.packages.model.DeleteTransactionBatchKey
import app.packages.model.PackageDeleteError
import app.packages.model.PackageTransaction
import app.packages.model.PackageTransactionDeleteRequest
import selrario.SelraRioApi
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.transactions2.TransactionDateModel
import transactions.TransactionDateRequest

/**
 * Takes a delete request and yields either a list of Long ids or a PackageDeleteError, wrapped in
 * Result.
 */
class DeletePackageTransactionUseCase(
    private val selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PackageTransactionDeleteRequest, Result<List<Long>, PackageDeleteError>>(dispatcherProvider) {

    override fun prepareFlow(input: PackageTransactionDeleteRequest): Flow<Result<List<Long>, PackageDeleteError>> = flow {
        // An empty transaction list fails at once with UnknownError, and return@flow stops any
        // repository call from being made.
        if (input.transactions.isEmpty()) {
            emit(failure(PackageDeleteError.UnknownError))
            return@flow
        }

        // Only the first batch's key is used. The let block ends in an if statement, so it yields
        // Unit rather than null, and the elvis fallback runs only when batches is null or empty or
        // that key is null.
        input.batches?.firstOrNull()?.key?.let {
            val result = selraRioRepository.getTorneBex(it.batchDate, it.id)
            if (result is Result.Success) {
                val packageDetail = result.data
                // PARTIALLY_SIGNED and SIGNED transactions are cancelled, and every other state is
                // deleted. For example, [SIGNED, X, PARTIALLY_SIGNED] gives two cancels and one
                // delete.
                val signedTransactions = input.transactions.filter { isSigned(it) }
                val cancelledTransactions = mutableListOf<Long>()
                val cancelledTransactionsErrors = mutableMapOf<Long, PackageErrorWithType>()
                // The cancel flows are cold, so no confirm call runs until merge collects them
                // below.
                val cancelTransactionFlow = signedTransactions.map { cancelTransaction(it) }
                val notSignedTransactions = input.transactions.filter { isNotSigned(it) }

                if (cancelTransactionFlow.isNotEmpty()) {
                    // merge runs all cancel flows concurrently, so successful ids arrive in
                    // completion order rather than input order. Collection returns only after
                    // every cancel flow has finished.
                    merge(*cancelTransactionFlow.toTypedArray()).collectIndexed { _, value ->
                        when (value) {
                            is DeleteResult.Error -> cancelledTransactionsErrors.put(value.transactionId, value.error)
                            is DeleteResult.Success -> cancelledTransactions.add(value.transactionId)
                        }
                    }
                }

                // Only batch ids whose cancel failed are discarded. Because they are map keys, a
                // repeated id is discarded once.
                if (cancelledTransactionsErrors.isNotEmpty()) {
                    discardFailedTransactions(cancelledTransactionsErrors)
                }

                if (notSignedTransactions.isNotEmpty()) {
                    // The rebuilt batch takes batchId and batchDate from the fetched package
                    // detail rather than the input key, and it takes its transaction count from
                    // the detail's timestamp.
                    val request = PackageTransactionDeleteRequest(
                        batches = listOf(
                            DeleteTransactionBatch(
                                key = DeleteTransactionBatchKey(
                                    id = packageDetail.batchId,
                                    batchDate = packageDetail.batchDate
                                ),
                                numberTransactions = packageDetail.timestamp
                            )
                        ),
                        transactions = notSignedTransactions
                    )
                    deleteTransactions(request, cancelledTransactions)
                } else {
                    // With nothing left to delete, the result is just the cancelled ids. If every
                    // cancel failed, NoDataError is emitted instead.
                    if (cancelledTransactions.isNotEmpty()) {
                        emit(success(cancelledTransactions))
                    } else {
                        emit(failure(PackageDeleteError.NoDataError))
                    }
                }
            }
            // Failure is checked separately rather than with else, so a result that matches
            // neither check emits nothing.
            if (result is Result.Failure) {
                emit(
                    failure(
                        PackageDeleteError.GeneralError(
                            getPackageError(result.error.code, PackageErrorTypeModel.PACKAGE_DETAIL, result.error.message)
                        )
                    )
                )
            }
        } ?: moveTransactionsToBasket(PackageTransactionDeleteRequest(batches = null, transactions = input.transactions))
    }

    /**
     * This path is used when the request has no batch key. The whole transaction list is sent in
     * one delete call with batches set to null.
     */
    private suspend fun FlowCollector<Result<List<Long>, PackageDeleteError>>.moveTransactionsToBasket(request: PackageTransactionDeleteRequest) {
        val result = selraRioRepository.deletePackageTransactions(request)

        if (result is Result.Success) {
            val deleteTransactionResult = result.data

            // Ids outside the trash bin are discarded before the result is emitted, whether or not
            // any id reached the trash bin.
            discardTransactionBatches(deleteTransactionResult)

            val transactionsInBasket = deleteTransactionResult.trashBinIds()
            if (transactionsInBasket.isNotEmpty()) {
                emit(success(transactionsInBasket))
            } else {
                emit(failure(PackageDeleteError.NoDataError))
            }
        }
        if (result is Result.Failure) {
            emit(
                failure(
                    PackageDeleteError.GeneralError(
                        getPackageError(result.error.code, PackageErrorTypeModel.DELETE_TRANSACTIONS, result.error.message)
                    )
                )
            )
        }
    }

    /**
     * The discard call is not suspending and is skipped when every id landed in the trash bin.
     */
    private fun discardTransactionBatches(deleteTransactionResult: PackageDeleteTransactionsResponseModel) {
        val transactionIds = deleteTransactionResult.notTrashBinIds()
        if (transactionIds.isNotEmpty()) {
            selraRioRepository.discardBatches(transactionIds)
        }
    }

    private suspend fun FlowCollector<Result<List<Long>, PackageDeleteError>>.deleteTransactions(
        request: PackageTransactionDeleteRequest,
        cancelledTransactions: List<Long>
    ) {
        val result = selraRioRepository.deletePackageTransactions(request)

        if (result is Result.Success) {
            val deleteTransactionResult = result.data

            discardTransactionBatches(deleteTransactionResult)

            // The trash-bin ids come first, followed by the cancelled ids. For example, trash [5]
            // and cancelled [9] give [5, 9], and empty lists on both sides give NoDataError.
            val transactionsInBasket = deleteTransactionResult.trashBinIds().toMutableList()
            transactionsInBasket.addAll(cancelledTransactions)
            if (transactionsInBasket.isNotEmpty()) {
                emit(success(transactionsInBasket))
            } else {
                emit(failure(PackageDeleteError.NoDataError))
            }
        }
        if (result is Result.Failure) {
            emit(
                failure(
                    PackageDeleteError.GeneralError(
                        getPackageError(result.error.code, PackageErrorTypeModel.DELETE_TRANSACTIONS, result.error.message)
                    )
                )
            )
        }
    }

    /**
     * This is the complement of trashBinIds, so each result's key id appears in exactly one of the
     * two lists.
     */
    private fun PackageDeleteTransactionsResponseModel.notTrashBinIds(): List<Long> =
        this.transactionDeleteResults.filter { isTrashBin(it).not() }.map { it.key.id }.toList()

    private fun PackageDeleteTransactionsResponseModel.trashBinIds(): List<Long> =
        this.transactionDeleteResults.filter { isTrashBin(it) }.map { it.key.id }.toList()

    /**
     * Both conditions must hold. For example, result 0 with state "trash_bin" counts, while result
     * 1 with state "TRASH_BIN" does not.
     */
    private fun isTrashBin(packageTransactionDeleteResultModel: PackageTransactionDeleteResultModel): Boolean =
        packageTransactionDeleteResultModel.result == 0 &&
            packageTransactionDeleteResultModel.state.equals(other = "TRASH_BIN", ignoreCase = true)

    private fun isSigned(packageTransactionModel: PackageTransaction): Boolean =
        packageTransactionModel.state == TransactionStateModel.PARTIALLY_SIGNED ||
            packageTransactionModel.state == TransactionStateModel.SIGNED

    private fun isNotSigned(packageTransactionModel: PackageTransaction): Boolean = !isSigned(packageTransactionModel)

    //region Cancel
    private fun cancelTransaction(packageTransactionModel: PackageTransaction): Flow<DeleteResult> = flow {
        // Each cancel flow makes one confirmPackage call for the transaction's batchId and
        // batchDate, and it emits one DeleteResult for a Success or a Failure response. The id
        // reported is the key's batchId, so cancelled and failed entries are tracked by batch id.
        val response = selraRioRepository.confirmPackage(
            TransactionDateRequest(
                TransactionDateModel(
                    batchId = packageTransactionModel.key.batchId,
                    batchDate = packageTransactionModel.key.batchDate
                )
            )
        )
        if (response is Result.Success) {
            emit(DeleteResult.Success(transactionId = packageTransactionModel.key.batchId))
        }
        if (response is Result.Failure) {
            emit(
                DeleteResult.Error(
                    transactionId = packageTransactionModel.key.batchId,
                    error = getPackageError(response.error.code, PackageErrorTypeModel.DELETE_PACKAGE, response.error.message)
                )
            )
        }
    }

    /**
     * The failed batch ids are handed to discardBatches as a list. The error values themselves are
     * not used here.
     */
    private fun discardFailedTransactions(cancelledErrors: Map<Long, PackageErrorWithType>) {
        selraRioRepository.discardBatches(cancelledErrors.keys.toList())
    }

    /**
     * Holds the outcome of one cancel, and prepareFlow sorts these into the cancelled list or the
     * error map.
     */
    private sealed class DeleteResult {
        data class Success(val transactionId: Long) : DeleteResult()
        data class Error(val transactionId: Long, val error: PackageErrorWithType) : DeleteResult()
    }

    companion object
}
