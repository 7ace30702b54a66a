/*
 * Transfer data holding an amount, a credit account number, the recipient, title and username,
 * with a nullable debit account and transfer date.
 */
package elrara

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class BelsaFenTransactionModel(
    val amount: AmountModel,
    val debitAccount: BelsaFenBankAccountModel?,
    val creditAccountNumber: String,
    val recipientName: String,
    val title: String,
    val transferDate: Date?,
    val username: String
)
