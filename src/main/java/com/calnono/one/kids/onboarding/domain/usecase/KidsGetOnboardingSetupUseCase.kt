/*
 * Reports the current onboarding step. Each time the flow is collected, it reads the navigator's
 * currentStep and emits it as a KidsOnboardingSource. The Unit input carries nothing.
 */
package com.calnono.one.kids.onboarding.domain.usecase

import app.kids.onboarding.KidsOnboardingSource
import app.onboarding.OnboardingNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KidsGetOnboardingSetupUseCase constructor(
    private val kidsOnboardingRepository: OnboardingNavigator,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, KidsOnboardingSource>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<KidsOnboardingSource> =
        flow {
            // currentStep is read at collection time, not when prepareFlow is called, so each
            // collection sees the navigator's value at that moment.
            emit(kidsOnboardingRepository.currentStep)
        }
}
