/*
 * Outcomes of the confirmation step: a signature model on success, an ScaResult error, a global
 * error type, or a loading visibility change.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation

import app.amortization2.ScaResult
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.SignatureScaModel

internal sealed class ConfirmationResult {
    data class Success(
        val signatureScaModel: SignatureScaModel,
    ) : ConfirmationResult()

    data class Error(
        val dalroTorError: ScaResult,
    ) : ConfirmationResult()

    data class GlobalError(
        val error: GlobalErrorType,
    ) : ConfirmationResult()

    /**
     * Carries only a visibility flag, not a finished outcome.
     */
    data class Loading(
        val visible: Boolean,
    ) : ConfirmationResult()
}
