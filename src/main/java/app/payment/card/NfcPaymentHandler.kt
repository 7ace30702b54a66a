/*
 * Handles NFC payments: answers each command APDU with response bytes, receives deactivation
 * reasons, and sets PIN or user authentication with a timeout.
 */
package app.payment.card

import android.os.Bundle
import io.reactivex.Completable

interface NfcPaymentHandler {

    fun onDeactivate(reason: Int)

    fun processApduCommand(
        commandApdu: ByteArray,
        extra: Bundle,
    ): ByteArray

    fun setPinForPayment(resetTimeout: Int, pin: CharArray): Completable

    fun setUserAuthenticated(resetTimeout: Int): Completable
}
