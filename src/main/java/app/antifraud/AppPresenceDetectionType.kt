/*
 * Pairs a remote-desktop-app flag with the list of matching apps found.
 */
package app.antifraud

data class AppPresenceDetectionType(
    val isRemoteDesktopAppPresent: Boolean,
    val remoteDesktopApps: List<NamedApkItemInfoType>
)
