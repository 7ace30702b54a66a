/*
 * Reports onboarding completion as a flow of Boolean taken from the repository's isAliasActive();
 * the input type is Unit, so callers supply nothing.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class IsBlikNoCodePaymentsOnboardingCompletedUseCase(
    private val noCodePaymentsRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    /**
     * The repository call goes to flowOf as a lambda.
     */
    override fun prepareFlow(input: Unit): Flow<Boolean> {
        return flowOf { noCodePaymentsRepository.isAliasActive() }
    }
}
