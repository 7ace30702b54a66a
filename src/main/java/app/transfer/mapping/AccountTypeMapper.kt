/*
 * Maps three ApiError subtypes to fixed BelsaFenStep values and sends every other error to Input.
 */
package app.transfer.mapping

import elrara.BelsaFenStep
import app.errors4.ApiError

fun ApiError.mapToGroup(): BelsaFenStep = when (this) {
    is ApiError.LimitExceeded -> BelsaFenStep.Confirmation
    is ApiError.AccountNotAllowed -> BelsaFenStep.Processing
    is ApiError.NotSupported -> BelsaFenStep.Completed
    else -> BelsaFenStep.Input
}
