/*
 * Recipient side of a transfer: internal-account flag and origin holder, with bank details,
 * beneficiary name and account defaulting to null.
 */
package poland.transfer

import app.sendmoney.model.BankDetailsModel

data class RecipientTransferData(
    val isInternalBankAccount: Boolean,
    val originAccountHolder: String?,
    val bankDetails: BankDetailsModel? = null,
    val beneficiaryName: String? = null,
    val beneficiaryAccount: String? = null,
)
