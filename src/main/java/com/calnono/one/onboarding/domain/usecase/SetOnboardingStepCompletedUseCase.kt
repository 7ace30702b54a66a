/*
 * Tells the host to go to the named onboarding step when the flow is collected, then emits a
 * single Unit.
 */
package com.calnono.one.onboarding.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboarding.OnboardingHost

class SetOnboardingStepCompletedUseCase(
    private val onboardingRepository: OnboardingHost,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SetOnboardingStepCompletedUseCase.Input, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Input): Flow<Unit> = flow {
        onboardingRepository.goToStep(input.fragmentStep)
        emit(Unit)
    }

    /**
     * fragmentStep is passed to goToStep unchanged, and this class does not check which values are
     * accepted.
     */
    data class Input(val fragmentStep: String)
}
