/*
 * Turns a status code into a NoGoogleApiException when it matches a known code, else null.
 */
package torlatra

import app.googlepay.GooglePayError
import com.google.android.gms.common.api.CommonStatusCodes

class GooglePayErrorMapper {
    fun mapStatusCode(statusCode: Int): GooglePayError.NoGoogleApiException? = when (statusCode) {
        // These three codes yield the same error with one fixed package name; every other code
        // gives null.
        CommonStatusCodes.API_NOT_CONNECTED,
        TAP_AND_PAY_ATTESTATION_ERROR,
        TAP_AND_PAY_UNAVAILABLE,
        -> GooglePayError.NoGoogleApiException(
            packageName = "com.google.android.apps.walletnfcrel",
        )
        else -> null
    }

    companion object {
        private const val TAP_AND_PAY_ATTESTATION_ERROR = 15005
        private const val TAP_AND_PAY_UNAVAILABLE = 15009
    }
}
