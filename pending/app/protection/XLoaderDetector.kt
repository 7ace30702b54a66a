/*
 * Scores an installed APK against the expected traits of one malware family and reports a threat
 * only when the final score is high. create first takes the base score from computeScore, which is
 * a product of per-trait scores, so one weak trait pulls the whole result down. If the base
 * exceeds 0.3, create opens the APK as a zip and blends in a score for the compressed size of its
 * single asset entry. Only a final score above 0.55 produces a MalwareFamilyThreat, which carries
 * the family name and threat type from the companion object.
 */
package app.protection

import antivirus.Antivirus
import com.braladex.android.antimalware.callbacks.ThreatType
import java.util.zip.ZipFile

class XLoaderDetector : SessionFactory {
    /**
     * Logger.
     */
    private val logger = ConfigNode("MFD-XLoader", Antivirus.getRootNode())

    // Expected compressed size of the single asset file and the tolerance around it.
    private val assetsCompressedSizeMean  = 387_908L
    /**
     * This is passed to computeDecay as the spread around assetsCompressedSizeMean.
     */
    private val assetsCompressedSizeDelta = 7_490.7

    override fun create(apk: ApkInfo): MalwareFamilyThreat? {

        var sampleScore = computeScore(apk)
        if (sampleScore > 0.3f) { // any decent score is a reason to continue detection
            val tempApplicationZip =
                try {
                    // Any exception while opening the APK gives null, which leaves the neutral
                    // asset score of 0.5 in place.
                    ZipFile(apk.packageInfo.applicationInfo.publicSourceDir);
                } catch (e: Exception) {
                    null;
                }
            // neutral asset score when the APK cannot be opened
            var assetsCompressedSize : Float = 0.5f
            if (tempApplicationZip != null) {
                var assetsCompressedSizeValue : Long = 0
                var assetsCount : Int = 0
                val enum = tempApplicationZip.entries()
                while (enum.hasMoreElements()) {
                    val item = enum.nextElement()
                    if (item.name.startsWith("assets/")) {
                        assetsCount += 1
                        // The loop stops at the second asset entry. Only an APK with exactly one
                        // entry under assets/ gets a size score; zero entries or several give 0.
                        if (assetsCount > 1) break;
                        assetsCompressedSizeValue = item.compressedSize;
                    }
                }
                tempApplicationZip.close()
                assetsCompressedSize = if (assetsCount == 1) computeDecay(
                    assetsCompressedSizeValue,
                    assetsCompressedSizeMean,
                    assetsCompressedSizeDelta
                ) else 0f
            }
            // as there is resource file(s), substantiate a decent score with it
            sampleScore = sampleScore * 0.4f + assetsCompressedSize * 0.6f
            logger.info("${apk.packageName} TUPLE: ${assetsCompressedSize}, score: ${sampleScore}")
        }
        // A base of 0.5 with an APK that cannot be opened becomes 0.4*0.5+0.6*0.5 = 0.5, which is
        // not reported. With an asset score of 1 it becomes 0.8, which is reported. A base at or
        // below 0.3 skips the blend, so it can never pass 0.55.
        if (sampleScore > 0.55f) { // only a high score is reported as a threat
            return MalwareFamilyThreat(
                apk.packageName,
                familyName,
                threatType,
                sampleScore)
        }
        return null
    }

    /**
     * Multiplies nine trait scores. A single 0 (no listed permission, no application name, no
     * services or no receivers) forces the total to 0, and a single 0.1 caps the total at 0.1.
     */
    private fun computeScore(apk: ApkInfo): Float {

        // Evaluate permissions of the app.
        var permGrantCount = 0
        for (perm in apk.permissions) {
            if (dangerousPermissions.contains(perm))
                permGrantCount += 1
        }
        // dangerousPermissions is a set, so its repeated entry counts once and the divisor is 30;
        // an APK holding 15 of the listed permissions scores 0.5.
        val permGrantCount_score: Float = permGrantCount.toFloat()/dangerousPermissions.size

        val versionCode_score: Float

        // Only version code 1 together with version name 1.0.0 scores fully; anything else still
        // contributes 0.15 rather than 0.
        versionCode_score = if (apk.versionCode == 1L && apk.versionName == "1.0.0") 1F else 0.15F

        // Score the package name against patterns expected for the impersonated app label.
        val localizedName = apk.application?.label
        // Each listed label has its own ladder of package patterns, and labels that are not listed
        // fall through to the localized-name check. containsMatchIn searches anywhere in the
        // package name, so extra segments around a match still count.
        val name_score: Float = when (localizedName) {
            "Chrome" -> {
                if (shortComPackageRegex.containsMatchIn(apk.packageName)) 1F else 0.10F
            }

            "Facebook" -> {
                if (shortComPackageRegex.containsMatchIn(apk.packageName)) 1F else {
                    if (comPackageRegex.containsMatchIn(apk.packageName)) 0.97F else {
                        if (threePartPackageRegex.containsMatchIn(apk.packageName)) 0.95F else 0.10F
                    }
                }
            }

            "Anshin Scan" -> {
                if (shortComPackageRegex.containsMatchIn(apk.packageName)) 1F else {
                    if (mixedCasePackageRegex.containsMatchIn(apk.packageName)) 0.91F else 0.10F
                }
            }

            else -> {
                if (matchesLocalizedName(apk)) {
                    if (shortComPackageRegex.containsMatchIn(apk.packageName)) 1F else {
                        if (mixedCasePackageRegex.containsMatchIn(apk.packageName)) 0.91F else 0.10F
                    }
                } else {
                    // A label that matches neither a listed name nor the localized pattern still
                    // scores 0.91 if the package fits the mixed-case pattern.
                    if (mixedCasePackageRegex.containsMatchIn(apk.packageName)) 0.91F else 0.10F
                }
            }
        }

        // Only the presence of a non-null application name matters here, and its absence zeroes
        // the whole total.
        val app_score = if (apk.application?.name != null) 1f else 0f

        val activityCount = apk.activities.count()
        // One or two activities score according to the label, as below; zero activities, or three
        // or more, give 0.1.
        val activities_score = when (localizedName) {
            "Chrome" -> when (activityCount) {
                1 -> 1F
                2 -> 0.79F
                else -> 0.1F
            }
            "Facebook" -> when (activityCount) {
                1 -> 0.63F
                2 -> 1F
                else -> 0.1F
            }
            "Anshin Scan" -> when (activityCount) {
                1 -> 1F
                2 -> 1F
                else -> 0.1F
            }
            else -> {
                if (matchesLocalizedName(apk)) {
                    when (activityCount) {
                        1 -> 1F
                        2 -> 1F
                        else -> 0.1F
                    }
                } else {
                    when (activityCount) {
                        1 -> 0.90F
                        2 -> 1F
                        else -> 0.1F
                    }
                }
            }
        }

        // A certificate equal to the fixed digest scores 1, and other certificates lose little
        // (0.87 or 0.95). A label outside the listed names and the localized pattern gets 0.3,
        // whatever its certificate.
        val signature_score = when (localizedName) {
            "Facebook" -> 1F
            "Chrome" -> {
                if (apk.certSignature == "61ed377e85d386a8dfee6b864bd85b0bfaa5af81")
                    1F
                else
                    0.87F
            }

            "Anshin Scan" -> {
                if (apk.certSignature == "61ed377e85d386a8dfee6b864bd85b0bfaa5af81")
                    1F
                else
                    0.87F
            }
            else -> {
                if (!matchesLocalizedName(apk)) {
                    0.3F
                } else {
                    if (apk.certSignature == "61ed377e85d386a8dfee6b864bd85b0bfaa5af81")
                        1F
                    else
                        0.95F
                }
            }
        }

        // exactly one component scores highest; more components lower the score slowly
        val serviceCount = apk.services.count()
        val services_score =
            if (serviceCount == 1) 1F else {
                // More than one service decays as n to the power -0.15: two services give about
                // 0.90 and ten give about 0.71, while zero gives 0.
                if (serviceCount > 1) 1f / Math.pow(serviceCount.toDouble(), 0.15).toFloat() else 0f
            }

        val receiverCount = apk.receivers.count()
        val receivers_score =
            if (receiverCount == 1) 1F else {
                // Receivers use the same curve as services.
                if (receiverCount > 1) 1f / Math.pow(receiverCount.toDouble(), 0.15).toFloat() else 0f
            }


        // nice for tracing
        var  componentTuple = listOf(/* 0 */ permGrantCount_score, /* 1 */versionCode_score, /* 2 */name_score,/* 3 */ app_score, /* 4 */activities_score, /* 5 */services_score, /* 6 */receivers_score, /* 7 */ signature_score /* 8 */)

        // The ninth factor compares the APK size with apkSizeMean and apkSizeDelta through
        // computeDecay.
        val apkSize_score = computeDecay(
            apk.apkSize,
            apkSizeMean,
            apkSizeDelta
        )
        componentTuple += listOf(apkSize_score);

        // The list always holds nine items, so reduce never runs on an empty list.
        val totalScore = componentTuple.reduce { acc, score -> acc * score };
        logger.info(
            "${apk.packageName} ${apk.application?.label} " +
                    "TUPLE: ${componentTuple}, " +
                    "score: ${totalScore}")
        return totalScore
    }



    /**
     * Holds the constants shared by every instance: the reported family and type, the permission
     * set, the APK size parameters and the package and label patterns that computeScore uses.
     */
    companion object {

        /**
         * Malware family name and threat type reported by this detector
         */
        private const val familyName = "XLoader"
        private val threatType = ThreatType.TROJAN_DROPPER

        private val dangerousPermissions = setOf(
            "android.permission.RECEIVE_BOOT_COMPLETED",
            "android.permission.WAKE_LOCK",
            "android.permission.INTERNET",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.READ_PHONE_STATE",
            "android.permission.RECEIVE_SMS",
            "android.permission.RECEIVE_MMS",
            "android.permission.READ_SMS",
            "android.permission.WRITE_SMS",
            "android.permission.SEND_SMS",
            "android.permission.DISABLE_KEYGUARD",
            "android.permission.READ_CONTACTS",
            "android.permission.CHANGE_WIFI_STATE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.SYSTEM_OVERLAY_WINDOW",
            "android.permission.CHANGE_NETWORK_STATE",
            "android.permission.CALL_PHONE",
            "android.permission.EXPAND_STATUS_BAR",
            "android.permission.GET_ACCOUNTS",
            "android.permission.MODIFY_PHONE_STATE",
            "android.permission.PACKAGE_USAGE_STATS",
            "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
            "android.permission.BROADCAST_SMS",
            "android.permission.STOP_APP_SWITCHES",
            "android.permission.RECORD_AUDIO",
            "android.permission.PROCESS_OUTGOING_CALLS",
            "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.DISABLE_KEYGUARD"
        )

        val apkSizeMean: Long = 405606L;
        val apkSizeDelta: Double = 10394.4;


        /**
         * Matches lowercase "com." followed by two segments of 3 to 5 letters. Because the pattern
         * is unanchored, "com.abc.defghij" also matches on its prefix.
         */
        private val shortComPackageRegex = """com\.[a-z]{3,5}\.[a-z]{3,5}""".toRegex()
        private val comPackageRegex = """com\.[a-z]{3,7}\.[a-z]{3,7}""".toRegex()
        private val threePartPackageRegex = """[a-z]{3,5}\.[a-z]{3,5}\.[a-z]{3,5}""".toRegex()
        /**
         * Matches two lowercase letters and one uppercase letter, followed by two dot-separated
         * segments of 3 to 7 letters in any case.
         */
        private val mixedCasePackageRegex = """[a-z]{2}[A-Z]\.[a-zA-Z]{3,7}\.[a-zA-Z]{3,7}""".toRegex()
        /**
         * Allows an optional space between the two character pairs and up to two trailing dots,
         * and is matched anywhere in the label.
         */
        private val localizedNameRegex = "\u4f50\u5ddd ?\u6025\u4fbf ?\\.?\\.?".toRegex()

        private fun matchesLocalizedName(apk: ApkInfo): Boolean {
            val localizedName: String? = apk.application?.label
            // A missing application or label is matched as empty text, which never matches because
            // the pattern needs its fixed characters.
            return (localizedNameRegex.containsMatchIn(localizedName  ?: ""))
        }
    }
}
