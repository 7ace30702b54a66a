package app.antifraud

/**
 VPN detection.
 */
data class VpnDetectionType(
    val isVpnEnabled: Boolean
)
