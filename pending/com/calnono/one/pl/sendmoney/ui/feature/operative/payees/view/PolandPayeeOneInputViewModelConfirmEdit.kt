/*
 * Handles a confirm-edit result the same way as the create handler. Success stores the SCA
 * scenario on the wrapper and then emits OnConfirmDone. A failure emits OnError for a GeneralError
 * and DuplicatedPayeeError for every other error.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandPayeeOneInputViewModel.Effect
import app.errors2.ApiError
import app.sca.otp.PayeeOperativeInfoWrapper
import app.core.result.Result2 as Result

internal suspend fun PolandPayeeOneInputViewModel.handleConfirmEditResult(
    payeeInfoWrapper: PayeeOperativeInfoWrapper,
    result: Result<ScaScenarioModel, ApiError>,
) {
    if (result is Result.Success) {
        val scaData = result.data
        payeeInfoWrapper.scaScenario = scaData
        sharedEffects.emit(Effect.OnConfirmDone(scaData))
    }
    if (result is Result.Failure) {
        when (val error = result.error) {
            is ApiError.GeneralError -> {
                sharedEffects.emit(Effect.OnError(error.message))
            }

            else -> {
                // Every error that is not a GeneralError, whatever its type, is reported as a
                // duplicated-payee effect that carries the raw error.
                sharedEffects.emit(Effect.DuplicatedPayeeError(result.error))
            }
        }
    }
}
