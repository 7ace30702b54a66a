/*
 * Fetches a single package by batch date and id from SelraRioApi and emits exactly one result. On
 * success that is the returned item, and on failure it is a GenericError built for
 * GET_SINGLE_PACKAGE from the failure's error model and code.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import packages.model2.PackageErrorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import selrario.SelraRioApi
import transfer.packages4.TorneBexRequest
import app.core.result.Result2 as Result

class GetTorneBexUseCase(
    private val selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TorneBexRequest, Result<SelraRioItemModel, PackageErrorState>>(dispatcherProvider) {

    override fun prepareFlow(
        input: TorneBexRequest
    ): Flow<Result<SelraRioItemModel, PackageErrorState>> = flow {
        // The when covers both Success and Failure without an else, so responseDefault is always
        // set and the flow always emits once.
        val responseDefault = when (val result = selraRioRepository.getTorneBex(input.batchDate, input.batchId)) {
            is Result.Success -> Result.Success(result.data)
            is Result.Failure -> {
                // Success data passes through unchanged; only failures are translated.
                Result.Failure(
                    PackageErrorState.GenericError(
                        result.error.errorResponseModel.toPackageError(
                            PackageErrorTypeModel.GET_SINGLE_PACKAGE,
                            result.error.code
                        )
                    )
                )
            }
        }
        emit(responseDefault)
    }
}
