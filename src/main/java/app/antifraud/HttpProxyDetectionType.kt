package app.antifraud

/**
 HTTP proxy detection.
 */
data class HttpProxyDetectionType(
    val isHttpProxyEnabled: Boolean,
    val host: String?,
    val port: Int?,
    val exclusionList: String?,
    val pacFileUrl: String?,
    val isUsingAutoConfig: Boolean
)
