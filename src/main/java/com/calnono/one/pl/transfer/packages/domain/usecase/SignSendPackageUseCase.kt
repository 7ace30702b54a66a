/*
 * Signs a transfer package as a flow. It first refetches the package by batch date and id, copies
 * that fetch's timestamp into the item, then requests security info and emits one success or one
 * failure. Each failure is wrapped as GenericError, with a context that names the step that
 * failed: fetching, sign-and-send, or sign only. isSignAndSend picks both the repository call and
 * the error context, so the two stay paired.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import selrario.SelraRioApi
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import packages.model2.TorneBexErrorModel as TorneBexError
import transfer.packages5.PackageError
import transfer.packages5.SignPackageModel as SignPackage
import transfer.packages5.SignSendPackageModel as SignSendPackage

/**
 * This is the error type the repository calls return; its errorResponseModel and code feed
 * toPackageError.
 */
private typealias SelraRioApiError = TorneBexError

class SignSendPackageUseCase(
    private val selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SignSendPackage, Result<SignPackage, PackageError>>(dispatcherProvider) {

    override fun prepareFlow(input: SignSendPackage): Flow<Result<SignPackage, PackageError>> = flow {
            // The fetch runs inside the flow builder, so it runs again each time the flow is
            // collected.
            when (val result = selraRioRepository.getTorneBex(
                    input.selraRioItem.batchDate,
                    input.selraRioItem.batchId
                )) {
                is Result.Success -> {
                    // Sign with the timestamp of the freshly fetched package
                    this.signAndSend(
                        input.copy(
                            selraRioItem = input.selraRioItem.copy(timestamp = result.data.timestamp)
                        )
                    )
                }
                is Result.Failure -> {
                    // A failed fetch ends the flow here, and no signing request is made.
                    emit(
                        failure(
                            PackageError.GenericError(
                            result.error.errorResponseModel.toPackageError(
                                PackageErrorTypeModel.GET_SINGLE_PACKAGE,
                                result.error.code
                            )
                        )))
                }
            }
        }

    /**
     * This is an extension on the collector so that results are emitted into the same flow that
     * prepareFlow builds.
     */
    private suspend fun FlowCollector<Result<SignPackage, PackageError>>.signAndSend(input: SignSendPackage) {

        when (val result = sendPackageRequest(input)) {
            is Result.Success -> {
                this.emit(success(result.data))
            }
            is Result.Failure -> {
                // Both branches map the error the same way and differ only in context, so callers
                // can tell which mode failed.
                if (input.isSignAndSend) {
                    this.emit(failure(
                        PackageError.GenericError(
                        result.error.errorResponseModel.toPackageError(
                            PackageErrorTypeModel.SIGN_AND_SEND_PACKAGE,
                            result.error.code
                    ))))
                } else {

                    this.emit(failure(
                            PackageError.GenericError(
                                result.error.errorResponseModel.toPackageError(
                                    PackageErrorTypeModel.SIGN_PACKAGE,
                    result.error.code))))
                }
            }
        }
    }

    /**
     * Both calls take the same arguments in the same order, including the fixed
     * INCLUDE_TRN_HASH_DATA option, so the mode only chooses the endpoint. The timestamp passed
     * here is the refetched one set in prepareFlow, not the caller's original.
     */
    private fun sendPackageRequest(input: SignSendPackage) : Result<SignPackage, SelraRioApiError> {
        return if (input.isSignAndSend) {
            selraRioRepository.getPackageSecurityInfo(
                input.selraRioItem.batchDate,
                input.selraRioItem.currency,
                input.selraRioItem.batchId,
                "INCLUDE_TRN_HASH_DATA",
                input.selraRioItem.securityLevel,
                input.selraRioItem.timestamp
            )
        } else {
            selraRioRepository.getPackageSecurityInfoWithOptions(
                input.selraRioItem.batchDate,
                input.selraRioItem.currency,
                input.selraRioItem.batchId,
                "INCLUDE_TRN_HASH_DATA",
                input.selraRioItem.securityLevel,
                input.selraRioItem.timestamp
            )
        }
    }

    companion object
}
