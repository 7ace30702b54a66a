/*
 * Defines NFC card emulation: answering command APDUs, handling deactivation and reporting
 * selection.
 */
package app.contactless.nfc

import android.content.Context
import android.os.Bundle

interface NfcCardHandler {
    fun onDeactivated(reason: Int)

    fun processCommandApdu(context: Context, apdu: ByteArray, extras: Bundle?): ByteArray?

    val isSelected: Boolean
}
