/*
 * Loads the basket's transaction list, marks the ones already pending as selected, and emits them
 * newest first as one Result in a cold flow. The request uses a fixed string and count instead of
 * caller input, which is why the input is Unit. A second repository call, getPendingBatchIds, is
 * made only after a successful load. A failure whose code is "123" becomes PackageError.NoError,
 * and any other failure becomes a GeneralError.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.basket4.BasketTransactionRequestModel
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import selrario.SelraRioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import packages.model.PackageError
import packages.model.TransactionItemModel

class GetBasketTransactionsUseCase(
    selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<Unit, Result<List<TransactionItemModel>, PackageError>>(dispatcherProvider) {

    private val repository = selraRioRepository

    override fun prepareFlow(input: Unit): Flow<Result<List<TransactionItemModel>, PackageError>> {
        return flow {
            // These request values are constants, so changing them changes the list every caller
            // of this use case receives.
            with(
                repository.getBasketTransactions(
                    basketTransactionRequestModel = BasketTransactionRequestModel(
                        "WAIT_ROOM_AL",
                        999
                    )
                )
            ) {
                when (this) {
                    is Result.Success -> {
                        // selected is set on the very objects the repository returned, and sorting
                        // afterwards produces a new list of those same objects.
                        val transactionItems = data
                        // Transactions whose id is among the pending batch ids are marked as selected
                        repository.getPendingBatchIds().let { pendingBatchIds ->
                            pendingBatchIds.forEach { packageId ->
                                transactionItems.find { it.keyId == packageId }?.apply {
                                    selected = true
                                }
                            }
                        }
                        // The comparator swaps o1 and o2, so entryTime sorts descending: entry
                        // times 1, 3, 2 come out as 3, 2, 1. Any null entryTime would sort last,
                        // and ties keep the repository's order.
                        emit(success(transactionItems.sortedWith { o1, o2 -> compareValues(o2.entryTime, o1.entryTime) }))
                    }
                    is Result.Failure -> if (error.code == "123") {
                        // The match is on the exact code string. Callers still receive a failure,
                        // but without a mapped package error.
                        emit(failure(PackageError.NoError))
                    } else {
                        emit(
                            failure(
                                PackageError.GeneralError(
                                    this.error.errorResponseModel.toPackageError(
                                        packageErrorContext = PackageErrorTypeModel.BASKET_TRANSACTIONS,
                                        httpCode = this.error.code
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
     }

    companion object
}
