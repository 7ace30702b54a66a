package com.braladex.android.rasp

import android.net.Uri

/**
 * Stand-in for the app-protection SDK's (com.braladex, not served) snapshot of the default HTTP proxy,
 * as the tree's ProxyDetector reads it from the connectivity manager (every field null without a proxy).
 * A proxy is on when it names a host or a PAC file; it uses auto-configuration when it names a PAC file.
 */
data class HttpProxyDetection(
    val host: String?,
    val port: Int?,
    val exclusionList: String?,
    val pacFileUrl: Uri?
) {
    val isUsingAutoConfig: Boolean
        get() = pacFileUrl != null && pacFileUrl != Uri.EMPTY

    val isHttpProxyEnabled: Boolean
        get() = !host.isNullOrEmpty() || isUsingAutoConfig
}
