/*
 * Carries requested cash and shop limits, either of which may be null.
 */
package app.blik.limits

import java.math.BigDecimal

data class BtsLimitsRequestModel(
    val cashLimit: BigDecimal?,
    val shopLimit: BigDecimal?
)
