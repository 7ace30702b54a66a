/*
 * Moves onboarding to a named step. On collection, it passes Input.fragmentStep to the navigator's
 * navigateToStep and then emits one Unit once that call has returned.
 */
package com.calnono.one.kids.onboarding.domain.usecase

import app.onboarding.OnboardingNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KidsSetOnboardingStepCompletedUseCase constructor(
    private val kidsOnboardingRepository: OnboardingNavigator,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<KidsSetOnboardingStepCompletedUseCase.Input, Unit>(dispatcherProvider) {

    /**
     * fragmentStep is passed to the navigator unchanged. No check on the string is made here.
     */
    data class Input(val fragmentStep: String)

    override fun prepareFlow(input: Input): Flow<Unit> =
        flow {
            kidsOnboardingRepository.navigateToStep(input.fragmentStep)
            emit(Unit)
        }
}
