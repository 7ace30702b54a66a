/*
 * Holds the cash and shop cycle limits as BigDecimal amounts.
 */
package blik2

import java.math.BigDecimal

class BlikCycleLimitsModel(
    val cashCycleLimit: BigDecimal,
    val shopCycleLimit: BigDecimal
)
