/*
 * Reads the saved global position settings from the host and emits them as the single value of a
 * cold flow.
 */
package com.calnono.one.onboarding.domain.usecase

import app.settings.models.GlobalPositionSettingsModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboarding.OnboardingHost

class GetGlobalPositionSettingsUseCase(
    private val repository: OnboardingHost,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, GlobalPositionSettingsModel?>(dispatcherProvider) {

    /**
     * The result of getConfig is emitted as is, null included, so collectors must handle a missing
     * config.
     */
    override fun prepareFlow(input: Unit): Flow<GlobalPositionSettingsModel?> =
        flow { emit(repository.getConfig()) }

}
