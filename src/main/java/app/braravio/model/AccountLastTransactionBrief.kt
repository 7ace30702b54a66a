/*
 * Holds a title and a BigDecimal amount summarising one transaction.
 */
package app.braravio.model

import java.math.BigDecimal

data class AccountLastTransactionBrief(
    val title: String,
    val amount: BigDecimal
)
