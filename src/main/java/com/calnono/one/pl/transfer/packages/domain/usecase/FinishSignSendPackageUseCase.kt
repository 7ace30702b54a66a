/*
 * Completes the signing of a package in two steps inside one cold flow. First getTorneBex reads
 * the batch named by the input's batchDate and batchId. Only if that read succeeds is confirmBatch
 * called, using values from the read. Each branch emits one Result: success Unit when the
 * confirmation succeeds, otherwise a GenericError tagged with the step that failed, PACKAGE_DETAIL
 * for the read or CONFIRM_PACKAGE for the confirmation, with the call's error code as httpCode.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.successUnit
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import selrario.SelraRioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import packages.model2.PackageErrorState
import transfer.packages5.SignSendPackageModel as SignSendPackage

class FinishSignSendPackageUseCase(
    selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<SignSendPackage, Result<Unit, PackageErrorState>>(dispatcherProvider) {
    /**
     * Holds the injected SelraRioApi, and every repository call in prepareFlow goes through it.
     */
    private val repository = selraRioRepository

    /**
     * Nothing runs until the flow is collected, and each collection repeats both the read and the
     * confirmation.
     */
    override fun prepareFlow(input: SignSendPackage): Flow<Result<Unit, PackageErrorState>> = flow {

        // with makes the read result the receiver, so `data` and `error` refer to it until the
        // nested with below rebinds them.
        with(
            repository.getTorneBex(
                batchDate = input.selraRioItem.batchDate,
                batchId = input.selraRioItem.batchId
            )
        ) {
            // If the read fails, confirmBatch is never called, so a package is only confirmed with
            // a timestamp and hash that were just read.
            when (this) {
                is Result.Success -> {
                    // The security level comes from the input, while the timestamp and hash come from the
                    // package just read. Both calls therefore use the same batchDate and batchId.
                    with(
                        repository.confirmBatch(
                            batchDate = input.selraRioItem.batchDate,
                            batchId = input.selraRioItem.batchId,
                            timestamp = data.timestamp,
                            batchConfirmSecurityLevel = input.batchConfirmSecurityLevel,
                            transactionHash = data.transactionHash
                        )
                    ) {
                        // Here `this` and `error` belong to the confirmBatch result, so its error
                        // code, not the read's, becomes httpCode.
                        when (this) {
                            is Result.Success -> emit(successUnit())
                            is Result.Failure -> emit(
                                failure(
                                    PackageErrorState.GenericError(
                                        this.error.errorResponseModel.toPackageError(
                                            packageErrorContext = PackageErrorTypeModel.CONFIRM_PACKAGE,
                                            httpCode = this.error.code
                                        )
                                    )
                                )
                            )
                        }
                    }
                }

                is Result.Failure -> emit(
                    failure(
                        PackageErrorState.GenericError(
                            this.error.errorResponseModel.toPackageError(
                                packageErrorContext = PackageErrorTypeModel.PACKAGE_DETAIL,
                                httpCode = this.error.code
                            )
                        )
                    )
                )
            }
        }
    }


}
