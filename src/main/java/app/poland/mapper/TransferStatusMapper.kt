/*
 * Maps three ApiError cases to their matching TransferError values. Any other ApiError becomes
 * GenericError.
 */
package app.poland.mapper

import app.errors4.ApiError
import transfer.TransferError

fun ApiError.toStatus(): TransferError = when (this) {
    is ApiError.LimitExceeded -> TransferError.LimitExceeded
    is ApiError.AccountNotAllowed -> TransferError.RecipientBankAccountNotAllowed
    is ApiError.NotSupported -> TransferError.TransferNotSupportedByRecipientBank
    else -> TransferError.GenericError
}
