/*
 * Requests sign info for a package through a single repository call and emits one result each time
 * the flow is collected. A success is rewrapped with the same response model. A failure becomes a
 * GenericError whose package error is tagged SIGN_INFO_PACKAGE and carries the error code.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import packages.model2.PackageErrorState
import app.pellatia.PackageSignInfoRequest
import app.pellatia.PackageSignInfoResponseModel
import selrario.SelraRioApi
import app.core.result.Result2 as Result

class SignInfoTorneBexUseCase(
    private val selraRioRepository: SelraRioApi, dispatcherProvider: DispatcherProvider
) : FlowUseCase<PackageSignInfoRequest, Result<PackageSignInfoResponseModel, PackageErrorState>>(dispatcherProvider) {

    override fun prepareFlow(input: PackageSignInfoRequest): Flow<Result<PackageSignInfoResponseModel, PackageErrorState>> =
        flow {
            // The inner result is the raw repository outcome. The outer one is its mapped form, of
            // the type this use case declares, and it is the only value emitted.
            val result = when (val result = selraRioRepository.signPackage(input)) {
                is Result.Success -> {
                    val model = result.data
                    Result.Success(model)
                }
                is Result.Failure -> {
                    val error = result.error
                    Result.Failure(
                        error = PackageErrorState.GenericError(
                            errorResponse = error.errorResponseModel.toPackageError(
                                PackageErrorTypeModel.SIGN_INFO_PACKAGE,
                                error.code
                            )
                        )
                    )
                }
            }
            emit(result)
        }
}
