/*
 * Wraps a Beneficiary with its trusted flag, a transaction title and an optional nip.
 */
package app.sendmoney.models

import beneficiary.Beneficiary

data class PolishPayeeModel(
    val payeeModel: Beneficiary,
    val isTrusted: Boolean,
    val transactionTitle: String,
    val nip: String?
)
