/*
 * Reports whether the device has NFC hardware and streams whether the adapter is on, as the
 * app-scoped PaymentStatusProvider binding. observeAvailability registers a broadcast receiver for
 * adapter state changes, emits the current enabled flag once, then forwards each change until the
 * collector cancels, at which point the receiver is unregistered.
 */
package com.calnono.one.pl.contactlesspayment.data.nfc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import contactless.api.PaymentStatusProvider

@injection.config.AppScope
@ContributesBinding(scope = injection.config.AppScope::class)
class ContextNfcRepository @Inject constructor(private val context: Context) : PaymentStatusProvider {
    /**
     * True whenever an adapter exists, even while NFC is switched off.
     */
    override fun isAvailable(): Boolean = getDefaultNfcAdapter() != null

    override fun observeAvailability(): Flow<Boolean> = callbackFlow {
        val br = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                if (intent.action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) {
                    // A missing extra reads as STATE_OFF.
                    val adapterState = intent.readAdapterState()
                    val isActive = adapterState.isAdapterActive()
                    trySend(isActive)
                }
            }
        }
        context.registerReceiver(br, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
        // Sent after registering, so collectors always get a starting value; a device without an
        // adapter reports false.
        val isEnabled = getDefaultNfcAdapter()?.isEnabled ?: false
        trySend(isEnabled)
        // Suspends until the collector cancels; unregistering here keeps the receiver from
        // outliving the flow.
        awaitClose { context.unregisterReceiver(br) }
    }

    fun isNfcEnabled(): Boolean = getDefaultNfcAdapter()?.isEnabled == true

    private fun getDefaultNfcAdapter(): NfcAdapter? = NfcAdapter.getDefaultAdapter(context)

    private fun Intent.readAdapterState() =
        this.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)

    /**
     * STATE_TURNING_ON already counts as active; STATE_OFF and STATE_TURNING_OFF count as
     * inactive.
     */
    private fun Int.isAdapterActive(): Boolean =
        this == NfcAdapter.STATE_ON || this == NfcAdapter.STATE_TURNING_ON
}
