/*
 * Acts as the AppScope NfcCardHandler and forwards each NFC event unchanged. Selection state comes
 * from BlikContactlessPreferences. Deactivation reasons and incoming command APDUs go to
 * BlikContactlessManager, and its response bytes, or null, are returned as they are.
 */
package app.blik.contactless3

import android.content.Context
import android.os.Bundle
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.contactless.nfc.NfcCardHandler
import app.blik.contactless4.BlikContactlessPreferences
import blik.contactless2.BlikContactlessManager

@ContributesBinding(scope = AppScope::class)
class BlikContactlessSession(
    private val verestroSdk: BlikContactlessManager,
    private val blikContactlessLocalDataSource: BlikContactlessPreferences
) : NfcCardHandler {

    override fun isSelected(): Boolean = blikContactlessLocalDataSource.isSelected()

    override fun onDeactivated(reason: Int) {
        verestroSdk.reportReason(reason)
    }

    override fun processCommandApdu(context: Context, commandApdu: ByteArray, extras: Bundle): ByteArray? {
        return verestroSdk.sendApdu(context, commandApdu, extras)
    }
}
