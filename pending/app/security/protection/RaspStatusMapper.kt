/*
 * Takes a snapshot of the detectors exposed by RaspManager and puts it into one AndroidDetection
 * built from positional arguments. Each block reads one detector through run and copies its fields
 * into the matching app.antifraud type, and three slots are passed as null. Because the arguments
 * are positional, any change to AndroidDetection's parameter order must be made here too. A type
 * mismatch fails to compile, but neighbouring parameters of the same type would not.
 */
package app.security.protection

import app.antifraud.ActiveCallDetectionType
import app.antifraud.AdbStatusDetectionType
import app.antifraud.AndroidDetection
import app.antifraud.AppPresenceDetectionType
import app.antifraud.BiometryEnrollmentStatusType
import app.antifraud.DebuggerDetectionType
import app.antifraud.DeveloperOptionsStatusType
import app.antifraud.EmulatorDetectionType
import app.antifraud.HttpProxyDetectionType
import app.antifraud.NamedApkItemInfoType
import app.antifraud.PlayProtectStatusType
import app.antifraud.RootDetectionType
import app.antifraud.ScreenLockUsageType
import app.antifraud.ScreenReaderDetectionType
import app.antifraud.ScreenSharingDetectionType
import app.antifraud.TapjackingDetectionType
import app.antifraud.TransientScreenSharingDataType
import app.antifraud.VpnDetectionType
import app.rasp.detection.RaspManager

/**
 * Unlike the event mappers, this returns a bare AndroidDetection with every slot filled at once,
 * and it has no isRooted flag of its own.
 */
internal fun toRaspStatus(raspManager: RaspManager): AndroidDetection =
    AndroidDetection(
        raspManager.debuggerDetection.run {
            DebuggerDetectionType(
                isDebuggerAttached,
                isWaitingForDebugger,
                typesOfDebugger.map { it.ordinal }
            )
        },
        raspManager.emulatorDetection.run {
            EmulatorDetectionType(
                isEmulator,
                detectedEmulatorType?.ordinal ?: -1
            )
        },
        raspManager.rootDetection.run {
            RootDetectionType(
                isRooted,
                rootDetectionConfidenceValue,
                isRootCloaked,
                rootCloakDetectionConfidenceValue
            )
        },
        null,
        raspManager.screenSharingDetection.run {
            ScreenSharingDetectionType(
                isScreenShared,
                numberOfDisplays,
                transientData.run {
                    TransientScreenSharingDataType(
                        isDisplayAdded,
                        isDisplayRemoved
                    )
                },
                isScreenSharingDetected,
                hasTransientScreenSharingEvent()
            )
        },
        raspManager.screenReaderDetection.run {
            ScreenReaderDetectionType(
                isNotAllowedScreenReaderEnabled,
                notAllowedScreenReaders,
                enabledScreenReaders,
                installedScreenReaders
            )
        },
        null,
        raspManager.tapjackingDetection.run {
            TapjackingDetectionType(
                isTapjackingBlocked,
                tapjackingCapableApps
            )
        },
        raspManager.httpProxyDetection.run {
            HttpProxyDetectionType(
                isHttpProxyEnabled,
                host.orEmpty(),
                port ?: 0,
                exclusionList.orEmpty(),
                pacFileUrl.toString(),
                isUsingAutoConfig
            )
        },
        VpnDetectionType(raspManager.isRooted),
        ScreenLockUsageType(raspManager.isTapjackingActive),
        raspManager.isScreenReaderActive?.let { PlayProtectStatusType(it) },
        AdbStatusDetectionType(raspManager.isDebuggerDetected),
        DeveloperOptionsStatusType(raspManager.isEmulatorDetected),
        BiometryEnrollmentStatusType(
            raspManager.biometryDetection.biometricStatus.ordinal,
            raspManager.biometryDetection.androidxLibStatus
        ),
        raspManager.raspCore.run {
            ActiveCallDetectionType(
                b(),
                a().ordinal
            )
        },
        raspManager.appPresenceDetection.run {
            AppPresenceDetectionType(
                hasRemoteDesktopApps(),
                remoteDesktopApps.map {
                    NamedApkItemInfoType(
                        it.displayName,
                        it.appName,
                        it.packageName,
                        it.versionName,
                        it.versionCode,
                        it.signatureHash
                    )
                }
            )
        },
        null
    )
