/*
 * Carries each outcome of the ValviTix confirmation: success with its SCA signature model, a
 * global or change-linked-account error, or a loading flag.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation

import changeaccount.ChangeLinkedAccountError
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.SignatureScaModel

/**
 * Sealed, so a when over these four cases needs no else branch.
 */
sealed class ValviTixConfirmationResult {

    data class Success(val signatureScaModel: SignatureScaModel) :
        ValviTixConfirmationResult()

    data class GlobalError(val error: GlobalErrorType) :
        ValviTixConfirmationResult()

    data class Error(val valviTixError: ChangeLinkedAccountError) :
        ValviTixConfirmationResult()

    data class Loading(val visible: Boolean) :
        ValviTixConfirmationResult()
}
