/*
 * Hands a permissions configuration to the navigator. On collection, the given
 * KidsOnboardingPermissionsConfigModel goes to onStepResult, and one Unit is then emitted to mark
 * that the navigator call returned.
 */
package com.calnono.one.kids.onboarding.domain.usecase

import app.kids.onboarding.KidsOnboardingPermissionsConfigModel
import app.onboarding.OnboardingNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KidsUpdateOnboardingPermissionsUseCase constructor(
    private val kidsOnboardingRepository: OnboardingNavigator,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<KidsOnboardingPermissionsConfigModel, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: KidsOnboardingPermissionsConfigModel): Flow<Unit> =
        flow {
            // The model is forwarded as is. If onStepResult throws, the flow fails before
            // emitting.
            kidsOnboardingRepository.onStepResult(input)
            emit(Unit)
        }
}
