/*
 * Answers connectivity checks from the active network reported by Android's ConnectivityManager:
 * checkConnectivity throws NetworkException when none is up, and checkWifi runs that check first,
 * then reports whether the network is Wi-Fi.
 */
package com.calnono.one.sanlibrary.v3.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.calnono.one.domain.error.exception.NetworkException
import com.squareup.anvil.annotations.ContributesBinding
import connectivity2.ConnectivityChecker
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
class NetworkManagerImpl(private val context: Context) : ConnectivityChecker {
    companion object {
        private fun getActiveNetwork(context: Context): NetworkInfo? {
            // The safe cast yields null when the service is missing or of another type, which
            // callers treat as no network.
            return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
        }

        private fun isInternetAvailable(context: Context): Boolean {
            // A network that is still connecting counts as available; a null network gives false.
            return getActiveNetwork(context)?.let { it.isConnectedOrConnecting } ?: run { false }
        }

        private fun isWifiConnected(context: Context): Boolean {
            return getActiveNetwork(context)?.type == ConnectivityManager.TYPE_WIFI
        }
    }

    @Throws(NetworkException::class)
    override fun checkConnectivity() {
        if (!isInternetAvailable(context)) throw NetworkException("Not Available")
    }

    @Throws(NetworkException::class)
    fun checkWifi(): Boolean {
        checkConnectivity()
        return isWifiConnected(context)
    }
}
