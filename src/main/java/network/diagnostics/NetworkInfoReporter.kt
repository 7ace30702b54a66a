/*
 * Reports the device's current network state as booleans and readable strings, all built from the
 * deprecated ConnectivityManager active NetworkInfo. No state is held apart from the context, and
 * each public method queries the active network again, so one getConnectionInfoDescription call
 * reads it several times and its parts can disagree if the network changes midway. The type
 * checks, the speed classification and the subtype label are combined into that single diagnostic
 * line.
 */
package network.diagnostics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

class NetworkInfoReporter(
    private val context: Context
) {

    /**
     * Returns "TYPE_WIFI" for WiFi, a subtype label with rough speed text inside the string for
     * mobile, and "NetworkInfo is null" when there is no active network.
     */
    private fun getNetworkTypeDescription(): String {
        val networkInfo: NetworkInfo = getActiveNetworkInfo() ?: return "NetworkInfo is null"
        val networkType = networkInfo.type
        val subType: Int = networkInfo.subtype
        when (networkType) {
            ConnectivityManager.TYPE_WIFI -> return "TYPE_WIFI"
            // Any mobile subtype missing from this list, including NETWORK_TYPE_UNKNOWN itself,
            // returns "NETWORK_TYPE_UNKNOWN".
            ConnectivityManager.TYPE_MOBILE -> when (subType) {
                TelephonyManager.NETWORK_TYPE_1xRTT -> return "NETWORK_TYPE_1xRTT; // ~ 50-100 kbps"
                TelephonyManager.NETWORK_TYPE_CDMA -> return "NETWORK_TYPE_CDMA; // ~ 14-64 kbps"
                TelephonyManager.NETWORK_TYPE_EDGE -> return "NETWORK_TYPE_EDGE; // ~ 50-100 kbps"
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> return "NETWORK_TYPE_EVDO_0; // ~ 400-1000 kbps"
                TelephonyManager.NETWORK_TYPE_EVDO_A -> return "NETWORK_TYPE_EVDO_A; // ~ 600-1400 kbps"
                TelephonyManager.NETWORK_TYPE_GPRS -> return "NETWORK_TYPE_GPRS; // ~ 100 kbps"
                TelephonyManager.NETWORK_TYPE_HSDPA -> return "NETWORK_TYPE_HSDPA; // ~ 2-14 Mbps"
                TelephonyManager.NETWORK_TYPE_HSPA -> return "NETWORK_TYPE_HSPA; // ~ 700-1700 kbps"
                TelephonyManager.NETWORK_TYPE_HSUPA -> return "NETWORK_TYPE_HSUPA; // ~ 1-23 Mbps"
                TelephonyManager.NETWORK_TYPE_UMTS -> return "NETWORK_TYPE_UMTS; // ~ 400-7000 kbps"
                TelephonyManager.NETWORK_TYPE_EHRPD -> return "NETWORK_TYPE_EHRPD; // ~ 1-2 Mbps"
                TelephonyManager.NETWORK_TYPE_EVDO_B -> return "NETWORK_TYPE_EVDO_B; // ~ 5 Mbps"
                TelephonyManager.NETWORK_TYPE_HSPAP -> return "NETWORK_TYPE_HSPAP; // ~ 10-20 Mbps"
                TelephonyManager.NETWORK_TYPE_IDEN -> return "NETWORK_TYPE_IDEN; // ~25 kbps"
                TelephonyManager.NETWORK_TYPE_LTE -> return "NETWORK_TYPE_LTE; // ~ 10+ Mbps"
                else -> return "NETWORK_TYPE_UNKNOWN"
            }
        }
        // Reached only for types other than WiFi and mobile, because every mobile branch returns.
        return "CANNOT DETECT"
    }

    /**
     * Asks the system service on every call with no caching; null means no active network.
     */
    private fun getActiveNetworkInfo(): NetworkInfo? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo
    }

    /**
     * Classifies by type only and ignores whether the network is connected, so a WiFi network that
     * is still connecting counts as fast here. GPRS, EDGE, CDMA, 1xRTT and IDEN are treated as
     * slow.
     */
    @Suppress("DEPRECATION")
    private fun isFastConnection(): Boolean {
        val networkInfo: NetworkInfo = getActiveNetworkInfo() ?: return false
        val networkType = networkInfo.type
        val subType = networkInfo.subtype
        when (networkType) {
            ConnectivityManager.TYPE_WIFI -> return true
            ConnectivityManager.TYPE_MOBILE -> when (subType) {
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP -> return true
                else -> return false
            }
            else -> return false
        }
    }

    /**
     * isConnectedFast also requires isConnected, while isConnectionFast is the raw classification,
     * so the two values can differ.
     */
    fun getConnectionInfoDescription(): String {
        return "Connection info: isConnected: ${isConnected()} isConnectedWifi: ${isConnectedWifi()} isConnectedMobile: ${isConnectedMobile()} isConnectedFast: ${isConnectedFast()} isConnectionFast: ${isFastConnection()} networkInfo: ${getActiveNetworkInfo()} connectionDescription: ${getNetworkTypeDescription()}"
    }

    /**
     * The WifiManager is taken from the application context, not the context passed in.
     */
    fun getWifiNetworkStatusInfo(): String {
        val wifi = this.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return "WifiNetworkStatusInfo: ${wifi.connectionInfo}"
    }

    /** True unless the active network is a mobile one (the technical verification's check). */
    val isNonCellularConnection: Boolean
        get() = getActiveNetworkInfo()?.type != ConnectivityManager.TYPE_MOBILE

    /**
     * Returns false when there is no active network.
     */
    fun isConnected(): Boolean {
        return getActiveNetworkInfo()?.isConnected ?: false
    }

    /**
     * Connected LTE gives true, and WiFi that is not yet connected gives false. The active network
     * is read here and again inside isFastConnection.
     */
    fun isConnectedFast(): Boolean {
        return getActiveNetworkInfo()?.let { it.isConnected && isFastConnection() } ?: false
    }

    /**
     * Requires both connected and mobile, so it is false for null or non-mobile networks.
     */
    fun isConnectedMobile(): Boolean {
        return getActiveNetworkInfo()?.let {
            it.isConnected && it.type == ConnectivityManager.TYPE_MOBILE
        } ?: false
    }

    /**
     * Same pattern as isConnectedMobile, checking for the WiFi type.
     */
    fun isConnectedWifi(): Boolean {
        return getActiveNetworkInfo()?.let {
            it.isConnected && it.type == ConnectivityManager.TYPE_WIFI
        } ?: false
    }
}
