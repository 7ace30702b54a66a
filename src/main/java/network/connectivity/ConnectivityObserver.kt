/*
 * Watches the device's default network and turns connectivity changes into events on a shared
 * event bus. The first call to observe fetches the ConnectivityManager and registers one
 * default-network callback. Each call then attaches a lifecycle observer that checks the active
 * network on every resume. That check fires TimeoutEvent when the network has one of four known
 * transports and OpenedEvent otherwise. The callback fires TimeoutEvent when a network becomes
 * available and OpenedEvent when it is lost, and only logs capability changes. The resume check
 * reads connectivityManager, which observe sets before it adds the lifecycle observer.
 */
package network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.events6.OpenedEvent
import app.events6.TimeoutEvent
import app.logging4.Logger2
import com.calnono.one.presentation.event.CoreEventBus
import injection.config.AppScope
@AppScope
class ConnectivityObserver(
    private val context: Context,
    private val eventBus: CoreEventBus,
) {

    /**
     * Set once by registerCallback. Its initialized state also records whether the network
     * callback has been registered.
     */
    private lateinit var connectivityManager: ConnectivityManager

    fun observe(lifecycle: Lifecycle) {
        // Stops a second callback from being registered. Later calls still add another lifecycle
        // observer, so each call to observe adds one more resume check.
        if (!::connectivityManager.isInitialized) {
            registerCallback()
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                with(eventBus) {
                    trigger(
                        if (connectivityManager.hasActiveNetwork()) TimeoutEvent else OpenedEvent
                    )
                }
            }
        })
    }

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Logger2.logWithCallStack("ConnectivityObserver", "onAvailable")
                eventBus.trigger(TimeoutEvent)
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities,
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                Logger2.logWithCallStack(
                    "ConnectivityObserver",
                    "onCapabilitiesChanged: ${networkCapabilities.describeTransport()}"
                )
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Logger2.logWithCallStack("ConnectivityObserver", "onLost")
                eventBus.trigger(OpenedEvent)
            }
        }

    private fun NetworkCapabilities.hasAnyTransport(): Boolean =
        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)

    /**
     * False when getNetworkCapabilities returns null, or when none of the transports checked by
     * hasAnyTransport is present.
     */
    private fun ConnectivityManager.hasActiveNetwork(): Boolean =
        getNetworkCapabilities(activeNetwork)?.hasAnyTransport() ?: false


    private fun registerCallback() {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(createNetworkCallback())
    }

    /**
     * Cellular is checked before Wifi, so a network with both reports Cellular. Any other network
     * logs the text "null".
     */
    private fun NetworkCapabilities.describeTransport(): String {
        return when {
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wifi"
            else -> "null"
        }
    }

    companion object
}
