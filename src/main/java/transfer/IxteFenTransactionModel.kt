/*
 * Immutable transfer value holding the amount, debit account, recipient details, title and flags;
 * debitAccount and transferDate are nullable, so readers must handle their absence.
 */
package transfer

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class IxteFenTransactionModel(
    val amount: AmountModel,
    val debitAccount: IxteFenBankAccountModel?,
    val creditAccountNumber: String,
    val recipientId: Int,
    val recipientName: String,
    val recipientAccountType: Int,
    val recipientTrusted: Boolean,
    val title: String,
    val transferDate: Date?,
    val userName: String,
    val scaSkipped: Boolean,
)
