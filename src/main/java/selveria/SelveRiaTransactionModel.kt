/*
 * Describes one transfer: its amount, debit account, account number, recipient and payer names,
 * title, and a date that may be null.
 */
package selveria

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class SelveRiaTransactionModel(
    val amount: AmountModel,
    val debitAccount: SelveRiaBankAccountModel,
    val accountNo: String,
    val recipientName: String,
    val payerName: String,
    val title: String,
    val transferDate: Date?
)
