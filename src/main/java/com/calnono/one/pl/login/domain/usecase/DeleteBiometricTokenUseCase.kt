/*
 * Asks GartaVoApi whether the device is trusted and emits that Result2 unchanged as the flow's
 * single value, with Boolean on success and ResultCode on failure. The Unit input is ignored.
 */
package com.calnono.one.pl.login.domain.usecase

import app.apierror.ResultCode
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteBiometricTokenUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<Boolean, ResultCode>>(
    dispatcherProvider = dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<Result2<Boolean, ResultCode>> = flow {
        emit(gartaVoRepository.isDeviceTrusted())
    }
}
