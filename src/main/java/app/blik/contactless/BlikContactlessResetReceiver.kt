package app.blik.contactless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.blik.contactless4.BlikContactlessPreferences

/**
 * Broadcast receiver responsible for reset Blik contactless transaction information.
 *
 * @property blikContactlessLocalDataSource A datasource for Blik contactless data
 */
class BlikContactlessResetReceiver(
    private val blikContactlessLocalDataSource: BlikContactlessPreferences
) : BroadcastReceiver() {

    /**
     * Reset last payment timestamp.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Writing zero clears the stored timestamp. Context and intent are never read, so any
        // broadcast delivered here resets it.
        blikContactlessLocalDataSource.setLastPaymentTimestamp(0)
    }
}
