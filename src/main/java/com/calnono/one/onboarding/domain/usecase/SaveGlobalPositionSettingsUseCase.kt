/*
 * Stores a global position settings model through the host inside a cold flow, then emits one Unit
 * to signal that the write returned.
 */
package com.calnono.one.onboarding.domain.usecase

import app.settings.models.GlobalPositionSettingsModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboarding.OnboardingHost

class SaveGlobalPositionSettingsUseCase(
    private val repository: OnboardingHost,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<GlobalPositionSettingsModel, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: GlobalPositionSettingsModel): Flow<Unit> = flow {
        // The model is passed on as given, and no checks are made on it here.
        repository.setConfig(input)
        emit(Unit)
    }
}
