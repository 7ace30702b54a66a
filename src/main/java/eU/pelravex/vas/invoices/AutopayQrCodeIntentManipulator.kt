/*
 * Carries a QR code string as an Intent extra under a fixed key; extractQrCode reads it back from
 * that same key and may return null.
 */
package eu.pelravex.vas.invoices

import android.content.Intent
import eu.pelravex.vas.extras.StringExtra

class AutopayQrCodeIntentManipulator: StringExtra {
    constructor(qrCode: String) : super(QrCodeIntentCompanion.QR_CODE_INTENT, qrCode)

    companion object QrCodeIntentCompanion {
        private const val QR_CODE_INTENT = "AutopayQrCodeIntentManipulator.qrcode"

        fun extractQrCode(intent: Intent): String? = StringExtra.getStringExtra(intent, QR_CODE_INTENT)
    }
}
