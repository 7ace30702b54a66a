/*
 * Holds confirmation data: a BigDecimal amount, a nullable merchant id and a java.util.Date time.
 */
package blik2

import java.math.BigDecimal
import java.util.Date

data class BlikConfirmationModel(
    val amount: BigDecimal,
    val merchantId: String?,
    val time: Date
)
