/*
 * Asks the host for its navigator string list and emits it once per collection of a cold flow,
 * taking no input.
 */
package com.calnono.one.onboarding.domain.usecase

import app.settings.models.StringListSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboarding.OnboardingHost

class GetOnboardingSetupUseCase(
    private val onboardingRepository: OnboardingHost,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, StringListSource>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<StringListSource> = flow {
        // An exception from the host reaches the collector with nothing emitted.
        emit(onboardingRepository.getNavigator())
    }
}
