/*
 * Groups a transfer's account number, currency, exact BigDecimal amount, recipient name and title;
 * none nullable.
 */
package app.history.details2

import java.math.BigDecimal

data class TransferData(
    val accountNumber: String,
    val currencyCode: String,
    val amount: BigDecimal,
    val recipientName: String,
    val title: String
)
