/*
 * An immutable QR transfer record: all nine fields are required, and the amount is an exact
 * BigDecimal.
 */
package app.qr.transfer

import java.math.BigDecimal

data class QrTransferData(
    val nip: String,
    val countryCode: String,
    val accountNumber: String,
    val amount: BigDecimal,
    val recipientName: String,
    val title: String,
    val spare1: String,
    val spare2: String,
    val currencyCode: String
)
