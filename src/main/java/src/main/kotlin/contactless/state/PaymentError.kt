/*
 * Sealed payment errors, each a data object compared by identity and printed by name.
 */
package contactless.state

sealed interface PaymentError {

    data object Cancelled : PaymentError

    data object DeviceRooted : PaymentError

    data object GenericError : PaymentError

    data object ScreenLockNotSet : PaymentError
}
