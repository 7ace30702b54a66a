/*
 * Calls the repository's clearAliases inside the project's flowOf block and produces Unit, taking
 * Unit as input, so the use case returns nothing the caller has to inspect.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class CompleteNoCodePaymentsOnboardingUseCase(
    private val noCodePaymentsRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flowOf {
        noCodePaymentsRepository.clearAliases()
    }
}
