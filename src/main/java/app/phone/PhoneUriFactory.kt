/*
 * Turns a string into a trimmed tel: Uri, optionally checking it first.
 */
package app.phone

import android.net.Uri
import android.telephony.PhoneNumberUtils

fun String.toTelUri(withValidation: Boolean): Uri {
    if (withValidation) {
        check(PhoneNumberUtils.isGlobalPhoneNumber(this))
    }
    return Uri.parse("tel:${this.trim()}")
}
