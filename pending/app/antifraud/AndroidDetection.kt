/*
 * Gathers the results of many separate device checks (debugger, emulator, root, screen sharing,
 * proxy, VPN, spoofed location and others) into one immutable value, with each check held in its
 * own typed field.
 */
package app.antifraud

/**
 * Every field defaults to null, so a null field means that check's result was not supplied, and a
 * caller can fill in only the checks it ran.
 */
data class AndroidDetection(
    val debuggerDetected: DebuggerDetectionType? = null,
    val emulatorDetected: EmulatorDetectionType? = null,
    val rootDetected: RootDetectionType? = null,
    val repackagingDetected: RepackagingDetectionType? = null,
    val screenSharingDetected: ScreenSharingDetectionType? = null,
    val screenReaderDetected: ScreenReaderDetectionType? = null,
    val screenshotDetected: ScreenshotDetectionType? = null,
    val tapjackingDetected: TapjackingDetectionType? = null,
    val httpProxyDetected: HttpProxyDetectionType? = null,
    val vpnDetected: VpnDetectionType? = null,
    val screenLockUsage: ScreenLockUsageType? = null,
    val playProtectStatus: PlayProtectStatusType? = null,
    val adbStatusDetected: AdbStatusDetectionType? = null,
    val developerOptionsDetected: DeveloperOptionsStatusType? = null,
    val biometryEnrollmentStatus: BiometryEnrollmentStatusType? = null,
    val activeCallDetected: ActiveCallDetectionType? = null,
    val appPresenceDetected: AppPresenceDetectionType? = null,
    val spoofedLocationDetected: SpoofedLocationDetectionType? = null
)
