/*
 * Checks that SuggestedItemsSync announces a saved place with a local broadcast. A later location
 * change triggers a new sync, seen as a connection to the loopback server, only when it lies far
 * from that place. A VasContext built from faked AppSettings points the host at that server.
 * Moving about 0.0053 degrees of latitude, some 590 metres, must open no connection, while moving
 * about 0.27 degrees, some 30 km, must open at least one.
 */
package eu.pelravex.vas.grouped

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.testing.fake
import com.google.android.gms.maps.model.LatLng
import config.AppSettings
import eu.pelravex.vas.impl.VasContext
import eu.pelravex.vas.location3.HasCoordinates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.MemoryStorage
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SuggestedItemsSyncTest {

    /** The marketplace server's place on loopback: counts the connections a sync opens, then closes each. */
    private object Server {
        val connections = AtomicInteger()
        val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { server ->
            thread(isDaemon = true) {
                // Each accepted socket is counted and closed at once, with nothing read or
                // answered.
                while (true) server.accept().use { connections.incrementAndGet() }
            }
        }
    }

    /**
     * The host names the loopback server's port and the locale is English. Any other setting
     * answers null, and inside the API config every call but getApiVersion answers false.
     */
    private fun settings(): AppSettings = fake { name, _ ->
        when (name) {
            "getSdkVersion" -> "1"
            "getApiConfig" -> fake<AppSettings.ApiConfig> { n, _ -> if (n == "getApiVersion") "1" else false }
            "getAppInfo" -> fake<AppSettings.AppInfo> { n, _ ->
                when (n) {
                    "getHost" -> "127.0.0.1:${Server.socket.localPort}/"
                    else -> "test"
                }
            }
            "getLocale" -> Locale.ENGLISH
            else -> null
        }
    }

    private fun at(latitude: Double, longitude: Double): HasCoordinates = fake { _, _ -> LatLng(latitude, longitude) }

    /**
     * Drops the shared VasContext after each test, so the next test starts without it.
     */
    @After
    fun dropContext() = VasContext.setInstance(null)

    @Test
    fun aSyncIsAnnouncedAndOnlyALocationFarFromItsPlaceSyncsAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        VasContext(app, settings(), MemoryStorage())
        var announced = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { announced++ }
        }, SuggestedItemsSync.createIntentFilter())
        val sync = SuggestedItemsSync(app)

        SuggestedItemsSync.saveAndBroadcast(app, at(52.2297, 21.0122))
        // LocalBroadcastManager delivers on the main looper, so the looper must be idled before
        // the receiver has counted the broadcast.
        shadowOf(Looper.getMainLooper()).idle()
        sync.onLocationChanged(at(52.2350, 21.0122), false)
        // Read before the far move, so the nearby move alone is shown to open no connection.
        val afterNearby = Server.connections.get()
        sync.onLocationChanged(at(52.5000, 21.0122), false)

        assertEquals(1, announced)
        assertEquals(0, afterNearby)
        assertTrue(Server.connections.get() > 0)
    }
}
