/*
 * Hands an onboarding permissions config to the host inside a cold flow and emits one Unit once
 * the call returns.
 */
package com.calnono.one.onboarding.domain.usecase

import app.settings.models.OnboardingPermissionsConfigModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboarding.OnboardingHost

class UpdateOnboardingPermissionsUseCase(
    private val onboardingRepository: OnboardingHost,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<OnboardingPermissionsConfigModel, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: OnboardingPermissionsConfigModel): Flow<Unit> = flow {
        onboardingRepository.setPermissionsConfig(input)
        // Collecting the flow twice repeats the setPermissionsConfig call, because the flow
        // builder reruns its block for each collector.
        emit(Unit)
    }
}
