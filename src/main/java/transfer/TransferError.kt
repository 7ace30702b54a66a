/*
 * Failure cases a transfer can report, each a singleton data object.
 */
package transfer

sealed class TransferError {
    data object LimitExceeded : TransferError()
    data object RecipientBankAccountNotAllowed : TransferError()
    data object TransferNotSupportedByRecipientBank : TransferError()
    data object GenericError : TransferError()
}
