/*
 * Turns each GooglePayError into a PaymentAppState; NoGoogleApiException passes its package name
 * on into AppNotInstalled.
 */
package blik.error.mapping

import app.googlepay.GooglePayError
import contactless.state.PaymentAppState

class ErrorMapper {

    fun map(error: GooglePayError): PaymentAppState =
        when (error) {
            is GooglePayError.NoGoogleApiException -> PaymentAppState.AppNotInstalled(error.packageName)
            GooglePayError.Unsupported -> PaymentAppState.AppUnavailable
            GooglePayError.Unavailable -> PaymentAppState.AppNotSupported
        }
}
