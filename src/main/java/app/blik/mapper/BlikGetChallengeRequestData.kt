/*
 * Carries a challenge request's amount, formatted time string and optional merchant id.
 */
package app.blik.mapper

import java.math.BigDecimal

data class BlikGetChallengeRequestData(
    val amount: BigDecimal,
    val time: String,
    val merchantId: String?,
)
