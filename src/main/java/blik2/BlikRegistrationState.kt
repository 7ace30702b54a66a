/*
 * Sealed registration status where unknown, pending and failed are singletons and only the
 * registered case carries an account number.
 */
package blik2

sealed class BlikRegistrationState {
    object BlikRegistrationUnknown : BlikRegistrationState()

    data class BlikRegistered(val accountNumber: String) :
        BlikRegistrationState()

    object BlikRegistrationPending : BlikRegistrationState()
    object BlikRegistrationFailed : BlikRegistrationState()
}
