/*
 * Runs a topup in two steps. fetchAcceptResult is called first with the request. Only if it
 * succeeds is acceptTopup called with the same request, and its outcome is emitted. A failed first
 * step is emitted as a failure, and acceptTopup is never called.
 */
package com.calnono.one.pl.topup.domain.usecase

import app.core.result.Result2
import app.core.result.failure
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.topup.domain.model.TopupAcceptRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import topup.TopupAcceptResult
import topup.TopupSelectState
import topup.repository.TopupRepository

class MakeTopupUseCase(
    private val topupRepository: TopupRepository,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<TopupAcceptRequestModel, Result2<TopupAcceptResult, TopupSelectState>>(dispatcherProvider) {

    override fun prepareFlow(input: TopupAcceptRequestModel): Flow<Result2<TopupAcceptResult, TopupSelectState>> =
        flow {
            // Only the branch of the first result matters; its success value is discarded.
            when (val responseResult = topupRepository.fetchAcceptResult(input)) {
                is Result2.Success -> {
                    // The accept call's Result2 is emitted as it is, success or failure.
                    emit(topupRepository.acceptTopup(input))
                }
                is Result2.Failure -> {
                    // The first call's error is wrapped in a new failure, so it fits the flow's
                    // element type.
                    emit(failure(responseResult.error))
                }
            }
        }

}
