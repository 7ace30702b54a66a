/*
 * Google Pay failure kinds; one carries a package name.
 */
package app.googlepay

sealed class GooglePayError {
    object Unavailable : GooglePayError()
    object Unsupported : GooglePayError()
    data class NoGoogleApiException(val packageName: String) : GooglePayError()
}
