/*
 * Records whether onboarding is cancelled. When the returned flow is collected, it passes
 * Input.cancelOnboarding to the navigator's setCancelOnboarding and then emits one Unit to signal
 * that the call returned.
 */
package com.calnono.one.kids.onboarding.domain.usecase

import app.onboarding.OnboardingNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KidsFinishOnboardingProcessUseCase constructor(
    private val kidsOnboardingRepository: OnboardingNavigator,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<KidsFinishOnboardingProcessUseCase.Input, Unit>(dispatcherProvider) {

    data class Input(val cancelOnboarding: Boolean)

    override fun prepareFlow(input: Input): Flow<Unit> =
        flow {
            /**
             * The call comes before emit, so a collector that receives Unit knows it completed. If
             * the call throws, no Unit is emitted.
             */
            kidsOnboardingRepository.setCancelOnboarding(input.cancelOnboarding)
            emit(Unit)
        }
}
