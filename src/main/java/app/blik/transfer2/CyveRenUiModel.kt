/*
 * Holds the recipient name, phone number, BigDecimal amount and title for display.
 */
package app.blik.transfer2

import java.math.BigDecimal

data class CyveRenUiModel(
    val recipientName: String,
    val phoneNumber: String,
    val amount: BigDecimal,
    val title: String
)
