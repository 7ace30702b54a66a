/*
 * Pairs a credit account number with a flag saying whether the transfer is internal.
 */
package blik2

data class BlikConfirmPhoneTransferNumberModel(
    val creditAccountNumber: String,
    val isTransferInternal: Boolean
)
