package fee.verified

import java.math.BigDecimal

/**
 * One fee amount in its currency, as the fee response gives it (currency code and value).
 */
data class FeeMoney(
    val currency: String,
    val amount: BigDecimal
)
