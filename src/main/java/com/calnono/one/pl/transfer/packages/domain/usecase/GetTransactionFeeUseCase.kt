/*
 * Requests the fee for a transaction from SelraRioApi and emits one result: the fee list on
 * success, or a GeneralError built for GET_TRANSACTION_FEE on failure.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import fee.verified.TransactionFeeList
import fee.TransactionFeeRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import selrario.SelraRioApi
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import packages.model.PackageError

/**
 * Errors here are typed as PackageError, unlike the PackageErrorState used by the list and
 * single-package use cases.
 */
class GetTransactionFeeUseCase(
    private val selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TransactionFeeRequestModel, Result<TransactionFeeList, PackageError>>(dispatcherProvider) {

    override fun prepareFlow(
        input: TransactionFeeRequestModel
    ): Flow<Result<TransactionFeeList, PackageError>> = flow {
        // The request model is forwarded as is.
        val result = selraRioRepository.getTransactionFee(input)
        when (result) {
            is Result.Success -> {
                emit(success(result.data))
            }
            else -> {}
        }
        // Success and failure are handled in two separate checks. Since a result is one or the
        // other, exactly one value is emitted.
        if (result is Result.Failure) {
            emit(
                failure(
                    PackageError.GeneralError(
                        result.error.errorResponseModel.toPackageError(
                            PackageErrorTypeModel.GET_TRANSACTION_FEE,
                            result.error.code
                        )
                    )
                )
            )
        }
    }
}
