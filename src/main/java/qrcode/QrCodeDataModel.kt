/*
 * Holds the payment fields of a QR code, and the transfer mapper uses spare1 plus spare2 when
 * title is blank.
 */
package qrcode

import java.math.BigDecimal

data class QrCodeDataModel(
    val nip: String,
    val countryCode: String,
    val accountNumber: String,
    val amount: BigDecimal,
    val recipientName:String,
    val title: String,
    val spare1: String,
    val spare2: String,
    val currencyCode: String,
)
