package app.network2

import injection.config.AppScope
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.featureflags2.FeatureFlag
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Checks available connection on device with [ConnectivityManager] and [NetworkCapabilities].
 * Will check if device has access to network - regardless of connecting to Wi-Fi or a transport method
 * and if it has access to the internet.
 */
@AppScope
@ContributesBinding(AppScope::class)
class ConnectivityChecker(private val context: Context) : FeatureFlag {
    /**
     * Returns false when the service is missing, there is no active network, or it has no
     * capabilities. Otherwise it returns true only if the active network reports internet
     * capability.
     */
    override fun isEnabled(): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager?
                    ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
            )
                    ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
}
