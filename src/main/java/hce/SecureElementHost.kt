package hce

import android.content.Context
import android.os.Bundle
import io.reactivex.Completable

/**
 * Card-side operations for host card emulation. processApdu returns the response bytes directly
 * rather than an Rx type, to match how HostApduService answers a command. The PIN is a CharArray
 * so the caller can clear it.
 */
public interface SecureElementHost {

    /**
     * Confirms the PIN for an instrument
     * @param paymentInstrumentId instrument to confirm PIN for
     * @param pin provided value
     */
    public fun confirmPin(
        paymentInstrumentId: String,
        pin: CharArray
    ): Completable

    /**
     * Enables the instrument
     * @param paymentInstrumentId - id of the instrument to enable
     */
    public fun enableInstrument(paymentInstrumentId: String): Completable

    /**
     * Processes a received APDU command
     * @param context context
     * @param apdu received command
     * @param extras extra information about the payment
     * @return response APDU
     */
    public fun processApdu(
        context: Context,
        apdu: ByteArray,
        extras: Bundle
    ): ByteArray

    /**
     * Notifies that the HCE service was deactivated
     * @param reason deactivation reason, as given by [android.nfc.cardemulation.HostApduService]
     */
    public fun onHceDeactivated(reason: Int)
}
