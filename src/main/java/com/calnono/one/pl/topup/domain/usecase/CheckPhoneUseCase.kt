/*
 * Wraps TopupRepository.fetchDetails as a flow use case: a phone check request goes in, and one
 * Result holding the response or a TopupErrorState comes out.
 */
package com.calnono.one.pl.topup.domain.usecase

import app.core.result.Result2 as Result
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import topup.TopupCheckPhoneRequestModel
import topup.TopupCheckPhoneResponseModel
import topup.TopupErrorState
import topup.repository.TopupRepository

class CheckPhoneUseCase(
    private val topupRepository: TopupRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TopupCheckPhoneRequestModel, Result<TopupCheckPhoneResponseModel, TopupErrorState>>(dispatcherProvider) {

    /**
     * The flow is cold, so the repository runs only when collected, once per collection.
     */
    override fun prepareFlow(input: TopupCheckPhoneRequestModel) = flow {
        emit(topupRepository.fetchDetails(input))
    }
}
