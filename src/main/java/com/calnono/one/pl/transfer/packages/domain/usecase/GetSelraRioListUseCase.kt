/*
 * Fetches the package list from SelraRioApi for a record count and state, attaches stored errors
 * to the matching packages, and emits exactly one result. Success data is changed in place before
 * being wrapped again, and failures are mapped to a GenericError for GET_PACKAGES.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioListModel
import packages.model2.PackageErrorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import selrario.SelraRioApi
import transfer.packages4.SelraRioPageModel
import app.core.result.Result2 as Result

class GetSelraRioListUseCase(
    private val selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SelraRioPageModel, Result<SelraRioListModel, PackageErrorState>>(dispatcherProvider) {

    override fun prepareFlow(
        input: SelraRioPageModel
    ): Flow<Result<SelraRioListModel, PackageErrorState>> = flow {
        // The state is passed by its name rather than as the object itself.
        val responseDefault = when (val result = selraRioRepository.getSelraRioList(recordsCount = input.recordsCount, state = input.state.name)) {
            is Result.Success -> {
                // Each error entry's key is matched against batchId. Only the first matching item
                // gets the value, and entries without a match are ignored.
                result.data.apply {
                    // Attach errors stored in the repository to the matching packages
                    selraRioRepository.getErrors().forEach { error ->
                        data.find { item -> item.batchId == error.key }?.error = error.value
                    }
                }
                Result.Success(result.data)
            }
            is Result.Failure -> {
                // The raw error code is passed to toPackageError together with the GET_PACKAGES
                // type.
                Result.Failure(
                    PackageErrorState.GenericError(
                        result.error.errorResponseModel.toPackageError(
                            PackageErrorTypeModel.GET_PACKAGES,
                            result.error.code
                        )
                    )
                )
            }
        }

        emit(responseDefault)
    }
}
