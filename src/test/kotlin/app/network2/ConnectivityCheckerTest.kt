/*
 * Sets the capabilities reported for Robolectric's active network and checks the connectivity
 * checker against them. The checker counts the device as enabled when the internet capability is
 * present. It counts a network that lacks the internet capability as disabled, even when that
 * network has another capability.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ConnectivityCheckerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Builds a fresh capability set holding just the given flags and attaches it to whatever
     * network the shadow connectivity manager reports as active.
     */
    private fun activeNetworkHas(vararg capabilities: Int) {
        val networkCapabilities = ShadowNetworkCapabilities.newInstance()
        capabilities.forEach { shadowOf(networkCapabilities).addCapability(it) }
        shadowOf(connectivityManager)
            .setNetworkCapabilities(connectivityManager.activeNetwork, networkCapabilities)
    }

    @Test
    fun enabledWhenTheActiveNetworkReachesTheInternet() {
        activeNetworkHas(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        assertTrue(ConnectivityChecker(context).isEnabled())
    }

    @Test
    fun disabledWhenTheActiveNetworkHasNoInternetCapability() {
        activeNetworkHas(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)

        assertFalse(ConnectivityChecker(context).isEnabled())
    }
}
