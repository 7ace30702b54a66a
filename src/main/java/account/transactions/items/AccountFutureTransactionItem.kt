/*
 * Holds one future transaction row: description, optional concept, amount and a separator flag.
 */
package account.transactions.items

import com.calnono.one.domain.model.common.AmountModel
import app.account.model.AccountTransactionModel
import java.util.Date
import java.util.UUID

data class AccountFutureTransactionItem(
    override val accountTransactionModel: AccountTransactionModel,
    override val id: String = accountTransactionModel.id + UUID.randomUUID(),
    override val transactionDate: Date? = accountTransactionModel.operationDate,
    val description: String,
    val concept: String?,
    val amount: AmountModel,
    val showSeparator: Boolean
) : AccountTransactionItem(), AccountTransactionData
