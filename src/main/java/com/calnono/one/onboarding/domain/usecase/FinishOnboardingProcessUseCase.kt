/*
 * Builds a cold flow that, on each collection, passes the cancel flag to the host and then emits
 * one Unit.
 */
package com.calnono.one.onboarding.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboarding.OnboardingHost

class FinishOnboardingProcessUseCase(
    private val onboardingRepository: OnboardingHost,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<FinishOnboardingProcessUseCase.Input, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Input): Flow<Unit> = flow {
        onboardingRepository.cancelOnboarding(input.cancelOnboarding)
        // Unit is emitted only after the call returns, so if the call throws, the flow ends with
        // no value.
        emit(Unit)
    }

    data class Input(val cancelOnboarding: Boolean)
}
