/*
 * Wraps one BlikApiService.fetchCheckById call, keyed by the Int input, in a cold flow that
 * re-emits its outcome as a Result whose error side is BlikStepState.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import blik2.BlikStepState
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class DeleteBlikCheckUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Int, Result<Unit, BlikStepState>>(dispatcherProvider) {

    /**
     * The lookup runs each time the flow is collected, not when prepareFlow is called.
     */
    override fun prepareFlow(input: Int): Flow<Result<Unit, BlikStepState>> = flow {
        blikRepository
            .fetchCheckById(input)
            .onSuccess {
                emit(success(it))
            }
            .onFailure {
                emit(failure(it))
            }
    }
}
