/*
 * Validates a request to create a BLIK check through validateScaCheck and emits that single
 * result. A success carries no data, and a failure carries an EvtaRelState.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import blik2.EvtaRelState
import blik2.BlikCreateCheckRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class CreateBlikCheckUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BlikCreateCheckRequestModel, Result<Unit, EvtaRelState>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: BlikCreateCheckRequestModel): Flow<Result<Unit, EvtaRelState>> =
        flow {
            // The repository result is re-wrapped with success or failure instead of being emitted
            // as is. Every Result is either Success or Failure, so exactly one value is emitted.
            val result = blikRepository.validateScaCheck(input)
            if (result is Result.Success) {
                emit(success(result.data))
            }
            if (result is Result.Failure) {
                emit(failure(result.error))
            }
        }
}
