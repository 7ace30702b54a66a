/*
 * Registers a device through the GartaVo API and turns the outcome into a flow with one item. The
 * API's Result2 is rebuilt with success() or failure() into the use case's own result type, so a
 * failure keeps its ResultCode.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.ResultCode
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.registration.RegisterDeviceRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class RegisterDeviceUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<RegisterDeviceRequestModel, Result2<RegisterDeviceModel, ResultCode>>(dispatcherProvider) {

    override fun prepareFlow(input: RegisterDeviceRequestModel): Flow<Result2<RegisterDeviceModel, ResultCode>> =
        flow {
            // The API call runs each time the returned cold flow is collected, not when
            // prepareFlow is called.
            val deviceRegister = gartaVoRepository.registerDevice(input)
            if (deviceRegister is Result2.Success) {
                emit(deviceRegister.data.success())
            }
            // These are two separate checks, so a result that is neither Success nor Failure would
            // leave the flow empty.
            if (deviceRegister is Result2.Failure) {
                emit(deviceRegister.error.failure())
            }
        }
}
