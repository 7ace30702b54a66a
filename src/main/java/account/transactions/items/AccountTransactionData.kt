/*
 * Common contract for list rows backed by a transaction model, adding an optional date to the
 * Identifiable id.
 */
package account.transactions.items

import app.account.model.AccountTransactionModel
import com.calnono.one.domain.common.id.Identifiable
import java.util.Date

interface AccountTransactionData : Identifiable {
    val transactionDate: Date?
    val accountTransactionModel: AccountTransactionModel
}
