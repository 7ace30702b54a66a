/*
 * Validates a CyveRenRequestModel through submitPelmeVo and exposes the outcome as a cold flow,
 * emitting a success value as success and a failure state as failure.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import blik2.BlikLoadState
import blik2.CyveRenModel
import blik2.CyveRenRequestModel
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class ValidateCyveRenUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CyveRenRequestModel, Result<CyveRenModel, BlikLoadState>>(dispatcherProvider) {

    override fun prepareFlow(input: CyveRenRequestModel):
            Flow<Result<CyveRenModel, BlikLoadState>> = flow {
        // Because this is a flow builder, the service call runs again each time the flow is
        // collected.
        blikRepository.submitPelmeVo(input).onSuccess {
            emit(success(it))
        }.onFailure {
            emit(failure(it))
        }
    }
}
