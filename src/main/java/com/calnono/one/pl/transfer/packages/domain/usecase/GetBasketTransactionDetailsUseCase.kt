/*
 * Fetches the details of one basket transaction for the given request model and emits a single
 * Result in a cold flow. A successful repository result is rewrapped as success with the same
 * TransactionItemModel. A failure becomes PackageError.GeneralError, tagged
 * BASKET_TRANSACTION_DETAILS and carrying the response's error code as httpCode.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import basketdetails.BasketTransactionDetailsRequestModel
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

class GetBasketTransactionDetailsUseCase(
    selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<BasketTransactionDetailsRequestModel, Result<TransactionItemModel, PackageError>>(dispatcherProvider) {

    private val repository = selraRioRepository

    override fun prepareFlow(input: BasketTransactionDetailsRequestModel): Flow<Result<TransactionItemModel, PackageError>> =
        flow {
            // The request model is passed through unchanged, and with makes the returned Result
            // the receiver so `data` and `error` below refer to it.
            with(repository.getBasketTransactionDetails(input)) {
                // The failure goes through toPackageError, so callers only see PackageError. The
                // success data is emitted without any change.
                when (this) {
                    is Result.Success -> emit(success(data))
                    is Result.Failure -> emit(
                        failure(
                            PackageError.GeneralError(
                                this.error.errorResponseModel.toPackageError(
                                    packageErrorContext = PackageErrorTypeModel.BASKET_TRANSACTION_DETAILS,
                                    httpCode = this.error.code
                                )
                            )
                        )
                    )
                }
            }
        }
}
