package fee.verified

import java.math.BigDecimal

/**
 * The exchange rate a fee was converted with: the currency codes it joins and its value.
 */
data class FeeRate(
    val currencyCodes: String,
    val value: BigDecimal
)
