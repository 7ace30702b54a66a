/*
 * Remembers the last seen HTTP proxy setup as a SHA-1 fingerprint in shared preferences and
 * reports whether the current setup matches it. checkProxyState both compares and overwrites, so a
 * second call with the same detection reports it as unchanged.
 */
package app.protection

import com.braladex.android.rasp.HttpProxyDetection
import app.rasp.detection.RaspManager

/**
 * Store for proxy detection results.
 */
internal class ProxyDetectionStore(
    private val storage: SharedPreferenceStore
) {

    private val logger = ConfigNode("PrxCS", RaspManager.logConfig())

    companion object {
        // Host, port, exclusion list and PAC URL all feed the hash, so a change in any one of them
        // counts as a new proxy state.
        fun buildProxyFingerprint(detection: HttpProxyDetection): String {
            return HashUtils.sha1OfString(buildString {
                append(detection.host)
                append(":")
                append(detection.port)
                append(" xl=")
                append(detection.exclusionList)
                append(";pac:")
                append(detection.pacFileUrl)
            })
        }
    }

    /**
     * checks if the current fingerprint matches the last saved fingerprint, saving it when they
     * don't match
     */
    fun checkProxyState(
        detection: HttpProxyDetection
    ): HttpProxyCacheResult {
        val currentFingerprint = buildProxyFingerprint(detection)
        val storedFingerprint = storage.preferences.getString("pref-hprx-cch-sha", "") ?: ""
        if (currentFingerprint != storedFingerprint) {
            storage.putString("pref-hprx-cch-sha", currentFingerprint)
            logger.i("Stored new HTTP proxy state is now $currentFingerprint")
        }
        return HttpProxyCacheResult(
            currentFingerprint,
            currentFingerprint == storedFingerprint
        )
    }
}
