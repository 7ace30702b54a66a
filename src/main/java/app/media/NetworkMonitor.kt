/*
 * Watches the system default network and relays availability changes to registered listeners on
 * the main thread. start registers a ConnectivityManager callback whose onAvailable and onLost
 * post to a main-looper handler, which walks the listeners list. stop unregisters that callback,
 * clears the listeners and forgets the callback. A second start registers another callback, and
 * only the latest one is kept for stop.
 */
package app.media

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.os.Handler
import android.os.Looper

class NetworkMonitor(private val context: Context) {

    interface Listener {
        fun onNetworkAvailable()
        fun onNetworkLost()
    }

    private var receiver: ConnectivityReceiver? = null
    private var networkCallback: NetworkCallback? = null
    /**
     * Public and unsynchronized; the callbacks iterate it on the main thread, not on the
     * connectivity thread.
     */
    val listeners: MutableList<Listener> = mutableListOf()

    private fun registerCallback(context: Context) {
        val networkCallback = object : NetworkCallback() {
            private val handler = Handler(Looper.getMainLooper())
            override fun onAvailable(network: Network) {
                handler.post {
                    for (listener in listeners) {
                        listener.onNetworkAvailable()
                    }
                }
            }

            override fun onLost(network: Network) {
                handler.post {
                    for (listener in listeners) {
                        listener.onNetworkLost()
                    }
                }
            }
        }
        this.networkCallback = networkCallback
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun stop() {
        // Returns early if start was never called or stop already ran, so a repeated stop does
        // nothing.
        val nc = networkCallback ?: return
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(nc)
        listeners.clear()
        networkCallback = null
    }

    fun start() {
        registerCallback(context)
    }
}
