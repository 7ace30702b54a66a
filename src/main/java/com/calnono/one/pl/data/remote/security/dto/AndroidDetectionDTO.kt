/*
 * Holds the result of a set of device and environment checks, read from JSON by Gson, with one
 * optional nested object per check. The JSON keys are the capitalised names in the SerializedName
 * annotations. Every field is nullable, so a payload that leaves out a check gives null for it,
 * and callers must handle that.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class. SerializedName fixes each JSON
 * key, so a Kotlin property can be renamed without changing the wire format. A key missing from
 * the payload leaves its field null.
 */
@Keep
data class AndroidDetectionDTO(
    @SerializedName("DebuggerDetected")
    val debuggerDetected: DebuggerDetectedDTO?,
    @SerializedName("EmulatorDetected")
    val emulatorDetected: EmulatorDetectedDTO?,
    @SerializedName("RootDetected")
    val rootDetected: RootDetectedDTO?,
    @SerializedName("RepackagingDetected")
    val repackagingDetected: RepackagingDetectedDTO?,
    @SerializedName("ScreenSharingDetected")
    val screenSharingDetected: ScreenSharingDetectedDTO?,
    @SerializedName("ScreenReaderDetected")
    val screenReaderDetected: ScreenReaderDetectedDTO?,
    @SerializedName("ScreenshotDetected")
    val screenshotDetected: ScreenshotDetectedDTO?,
    @SerializedName("TapjackingDetected")
    val tapjackingDetected: TapjackingDetectedDTO?,
    @SerializedName("HttpProxyDetected")
    val httpProxyDetected: HttpProxyDetectedDTO?,
    @SerializedName("VpnDetected")
    val vpnDetected: VpnDetectedDTO?,
    @SerializedName("ScreenLockUsage")
    val screenLockUsage: ScreenLockUsageDTO?,
    @SerializedName("PlayProtectStatus")
    val playProtectStatus: PlayProtectStatusDTO?,
    @SerializedName("AdbStatusDetected")
    val adbStatusDetected: AdbStatusDetectedDTO?,
    @SerializedName("DeveloperOptionsDetected")
    val developerOptionsDetected: DeveloperOptionsDetectedDTO?,
    @SerializedName("BiometryEnrollmentStatus")
    val biometryEnrollmentStatus: BiometryEnrollmentStatusDTO?,
    @SerializedName("ActiveCallDetected")
    val activeCallDetected: ActiveCallDetectedDTO?,
    @SerializedName("AppPresenceDetected")
    val appPresenceDetected: AppPresenceDetectedDTO?,
    @SerializedName("SpoofedLocationDetected")
    val spoofedLocationDetected: SpoofedLocationDetectedDTO?
)
