/*
 * Carries one transfer for the UI: a BigDecimal amount, an optional debit account, recipient
 * details as strings, a trust flag and an optional date.
 */
package zus.transfer

import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import java.math.BigDecimal
import java.util.Date

data class IxteFenUiModel(
    val amount: BigDecimal,
    val debitAccount: TransferBankAccountModel?,
    val creditAccountNumber: String,
    val recipientId: String,
    val recipientName: String,
    val recipientAccountType: String,
    val recipientTrusted: Boolean,
    val title: String,
    val transferDate: Date?
)
