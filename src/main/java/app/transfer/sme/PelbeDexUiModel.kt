/*
 * Holds the inputs of a transfer that the mapper turns into an IxteFenUiModel.
 */
package app.transfer.sme

import app.sme.model.PelbeDexBankAccountModel
import java.math.BigDecimal
import java.util.Date

/**
 * Only debitAccount and transferDate may be null; amount is a BigDecimal.
 */
data class PelbeDexUiModel(
    val amount: BigDecimal,
    val debitAccount: PelbeDexBankAccountModel?,
    val creditAccountNumber: String,
    val recipientId: String,
    val recipientName: String,
    val recipientAccountType: String,
    val recipientTrusted: Boolean,
    val title: String,
    val transferDate: Date?
)
