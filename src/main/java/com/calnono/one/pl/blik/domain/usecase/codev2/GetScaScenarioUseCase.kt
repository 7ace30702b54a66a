/*
 * Asks the repository to create an SCA scenario for a given amount and challenge. The repository's
 * Result2, with a BlikBtsError error type, is returned as the flow's value through the flowOf
 * helper.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.domain.DordeVanRepository
import app.core.result.Result2
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.domain.blik.BlikBtsError
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class GetScaScenarioUseCase(
    private val evtaRelRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<GetScaScenarioUseCaseInput, Result2<ScaScenarioModel, BlikBtsError>>(
    dispatcherProvider
) {
    /**
     * Only the input's amount and challenge fields are read, and they are passed in that order.
     */
    override fun prepareFlow(input: GetScaScenarioUseCaseInput): Flow<Result2<ScaScenarioModel, BlikBtsError>> = flowOf {
        evtaRelRepository.createScaScenario(
            input.amount,
            input.challenge
        )
    }
}
