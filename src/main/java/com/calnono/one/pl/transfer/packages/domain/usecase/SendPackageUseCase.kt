/*
 * Sends a package and then confirms its batch, emitting exactly one result each time the flow is
 * collected. The confirm call runs only after the send call succeeds. It combines the batch date,
 * batch id, transaction hash and security level from the input with the timestamp from the send
 * response. A failure at either step ends the flow with a GenericError whose package error is
 * tagged CONFIRM_PACKAGE or SEND_PACKAGE, so a caller can tell which call failed. A run where both
 * calls succeed emits a Unit success.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import packages.model2.PackageErrorState
import transfer.send.PackageSendRequest
import selrario.SelraRioApi
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.successUnit

class SendPackageUseCase(
    private val selraRioRepository: SelraRioApi, dispatcherProvider: DispatcherProvider
) : FlowUseCase<PackageSendRequest, Result<Unit, PackageErrorState>>(dispatcherProvider) {

    override fun prepareFlow(input: PackageSendRequest): Flow<Result<Unit, PackageErrorState>> = flow {
        when (val result = selraRioRepository.sendPackage(input)) {
            is Result.Success -> {
                // Only the timestamp of the send response is read below, and it links the
                // confirmation to this particular send.
                val packageSendResponseModel = result.data

                // The sent package is then confirmed with the timestamp returned by the send call
                when (val secondResult = selraRioRepository.confirmBatch(
                    batchDate = input.batchDate,
                    batchId = input.batchId,
                    timestamp = packageSendResponseModel.timestamp,
                    transactionHash = input.transactionHash,
                    batchConfirmSecurityLevel = input.securityLevel
                )) {
                    is Result.Success -> {
                        val confirmBatchResponse = secondResult.data
                        // The confirm response data is not passed on, so callers learn only that
                        // both calls succeeded.
                        emit(successUnit())
                    }
                    is Result.Failure -> {
                        val error = secondResult.error
                        val mappedError = failure(
                            PackageErrorState.GenericError(
                                errorResponse = error.errorResponseModel.toPackageError(
                                    PackageErrorTypeModel.CONFIRM_PACKAGE, error.code
                                )
                            )
                        )
                        emit(mappedError)
                    }
                }
            }
            is Result.Failure -> {
                // Reached when sending fails, in which case no confirmation is attempted.
                val error = result.error

                val mappedError = failure(
                    PackageErrorState.GenericError(
                        errorResponse = error.errorResponseModel.toPackageError(
                            PackageErrorTypeModel.SEND_PACKAGE,
                            error.code
                        )
                    )
                )

                emit(mappedError)
            }
        }
    }
}
