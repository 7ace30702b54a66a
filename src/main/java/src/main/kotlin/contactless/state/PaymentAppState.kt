/*
 * Sealed app state; only AppNotInstalled carries data, a package name string.
 */
package contactless.state

sealed class PaymentAppState {

    data class AppNotInstalled(val packageName: String) : PaymentAppState()

    object AppNotSupported : PaymentAppState()

    object AppUnavailable : PaymentAppState()
}
