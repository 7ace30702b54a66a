/*
 * Maps an already-split list of QR code text fields to a QrCodeDataModel by position, reading
 * indexes 0 to 7; a shorter list throws IndexOutOfBoundsException, and currencyCode is always set
 * to PLN.
 */
package app.transfer.mapper

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import qrcode.QrCodeDataModel

class TransferDataParser {

    fun parse(qrCodeData: List<String>): QrCodeDataModel {
        return QrCodeDataModel(
            nrb = qrCodeData[0],
            currency = qrCodeData[1].uppercase(Locale.ROOT).ifEmpty { "PL" },
            name = qrCodeData[2],
            amount = mapAmount(qrCodeData[3]),
            address1 = qrCodeData[4],
            address2 = qrCodeData[5],
            title = qrCodeData[6],
            variationCode = qrCodeData[7],
            currencyCode = "PLN",
        )
    }

    private fun mapAmount(amount: String): BigDecimal {
        return if (amount.isBlank()) {
            BigDecimal.ZERO
        } else {
            // Treats the text as hundredths, so "12345" becomes 123.45; non-numeric text throws
            // NumberFormatException.
            BigDecimal(amount).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
        }
    }

    companion object
}
