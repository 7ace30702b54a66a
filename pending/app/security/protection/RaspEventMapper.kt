/*
 * Turns single detection callbacks into AntifraudRequest payloads. Each public mapper fills one
 * named argument of AndroidDetection and leaves the rest to that constructor's defaults. Private
 * extension helpers copy the library detection objects into the matching app.antifraud types,
 * field by field. Every mapper except fromVpnState sets isRooted to false, and FraudEventReporter
 * overwrites that flag with its own root check before sending.
 */
package app.security.protection

import app.antifraud.ActiveCallDetectionType
import app.antifraud.AndroidDetection
import app.antifraud.AntifraudRequest
import app.antifraud.AppPresenceDetectionType
import app.antifraud.HttpProxyDetectionType
import app.antifraud.NamedApkItemInfoType
import app.antifraud.ScreenSharingDetectionType
import app.antifraud.ScreenshotDetectionType
import app.antifraud.TapjackingDetectionType
import app.antifraud.TransientScreenSharingDataType
import app.antifraud.VpnDetectionType
import com.braladex.android.rasp.HttpProxyDetection
import com.braladex.android.rasp.ActiveCallDetection as a_2
import app.rasp.detection.AppPresenceDetection
import app.rasp.detection.NamedApkItemInfo
import app.rasp.detection.ScreenSharingDetection
import app.rasp.detection.ScreenshotDetection
import app.rasp.detection.TapjackingDetection

/**
 * Copies the has-apps flag and the remote desktop app list, so an empty collection gives an empty
 * list.
 */
internal fun fromAppPresence(appPresenceDetection: AppPresenceDetection): AntifraudRequest =
    AntifraudRequest(
        androidDetection =
            AndroidDetection(
                appPresenceDetection = AppPresenceDetectionType(
                    appPresenceDetection.hasRemoteDesktopApps(),
                    appPresenceDetection.remoteDesktopApps.toBatchList()
                )
            ),
        isRooted = false
    )

/**
 * Arguments follow ScreenSharingDetectionType's constructor order: shared flag, display count,
 * transient add/remove data, detected flag, and whether a transient event occurred.
 */
internal fun fromScreenSharing(screenSharingDetectionType: ScreenSharingDetection): AntifraudRequest =
    AntifraudRequest(
        androidDetection =
            AndroidDetection(
                screenSharingDetection = ScreenSharingDetectionType(
                    screenSharingDetectionType.isScreenShared,
                    screenSharingDetectionType.numberOfDisplays,
                    screenSharingDetectionType.transientData.toScreenSharingInfo(),
                    screenSharingDetectionType.isScreenSharingDetected,
                    screenSharingDetectionType.hasTransientScreenSharingEvent()
                )
            ),
        isRooted = false
    )

/**
 * Only the single screenshot flag is carried over.
 */
internal fun fromScreenshot(screenshotDetection: ScreenshotDetection): AntifraudRequest =
    AntifraudRequest(
        androidDetection =
            AndroidDetection(screenshotDetectionType = screenshotDetection.toScreenshotInfo()),
        isRooted = false
    )

/**
 * Passes the blocked flag and tapjackingCapableApps through unchanged.
 */
internal fun fromTapjacking(tapjackingDetectionType: TapjackingDetection): AntifraudRequest =
    AntifraudRequest(
        androidDetection =
            AndroidDetection(tapjackingDetectionType = tapjackingDetectionType.toTapjackingInfo()),
        isRooted = false
    )

/**
 * callState is sent as its enum ordinal. Reordering that enum's constants changes the number in
 * the request, for example from 1 to 2.
 */
internal fun fromActiveCall(activeCallDetection: a_2): AntifraudRequest =
    AntifraudRequest(
        androidDetection =
            AndroidDetection(
                activeCallDetection =
                    ActiveCallDetectionType(
                        activeCallDetection.isCallActive,
                        activeCallDetection.callState.ordinal
                    )
            ),
        isRooted = false
    )

/**
 * Delegates to toHttpProxyInfo, which fills defaults for missing proxy fields.
 */
internal fun fromHttpProxy(httpProxyDetection: HttpProxyDetection): AntifraudRequest =
    AntifraudRequest(
        androidDetection =
            AndroidDetection(httpProxyDetectionType = httpProxyDetection.toHttpProxyInfo()),
        isRooted = false
    )

/**
 * Here isRooted takes the vpnEnabled value instead of false. FraudEventReporter replaces it before
 * sending, so only vpnDetectionType keeps the VPN state.
 */
internal fun fromVpnState(vpnEnabled: Boolean): AntifraudRequest =
    AntifraudRequest(
        androidDetection =
            AndroidDetection(
                vpnDetectionType = VpnDetectionType(vpnEnabled)
            ),
        isRooted = vpnEnabled
    )

/**
 * A null host becomes an empty string, a null port becomes 0, and a missing exclusionList becomes
 * empty. If pacFileUrl is null, Kotlin's Any?.toString() yields the text "null", not an empty
 * string.
 */
private fun HttpProxyDetection.toHttpProxyInfo() =
    HttpProxyDetectionType(
        isHttpProxyEnabled,
        host ?: "",
        port ?: 0,
        exclusionList.orEmpty(),
        pacFileUrl.toString(),
        isUsingAutoConfig
    )

/**
 * Maps each entry one to one and keeps order and duplicates. All six fields are copied unchanged,
 * so three apps in give three items out.
 */
private fun Collection<NamedApkItemInfo>.toBatchList(): List<NamedApkItemInfoType> =
    this.map {
        NamedApkItemInfoType(
            it.displayName,
            it.appName,
            it.packageName,
            it.versionName,
            it.versionCode,
            it.signatureHash
        )
    }

/**
 * Wraps only the screenshot-detected flag.
 */
private fun ScreenshotDetection.toScreenshotInfo() =
    ScreenshotDetectionType(isScreenshotDetected)

/**
 * Keeps the blocked flag and the list of capable apps.
 */
private fun TapjackingDetection.toTapjackingInfo() =
    TapjackingDetectionType(isTapjackingBlocked, tapjackingCapableApps)

/**
 * Only the display added and removed flags of the transient data are kept.
 */
private fun ScreenSharingDetection.TransientScreenSharingData.toScreenSharingInfo() =
    TransientScreenSharingDataType(
        isDisplayAdded,
        isDisplayRemoved
    )
