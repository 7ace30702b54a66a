package app.transfers2

import java.math.BigDecimal

/**
 * simple data class for a recent transaction
 */
data class RecentTransactionModel(
    val accountNo: String,
    val accountName: String,
    val amount: BigDecimal,
    val currency: String,
    val postingDate: String,
    val trustedExpired: Boolean
)
