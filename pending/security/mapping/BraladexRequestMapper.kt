/*
 * Converts the antifraud domain request into the remote BraladexRequestDTO. toBraladexRequestDto
 * copies the top-level fields and maps both app lists through toAppsTypeDto. It hands the nested
 * AndroidDetection to toAndroidDetectionDto, which calls one private converter per detection kind.
 * Most converters return null for null input and otherwise copy properties into their DTO, some
 * through nested converters for transient screen-sharing data and named APK items.
 */
package security.mapping

import com.calnono.one.pl.data.remote.security.dto.ActiveCallDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.AdbStatusDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.AndroidDetectionDTO
import com.calnono.one.pl.data.remote.security.dto.AppPresenceDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.AppsTypeDTO
import com.calnono.one.pl.data.remote.security.dto.BiometryEnrollmentStatusDTO
import com.calnono.one.pl.data.remote.security.dto.DebuggerDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.DeveloperOptionsDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.EmulatorDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.HttpProxyDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.NamedApkItemInfoTypeDTO
import com.calnono.one.pl.data.remote.security.dto.PlayProtectStatusDTO
import com.calnono.one.pl.data.remote.security.dto.RepackagingDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.RootDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.ScreenLockUsageDTO
import com.calnono.one.pl.data.remote.security.dto.ScreenReaderDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.ScreenSharingDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.ScreenshotDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.SpoofedLocationDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.TapjackingDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.TransientScreenSharingDataTypeDTO
import com.calnono.one.pl.data.remote.security.dto.VpnDetectedDTO
import com.calnono.one.pl.data.remote.security.dto.BraladexRequestDTO

import app.antifraud.ActiveCallDetectionType
import app.antifraud.AdbStatusDetectionType
import app.antifraud.AndroidDetection
import app.antifraud.AntifraudRequest
import app.antifraud.AppPresenceDetectionType
import app.antifraud.BiometryEnrollmentStatusType
import app.antifraud.DebuggerDetectionType
import app.antifraud.DeveloperOptionsStatusType
import app.antifraud.EmulatorDetectionType
import app.antifraud.HttpProxyDetectionType
import app.antifraud.ListAppsType
import app.antifraud.NamedApkItemInfoType
import app.antifraud.PlayProtectStatusType
import antifraud.RepackagingDetectionType
import app.antifraud.RootDetectionType
import app.antifraud.ScreenLockUsageType
import app.antifraud.ScreenReaderDetectionType
import app.antifraud.ScreenSharingDetectionType
import app.antifraud.ScreenshotDetectionType
import antifraud.SpoofedLocationDetectionType
import app.antifraud.TapjackingDetectionType
import app.antifraud.TransientScreenSharingDataType
import app.antifraud.VpnDetectionType

/**
 * Maps AntifraudRequest into BraladexRequestDTO and holds no state. A null nested detection always
 * becomes a null DTO field, never an object filled with defaults.
 */
class BraladexRequestMapper {

    /**
     * Both app lists keep null as null, and a non-null list, even an empty one, becomes a list of
     * AppsTypeDTO of the same size and order; isRooted is passed through unchanged.
     */
    fun toBraladexRequestDto(domain: AntifraudRequest): BraladexRequestDTO {
        // runCatching catches any Throwable from the onboarding getter, not only exceptions, so a
        // failing read never stops the other fields from being mapped.
        return BraladexRequestDTO(
            // Falls back to 0 when the value can't be read
            onboarding = runCatching { domain.onboarding }.getOrDefault(0L),
            isRooted = domain.isRooted,
            blacklistedApps = domain.blacklistedApps?.map { toAppsTypeDto(it) },
            greylistedApps = domain.greylistedApps?.map { toAppsTypeDto(it) },
            androidDetection = toAndroidDetectionDto(domain.androidDetection)
        )
    }

    /**
     * Copies certificate and package one to one and is called once for each element of either app
     * list.
     */
    private fun toAppsTypeDto(domain: ListAppsType): AppsTypeDTO {
        return AppsTypeDTO(
            appCertificate = domain.appCertificate,
            appPackage = domain.appPackage
        )
    }

    /**
     * Always returns a non-null AndroidDetectionDTO. When the request has no AndroidDetection, the
     * safe calls pass null to every converter and all 18 fields come out null. Each field is
     * mapped independently of the others.
     */
    private fun toAndroidDetectionDto(domain: AndroidDetection?): AndroidDetectionDTO {
        return AndroidDetectionDTO(
            debuggerDetected = toDebuggerDetectedDto(domain?.debuggerDetected),
            emulatorDetected = toEmulatorDetectedDto(domain?.emulatorDetected),
            rootDetected = toRootDetectedDto(domain?.rootDetected),
            repackagingDetected = toRepackagingDetectedDto(domain?.repackagingDetected),
            screenSharingDetected = toScreenSharingDetectedDto(domain?.screenSharingDetected),
            screenReaderDetected = toScreenReaderDetectedDto(domain?.screenReaderDetected),
            screenshotDetected = toScreenshotDetectedDto(domain?.screenshotDetected),
            tapjackingDetected = toTapjackingDetectedDto(domain?.tapjackingDetected),
            httpProxyDetected = toHttpProxyDetectedDto(domain?.httpProxyDetected),
            vpnDetected = toVpnDetectedDto(domain?.vpnDetected),
            screenLockUsage = toScreenLockUsageDto(domain?.screenLockUsage),
            playProtectStatus = toPlayProtectStatusDto(domain?.playProtectStatus),
            adbStatusDetected = toAdbStatusDto(domain?.adbStatusDetected),
            developerOptionsDetected = toDeveloperOptionsDto(domain?.developerOptionsDetected),
            biometryEnrollmentStatus = toBiometryEnrollmentDto(domain?.biometryEnrollmentStatus),
            activeCallDetected = toActiveCallDto(domain?.activeCallDetected),
            appPresenceDetected = toAppPresenceDto(domain?.appPresenceDetected),
            spoofedLocationDetected = toSpoofedLocationDetectedDto(domain?.spoofedLocationDetected)
        )
    }

    /**
     * Source and target names differ here: basicDebuggerChecks takes isWaitingForDebugger and
     * debuggerAttached takes isDebuggerAttached, while debuggerTypes is copied as is; keep these
     * pairings when renaming either side.
     */
    private fun toDebuggerDetectedDto(domain: DebuggerDetectionType?): DebuggerDetectedDTO? {
        return domain?.let {
            DebuggerDetectedDTO(
                basicDebuggerChecks = it.isWaitingForDebugger,
                debuggerAttached = it.isDebuggerAttached,
                debuggerTypes = it.debuggerTypes
            )
        }
    }

    private fun toEmulatorDetectedDto(domain: EmulatorDetectionType?): EmulatorDetectedDTO? {
        return domain?.let {
            EmulatorDetectedDTO(
                emulator = it.emulator,
                detectedEmulatorType = it.detectedEmulatorType
            )
        }
    }

    /**
     * Both the rooted flag with its confidence and the cloak flag with its confidence are copied
     * unchanged; no threshold or check is applied here.
     */
    private fun toRootDetectedDto(domain: RootDetectionType?): RootDetectedDTO? {
        return domain?.let {
            RootDetectedDTO(
                rooted = it.rooted,
                rootDetectionConfidence = it.rootDetectionConfidence,
                rootCloaked = it.rootCloaked,
                rootCloakDetectionConfidence = it.rootCloakDetectionConfidence
            )
        }
    }

    // Repackaging detection is always left out of the request
    private fun toRepackagingDetectedDto(domain: RepackagingDetectionType?): RepackagingDetectedDTO? {
        return null
    }

    /**
     * transientData is converted whenever a screen-sharing detection exists, because
     * toTransientScreenSharingDto takes a non-null value. isScreenShared comes from problematic
     * and isScreenTransientChange from transientChange, separately from screenShared.
     */
    private fun toScreenSharingDetectedDto(domain: ScreenSharingDetectionType?): ScreenSharingDetectedDTO? {
        return domain?.let {
            ScreenSharingDetectedDTO(
                screenShared = it.screenShared,
                numberOfDisplays = it.numberOfDisplays,
                transientData = toTransientScreenSharingDto(it.transientData),
                isScreenShared = it.problematic,
                isScreenTransientChange = it.transientChange
            )
        }
    }

    /**
     * Copies the added and removed display values; no null case exists because the parameter type
     * is non-null.
     */
    private fun toTransientScreenSharingDto(domain: TransientScreenSharingDataType): TransientScreenSharingDataTypeDTO {
        return TransientScreenSharingDataTypeDTO(
            displayAdded = domain.displayAdded,
            displayRemoved = domain.displayRemoved
        )
    }

    /**
     * All four screen-reader values, including the lists, are assigned without filtering or
     * transformation.
     */
    private fun toScreenReaderDetectedDto(domain: ScreenReaderDetectionType?): ScreenReaderDetectedDTO? {
        return domain?.let {
            ScreenReaderDetectedDTO(
                notAllowedScreenReaderEnabled = it.notAllowedScreenReaderEnabled,
                notAllowedScreenReaders = it.notAllowedScreenReaders,
                enabledScreenReaders = it.enabledScreenReaders,
                installedScreenReaders = it.installedScreenReaders
            )
        }
    }

    private fun toScreenshotDetectedDto(domain: ScreenshotDetectionType?): ScreenshotDetectedDTO? {
        return domain?.let {
            ScreenshotDetectedDTO(
                screenshotDetected = it.screenshotDetected
            )
        }
    }

    /**
     * The DTO field tapjackingDetected is filled from tapjackingBlocked, and the capable-apps
     * value is passed through as is.
     */
    private fun toTapjackingDetectedDto(domain: TapjackingDetectionType?): TapjackingDetectedDTO? {
        return domain?.let {
            TapjackingDetectedDTO(
                tapjackingDetected = it.tapjackingBlocked,
                tapjackingCapableApps = it.tapjackingCapableApps
            )
        }
    }

    /**
     * All six proxy values pass through: httpProxyEnabled becomes httpProxyDetected and
     * usingAutoConfig becomes onUsingAutoConfig. Host, port, exclusion list and PAC URL are copied
     * without being checked against the enabled flag.
     */
    private fun toHttpProxyDetectedDto(domain: HttpProxyDetectionType?): HttpProxyDetectedDTO? {
        return domain?.let {
            HttpProxyDetectedDTO(
                httpProxyDetected = it.httpProxyEnabled,
                host = it.host,
                port = it.port,
                exclusionList = it.exclusionList,
                pacFileUrl = it.pacFileUrl,
                onUsingAutoConfig = it.usingAutoConfig
            )
        }
    }

    /**
     * This converter and the four that follow wrap a single value. A missing detection gives a
     * null field, while a present one gives a DTO holding its value, whatever that value is.
     */
    private fun toVpnDetectedDto(domain: VpnDetectionType?): VpnDetectedDTO? {
        return domain?.let {
            VpnDetectedDTO(
                vpnDetected = it.vpnEnabled
            )
        }
    }

    private fun toScreenLockUsageDto(domain: ScreenLockUsageType?): ScreenLockUsageDTO? {
        return domain?.let {
            ScreenLockUsageDTO(
                deviceScreenLockUsage = it.deviceUsingScreenLock
            )
        }
    }

    private fun toPlayProtectStatusDto(domain: PlayProtectStatusType?): PlayProtectStatusDTO? {
        return domain?.let {
            PlayProtectStatusDTO(
                playProtectEnable = it.playProtectEnabled
            )
        }
    }

    private fun toAdbStatusDto(domain: AdbStatusDetectionType?): AdbStatusDetectedDTO? {
        return domain?.let {
            AdbStatusDetectedDTO(
                adbStatusDetected = it.isAdbEnabled
            )
        }
    }

    private fun toDeveloperOptionsDto(domain: DeveloperOptionsStatusType?): DeveloperOptionsDetectedDTO? {
        return domain?.let {
            DeveloperOptionsDetectedDTO(
                developerOptionsDetected = it.developerOptionsEnabled
            )
        }
    }

    /**
     * enrolled takes isEnrolled and enrollmentDetails takes enrollmentStatus, both unchanged.
     */
    private fun toBiometryEnrollmentDto(domain: BiometryEnrollmentStatusType?): BiometryEnrollmentStatusDTO? {
        return domain?.let {
            BiometryEnrollmentStatusDTO(
                enrolled = it.isEnrolled,
                enrollmentDetails = it.enrollmentStatus
            )
        }
    }

    /**
     * activeCallDetected comes from isCallActive and callState is passed through, so both the
     * summary flag and the raw state reach the request.
     */
    private fun toActiveCallDto(domain: ActiveCallDetectionType?): ActiveCallDetectedDTO? {
        return domain?.let {
            ActiveCallDetectedDTO(
                activeCallDetected = it.isCallActive,
                callState = it.callState
            )
        }
    }

    /**
     * remoteDesktopApps is mapped element by element through toNamedApkItemDto in the same order,
     * without a safe call. An empty source list gives an empty DTO list.
     */
    private fun toAppPresenceDto(domain: AppPresenceDetectionType?): AppPresenceDetectedDTO? {
        return domain?.let {
            AppPresenceDetectedDTO(
                remoteDesktopAppsDetected = it.isRemoteDesktopAppPresent,
                remoteDesktopApps = it.remoteDesktopApps.map { app -> toNamedApkItemDto(app) }
            )
        }
    }

    // Spoofed location detection is always left out of the request
    private fun toSpoofedLocationDetectedDto(domain: SpoofedLocationDetectionType?): SpoofedLocationDetectedDTO? {
        return null
    }

    /**
     * Field names do not line up across the two types; for example apkPackageName takes
     * displayName and packageNameHash takes packageName. When changing either class, match fields
     * by these assignments, not by their names.
     */
    private fun toNamedApkItemDto(domain: NamedApkItemInfoType): NamedApkItemInfoTypeDTO {
        return NamedApkItemInfoTypeDTO(
            apkPackageName = domain.displayName,
            apkName = domain.appName,
            packageNameHash = domain.packageName,
            apkVersionNumber = domain.versionName,
            apkVersionName = domain.versionCode,
            signingKeyHash = domain.signatureHash
        )
    }
}
