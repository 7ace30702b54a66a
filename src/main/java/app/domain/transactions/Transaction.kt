/*
 * Read-only transaction contract whose fields, including both Account2 sides, the amount and the
 * type, are all non-null.
 */
package app.domain.transactions

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

interface Transaction {

    val title: String

    val date: Date

    val description: String

    val sourceAccount: Account2

    val targetAccount: Account2

    val amount: AmountModel

    val type: TransactionType2
}
