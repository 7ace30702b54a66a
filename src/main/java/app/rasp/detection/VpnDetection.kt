/*
 * Detection that carries only whether a VPN is enabled.
 */
package app.rasp.detection

data class VpnDetection(
    val isVpnEnabled: Boolean,
) : Detection()
