/*
 * Scores an app's manifest facts against a banking-trojan profile and returns a detection only
 * when the score passes a fixed threshold. create is the entry point and delegates to
 * computeScore. computeScore derives six independent factors from the ApkInfo: requested
 * permissions, version, package name, activities, services and receivers. It multiplies them into
 * one value. Several factors fall to 0.1 or less when their feature is missing, so a detection
 * needs most of the features together.
 */
package app.protection

import android.Manifest
import android.content.pm.ActivityInfo
import antivirus.Antivirus
import com.braladex.android.antimalware.callbacks.ThreatType

/**
 * Banking bot malware detection.
 */
class BankBotDetector : Detector {

    /**
     * SUSPICIOUS_PERMISSIONS is matched by exact string, so Manifest constants and plain literals
     * behave the same, and its size is the divisor for the permission share.
     */
    companion object {
        /**
         * Permissions counted for the permission multiplier.
         */
        private val SUSPICIOUS_PERMISSIONS = setOf(

            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS,
            "android.permission.GET_TASKS",
            "android.permission.READ_EXTERNAL_STORAGED",
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
            "android.permission.WRITE_SMS",
            Manifest.permission.RECEIVE_MMS,
            "android.permission.RECEIVE_BOOT_COMPLETED",
            Manifest.permission.VIBRATE,
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WAKE_LOCK",
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.BIND_ACCESSIBILITY_SERVICE,
            "android.permission.REQUEST_DELETE_PACKAGES",
            "com.google.android.finsky.permission.BIND_GET_INSTALL_REFERRER_SERVICE",
            "com.google.android.c2dm.permission.RECEIVE"

        )
    }

    val logger = ConfigNode("MFD-BankBot", Antivirus.logLevel())

    /**
     * Malware family name.
     */
    val familyName: String = "BankBot"

    /**
     * Threat category type.
     */
    val category: ThreatType = ThreatType.TROJAN_BANKER

    /**
     * Implementation of create function that returns DetectionResult.
     *
     * @param apkInfo APK INfo.
     */
    override fun create(apkInfo: ApkInfo): DetectionResult? {
        val appScore = computeScore(apkInfo)
        // Every factor is at most 1.0, so the product lies in 0..1. Only a score strictly above
        // 0.55 produces a DetectionResult; 0.55 itself or anything lower gives null.
        return if (appScore > 0.55F) {
            DetectionResult(apkInfo.packageName, familyName, category, appScore)
        } else {
            null
        }
    }

    /** Returns non-zero score for instances of Bankbot malware family.
     *
     * @param apk Object holding info about app.
     */
    fun computeScore(apk: ApkInfo): Float {

        // this multiplier based on the share of suspicious permissions requested by the app
        val permissionsMultiplier: Float = (apk.permissions.count(SUSPICIOUS_PERMISSIONS::contains)).toFloat() / (SUSPICIOUS_PERMISSIONS.size)

        // this one look for concrete samples versions
        val versionMultiplier: Float = if (apk.versionCode == 1L &&
                                           apk.versionName == "1.0") {
            // The other factors multiply to at most 1.0, so the 0.15 branch caps the score at
            // 0.15, which is below the 0.55 threshold. Only versionCode 1 together with
            // versionName "1.0" can lead to a detection.
            1.0f
        } else {
            0.15f
        }

        // this multiplier based purely on package name
        val packageNameMultiplier: Float = if (apk.packageName == "gjfid.pziovmiq.eefff") {
            1.0f
        } else {
            // A non-matching name only scales the score by 0.9, so it does not block detection on
            // its own. With every other factor at 1.0, the permission share must then exceed about
            // 0.611 (0.55 / 0.9).
            0.9f
        }

        // this multiplier based on activities with a task affinity that allow task reparenting
        val activitiesMultiplier: Float = if (apk.activities.isEmpty()) {
            // An app with no activities gets a score of zero. Activities without a reparentable
            // affinity give 0.1, which also keeps the score below the threshold.
            0.0f
        } else {

            var taskCount: Int = 0

            for (act in apk.activities) {
                // An activity counts only if it declares a non-null taskAffinity and also has
                // FLAG_ALLOW_TASK_REPARENTING set. A single such activity is enough for the 1.0
                // factor.
                if (act.taskAffinity != null && ((act.flags and ActivityInfo.FLAG_ALLOW_TASK_REPARENTING) != 0)) {
                    taskCount++
                }
            }

            if (taskCount > 0) 1.0F else 0.1F
        }

        // this multiplier based on presence of accessibility service
        val accessibilityMultiplier: Float =

        if (apk.services.isNotEmpty()) {
            // A service matches only when its meta-data contains the android.accessibilityservice
            // key. A service with null meta-data is treated as not matching.
            if (apk.services.any { it.metaData?.containsKey("android.accessibilityservice") == true }) {
                1.0f
            } else {
                0.1f
            }
        } else {
            // Both the 0.1 and 0.01 branches keep the score under 0.55, so in practice a matching
            // accessibility service is required.
            0.01f
        }

        // this multiplier based on presence of device admin features
        var deviceAdminMultiplier: Float

        if (apk.receivers.isNotEmpty()) {

            // This map records which of the three permissions were seen on any receiver. Each
            // entry starts false and, once set true, stays true across the remaining receivers.
            val requiredDeviceReceiversMap = mutableMapOf(

                Manifest.permission.BIND_DEVICE_ADMIN to false,
                Manifest.permission.BROADCAST_SMS to false,
                Manifest.permission.BROADCAST_WAP_PUSH to false
            )

            for (indoReceiver in apk.receivers) {

                if (indoReceiver.metaData != null) {

                    for (kv in PermissionMappings.deviceAdminPermissions) {

                        val key = kv.key
                        val value = kv.value

                        // An entry is set only when the mapped value is one of the three tracked
                        // permissions and this receiver's meta-data contains the mapping's key.
                        if (requiredDeviceReceiversMap.containsKey(value) && indoReceiver.metaData.containsKey(key)) {
                            requiredDeviceReceiversMap[value] = true
                        }
                    }
                }

                val c = indoReceiver.permission
                if (c != null) {

                    // A receiver's own protecting permission also marks an entry if it is one of
                    // the three.
                    if (requiredDeviceReceiversMap.containsKey(c)) {
                        requiredDeviceReceiversMap[c] = true
                    }
                }
            }

            deviceAdminMultiplier = 1.0F

            for (b in requiredDeviceReceiversMap.values) {
                if (!b) {
                    // Each permission left unmarked divides the factor by 1.2: none missing gives
                    // 1.0, one gives 0.833, two 0.694, and three 0.579. With a 0.9 name factor and
                    // a full permission share, three missing gives 0.521, which falls below 0.55.
                    deviceAdminMultiplier /= 1.2f
                }
            }
        } else {
            // An app with no receivers at all zeroes the whole score.
            deviceAdminMultiplier = 0.0f
        }

        return permissionsMultiplier *
                versionMultiplier *
                packageNameMultiplier *
                activitiesMultiplier *
                accessibilityMultiplier *
                deviceAdminMultiplier
    }
}
