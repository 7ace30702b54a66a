/*
 * Registers a software token through the GartaVo API and emits the result as a flow with one item.
 * The returned Result2 is unpacked and rebuilt, so its data becomes a RegisterSoftwareTokenModel
 * success and its error stays a ResultCode failure.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.ResultCode
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.registration.RegisterSoftwareTokenRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class RegisterSoftwareTokenUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<RegisterSoftwareTokenRequestModel, Result2<RegisterSoftwareTokenModel, ResultCode>>(dispatcherProvider) {

    override fun prepareFlow(input: RegisterSoftwareTokenRequestModel): Flow<Result2<RegisterSoftwareTokenModel, ResultCode>> =
        flow {
            // The registration request is sent only when the flow is collected, and again on every
            // new collection.
            val softwareTokenRegister = gartaVoRepository.registerSoftwareToken(input)

            if (softwareTokenRegister is Result2.Success) {
                emit(softwareTokenRegister.data.success())
            }
            // If the result matched neither branch, the flow would complete without emitting
            // anything.
            if (softwareTokenRegister is Result2.Failure) {
                emit(softwareTokenRegister.error.failure())
            }
        }
}
