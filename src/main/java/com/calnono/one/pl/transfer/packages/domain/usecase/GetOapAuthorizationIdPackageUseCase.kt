/*
 * Starts a package authorization by sending a notification through the repository and turns the
 * answer into an SCA scenario for the caller. The notification carries the batch name as its only
 * variable, the input challenge as a string, and the batch amount and currency. The schema id and
 * language are fixed. On success the result is wrapped as ScaScenarioModel.PelmeVo holding a
 * PolandPelmeVoModel. One Result is emitted per collection.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import selrario.SelraRioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import transfer.packages5.OapAuthorizationIdPackageModel as OapAuthorizationPackage
import transfer.packages5.PackageError

class GetOapAuthorizationIdPackageUseCase(
    selraRioRepository: SelraRioApi,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<OapAuthorizationPackage, Result<ScaScenarioModel, PackageError>>(
        dispatcherProvider
    ) {
    private val repository = selraRioRepository

    /**
     * The flow is cold, so each collection sends a new notification, and collecting it twice sends
     * two.
     */
    override fun prepareFlow(input: OapAuthorizationPackage): Flow<Result<ScaScenarioModel, PackageError>> =
        flow {
            // challenge is sent as its toString text, and variables is a one-element list holding
            // only batchName. Amount and currency are passed as they are, with no conversion here.
            with(
                repository.sendNotification(
                    notificationSchemaId = 37,
                    language = "PL",
                    variables = listOf(input.selraRioItem.batchName),
                    challenge = input.challenge.toString(),
                    value = input.selraRioItem.amount,
                    currencyCode = input.selraRioItem.currency
                )
            ) {
                // The returned data becomes the scenario authorizationId through toString, with scope
                // fixed to "packages". Failures become GenericError tagged AUTHORIZATION_ERROR.
                when (this) {
                    is Result.Success -> emit(
                        success(
                            ScaScenarioModel.PelmeVo(
                                PolandPelmeVoModel(
                                    authorizationId = data.toString(),
                                    scope = "packages"
                                )
                            )
                        )
                    )
                    is Result.Failure -> emit(
                        failure(
                            PackageError.GenericError(
                                error.errorResponseModel.toPackageError(
                                    packageErrorContext = PackageErrorTypeModel.AUTHORIZATION_ERROR,
                                    httpCode = this.error.code

                                )
                            )
                        )
                    )
                }
            }
        }

    companion object
}
