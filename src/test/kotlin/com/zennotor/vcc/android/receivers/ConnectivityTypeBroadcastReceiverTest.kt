/*
 * Sends four connectivity broadcasts to ConnectivityTypeBroadcastReceiver, each after setting the
 * shadow ConnectivityManager's active network, and collects the first argument of every listener
 * call. Connected Wi-Fi, mobile and Ethernet must map to WIFI, MOBILE and OTHER. A disconnected
 * Wi-Fi must map to NONE, so the connected flag outranks the network type.
 */
package com.zennotor.vcc.android.receivers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.receivers.listeners.ConnectivityTypeChangeListener.ConnectionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** Each network change is reported as the connection type: Wi-Fi, mobile, other, or none when the network is down. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityTypeBroadcastReceiverTest {

    @Test
    fun networkChangesAreReportedAsConnectionTypes() {
        val context = RuntimeEnvironment.getApplication()
        val heard = mutableListOf<Any?>()
        // The fake records args[0] of any listener call, so the list holds one entry per report.
        val receiver = ConnectivityTypeBroadcastReceiver().apply { addListener(fake { _, args -> heard += args[0]; null }) }
        val manager = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Ethernet serves as a type that is neither Wi-Fi nor mobile; the last pair keeps Wi-Fi
        // but marks it disconnected.
        listOf(ConnectivityManager.TYPE_WIFI to true, ConnectivityManager.TYPE_MOBILE to true, ConnectivityManager.TYPE_ETHERNET to true,
            ConnectivityManager.TYPE_WIFI to false).forEach { (type, connected) ->
            manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, type, 0, connected,
                if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
            receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        }
        // Four broadcasts give four reports in the same order; none is dropped or merged.
        assertEquals(listOf(ConnectionType.WIFI, ConnectionType.MOBILE, ConnectionType.OTHER, ConnectionType.NONE), heard)
    }
}
