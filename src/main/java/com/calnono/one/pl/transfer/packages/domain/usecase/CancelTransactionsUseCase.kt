/*
 * Runs a package action through the SelraRio API and turns its outcome into one flow emission.
 * FlowUseCase supplies the dispatcher and calls prepareFlow with the input, and failures are
 * emitted as a Result failure rather than thrown.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import packages.model.PackageError
import selrario.SelraRioApi
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import packageaction.PackageActionRequest as CancelTransactionsInput

class CancelTransactionsUseCase constructor(
    private val selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CancelTransactionsInput, Result<Unit, PackageError>>(dispatcherProvider) {

    override fun prepareFlow(input: CancelTransactionsInput): Flow<Result<Unit, PackageError>> = flow {
        // The repository call is made inside the flow builder, so it runs only when the flow is
        // collected, once per collection.
        when (val result = selraRioRepository.performPackageAction(input)) {
            is Result.Success -> {
                emit(success(result.data))
            }
            is Result.Failure -> {
                // The API error body is mapped with the CANCEL_TRANSACTIONS type and the response
                // code, then wrapped as a GeneralError.
                emit(
                    failure(
                        PackageError.GeneralError(
                            result.error.errorResponseModel.toPackageError(
                                PackageErrorTypeModel.CANCEL_TRANSACTIONS,
                                result.error.code)
                        )
                    )
                )
            }
        }
    }
}
