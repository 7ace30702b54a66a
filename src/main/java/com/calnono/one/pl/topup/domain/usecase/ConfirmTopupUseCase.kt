/*
 * Wraps TopupRepository.verifySca as a flow use case: mobile authorization data goes in, and one
 * Result holding a ScaScenarioModel or a TopupLoadState comes out.
 */
package com.calnono.one.pl.topup.domain.usecase

import app.core.result.Result2 as Result
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import topup.TopupLoadState
import topup.TopupMobileAuthorizationDataModel
import topup.repository.TopupRepository

class ConfirmTopupUseCase(
    private val transferRepository: TopupRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TopupMobileAuthorizationDataModel, Result<ScaScenarioModel, TopupLoadState>>(dispatcherProvider) {

    /**
     * The flow is cold and emits exactly once, so verifySca runs only when the flow is collected.
     */
    override fun prepareFlow(input: TopupMobileAuthorizationDataModel) = flow {
        emit(transferRepository.verifySca(input))
    }
}
