/*
 * Fetches the challenge status from GartaVoApi inside a cold flow and re-emits it as a fresh
 * Result2, copying the data of a success or the error of a failure. Callers collect that single
 * item through the FlowUseCase base class, which receives the dispatcher provider.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.DevicesModel
import app.apierror.ResultCode
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DevicesUseCase(private val gartaVoRepository: GartaVoApi, dispatcherProvider: DispatcherProvider)
    : FlowUseCase<Unit, Result2<DevicesModel, ResultCode>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<DevicesModel, ResultCode>> {
        return flow {
            val result = gartaVoRepository.getChallengeStatus()
            if (result is Result2.Success) {
                emit(success(result.data))
            }
            if (result is Result2.Failure) {
                emit(failure(result.error))
            }
        }
    }
}
