/*
 * Groups cash and shop limits with a separate maximum cheque amount.
 */
package app.blik.limits

import java.math.BigDecimal

data class BlikLimitsModel(
    val cash: LimitModel,
    val shop: LimitModel,
    val chequeMax: BigDecimal
)
