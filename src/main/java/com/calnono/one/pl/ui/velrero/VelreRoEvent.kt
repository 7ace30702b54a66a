package com.calnono.one.pl.ui.velrero

import com.calnono.one.domain.error.GlobalErrorType

/**
 * One-off events for VelreRoFlow.handleEvent. Every subclass has a branch there, so a new
 * event needs one too.
 */
sealed class VelreRoEvent {

    object Exit : VelreRoEvent()

    data class ConfirmationOK(val oapAuthorizationId: String) : VelreRoEvent()

    object Back : VelreRoEvent()

    data class ShowGenericError(val errorType: GlobalErrorType) : VelreRoEvent()

    data class ShowValidationError(
        val validationError: PolandVelreRoValidationError
    ) : VelreRoEvent()
}
