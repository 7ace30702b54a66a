/*
 * Accepts a QR payload split into nine fields as Parsed only if every check below passes.
 */
package app.qrcode.validation

import app.qrcode.validation.QrCodeResult.Parsed
import app.qrcode.validation.QrCodeResult.Unrecognized

class QrCodeParser {
    fun parse(qrCodeData: List<String>): QrCodeResult = when {
        qrCodeData.size != 9 -> Unrecognized
        // An empty country is allowed; otherwise it must read PL in any letter case.
        qrCodeData[1].uppercase() != "PL" && qrCodeData[1].isNotEmpty() -> Unrecognized
        qrCodeData[2].trim().let { it.length != 26 || it.any { char -> !char.isDigit() } } -> Unrecognized
        qrCodeData[4].isBlank() -> Unrecognized
        else -> Parsed(qrCodeData)
    }

    companion object
}
