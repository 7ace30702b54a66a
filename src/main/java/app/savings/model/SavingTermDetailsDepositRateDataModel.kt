/*
 * Pairs an exact BigDecimal interest rate with a separate indicator string.
 */
package app.savings.model

import java.math.BigDecimal

data class SavingTermDetailsDepositRateDataModel(
    val interestRate: BigDecimal,
    val interestRateIndicator: String
)
