/*
 * Holds a transfer's details for the UI: amount, an optional debit account, recipient data, a
 * title and an optional date.
 */
package sme.transfer

import app.sme.model.PelbeDexBankAccountModel as SharedDataInterface
import java.math.BigDecimal
import java.util.Date

data class PelbeDexUiModelNew(
    val amount: BigDecimal,
    val debitAccount: SharedDataInterface?,
    val recipientId: String,
    val recipientName: String,
    val recipientAccountType: String,
    val recipientAccountNumber: String,
    val recipientTrusted: Boolean,
    val title: String,
    val transferDate: Date?,
)
