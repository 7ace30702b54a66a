/*
 * Wraps one call to GartaVoApi.isDeviceTrusted in a cold flow and emits its Result2 unchanged, a
 * Boolean on success or a ResultCode on failure, taking no input.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.ResultCode
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DisableBiometricsTokenUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<Boolean, ResultCode>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<Boolean, ResultCode>> {
        return flow {
            emit(gartaVoRepository.isDeviceTrusted())
        }
    }
}
