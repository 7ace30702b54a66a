/*
 * Decides whether a device info report can be skipped. checkThrottle hashes a comma-joined string
 * of the request's fields with SHA-1, then compares the digest and the current time with the
 * digest and timestamp that the last saveThrottleState call stored. Callers read the returned
 * ThrottleState to decide, then pass it to saveThrottleState so that the next check compares
 * against it.
 */
package app.protection

import com.braladex.android.appprotection.AppProtection
import kotlin.math.abs

/**
 * Throttles device info reports based on a digest of the reported data and the time of the last report.
 */
class DeviceInfoThrottle(
    private val throttleStore: PrefsHolder
) {

    private val logger = ConfigNode("DIThrtl", AppProtection.logConfig())

    companion object {
        // Field order is fixed, so changing the order or the set of fields alters every digest and
        // the first check after such a change never matches. Fingerprints appear by key in list
        // order, as in [k1,k2], and an empty list gives [].
        fun buildDeviceInfoString(request: DeviceRequest): String {
            return "${request.clientAppUid}," +
                    "${request.clientAppDeviceId}," +
                    "${request.engineVersion}," +
                    "${request.sdkVersionCode}," +
                    "${request.sdkVersionName}," +
                    "${request.sourceVersionCode}," +
                    "${request.sourceVersionName}," +
                    "${request.sourcePackageName}," +
                    "${request.appPackageName}," +
                    "${request.audienceGroupId}," +
                    "${request.deviceInfo.manufacturer}," +
                    "${request.deviceInfo.brand}," +
                    "${request.deviceInfo.model}," +
                    "${request.deviceInfo.osVersion}," +
                    "${request.deviceInfo.sdkInt}," +
                    "${request.fingerprints.joinToString(",", prefix = "[", postfix = "]") { it.key() }}"
        }
    }

    fun checkThrottle(request: DeviceRequest): ThrottleState {
        val digest = HashUtils.sha1OfString(buildDeviceInfoString(request))

        val equalToPrevious = ((throttleStore.prefs.preferences.getString("pref-thrtl-di-sha", "") ?: "") == digest)
        val currentTimestamp = System.currentTimeMillis()
        // Because of abs, a stored timestamp up to TIMEOUT_MILLIS in the future, such as after a
        // clock change, also counts as recent. With nothing stored, the default 0 makes the gap
        // the whole current epoch time in milliseconds.
        val shouldThrottle = abs(currentTimestamp - throttleStore.prefs.preferences.getLong(
            "pref-thrtl-di-ltmstp", 0L)) < RaspDefaults.TIMEOUT_MILLIS

        return ThrottleState(
            equalToPrevious,
            digest,
            shouldThrottle,
            currentTimestamp
        )
    }

    /**
     * checkThrottle writes nothing, so without this call every check compares against the same old
     * digest and time.
     */
    fun saveThrottleState(state: ThrottleState) {
        throttleStore.prefs.putString("pref-thrtl-di-sha", state.digest)
        throttleStore.prefs.putLong("pref-thrtl-di-ltmstp", state.timestamp)
    }
}
