package app.savings.model

import java.math.BigDecimal

/**
 * The current balance of a term deposit: its amount and currency code, as toTermBalance copies
 * them from the term details response.
 */
data class TermBalance(
    val amount: BigDecimal,
    val currencyCode: String
)
