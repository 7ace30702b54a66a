/*
 * Runs a single repository read inside a FlowUseCase that takes Unit, so callers supply nothing;
 * the dispatcher provider goes straight to the base class.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import blik.settings.PaymentsSettingsState as PelmeVoFlowPresentationErrorType
import pelmevo.PelmeVoFlowContract
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2

/**
 * The success String comes from getErrorMessage. Failures are typed
 * PelmeVoFlowPresentationErrorType, as in GetBlikSettingsUseCase, and pass through unchanged.
 */
class GetCyveRenIbanUseCase(
    private val settingsRepository: PelmeVoFlowContract,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<String, PelmeVoFlowPresentationErrorType>>(dispatcherProvider) {

    override fun prepareFlow(
        input: Unit
    ): Flow<Result2<String, PelmeVoFlowPresentationErrorType>> = flowOf {
        // The value comes back without formatting or validation, and the class keeps no state of
        // its own, so each run depends only on the repository.
        settingsRepository.getErrorMessage()
    }

}
