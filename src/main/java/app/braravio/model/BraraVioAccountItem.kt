/*
 * Pairs an account description, currency code and balance type with a value and an optional latest
 * transaction brief.
 */
package app.braravio.model

import com.calnono.one.pl.braravio.domain.model.BalanceType
import java.math.BigDecimal

data class BraraVioAccountItem(
    val accountDescription: String,
    val currencyCode: String,
    val type: BalanceType,
    val value: BigDecimal,
    val lastTransaction: AccountLastTransactionBrief?
)
