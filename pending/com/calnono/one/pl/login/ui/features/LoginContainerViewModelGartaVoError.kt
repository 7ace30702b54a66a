/*
 * Logs a failure under the collector's log tag and, only when showGeneralErrors is true, sends a
 * GeneralError event on the view model's eventChannel. The collector itself never receives a
 * value.
 */
package com.calnono.one.pl.login.ui.features

import app.core.result.Result2 as Result
import app.logging3.Logger2 as Logger
import com.calnono.one.pl.login.domain.usecase.LoginErrorType
import com.calnono.one.pl.login.domain.usecase.LoginNavigationEvent
import kotlinx.coroutines.flow.FlowCollector
import util.extensions.logTag

internal suspend fun LoginContainerViewModel.handleGartaVoError(
    collector: FlowCollector<Result<LoginNavigationEvent, LoginErrorType>>,
    error: Throwable,
    showGeneralErrors: Boolean
) {
    Logger.logError(collector.logTag, "gartaVoAppConfigUseCase exception", error)
    // Without the flag, the failure is only logged.
    if (showGeneralErrors) {
        eventChannel.send(LoginContainerViewModel.Event.Error(LoginContainerViewModel.ErrorState.GeneralError()))
    }
}
