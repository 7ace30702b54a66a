/*
 * Decides whether the running app is the original build or a repackaged one by comparing its own
 * signature hash with the configured hash list.
 */
package app.protection

import android.content.Context
import android.content.pm.PackageInfo
import app.rasp.detection.RaspConfig
import app.rasp.detection.RaspManager
import app.rasp.detection.RepackagingDetection
import com.braladex.android.rasp.RepackagingResult

class RepackagingChecker(
    private val context: Context,
    private val settings: RaspConfig,
) {
  private val logger: ConfigNode = ConfigNode("Rpkg", RaspManager.TAG)

  /**
   * Returns null when no hashes are configured, true when the app's signature hash is in the list,
   * and false otherwise.
   */
  fun checkSignature(): Boolean? {
    if (settings.getRepackage().getSignatureHashes().isEmpty()) {
      return null
    }

    val packageInfo: PackageInfo = AppInfoUtils.getOwnPackageInfo(context)
    val signature = PackageUtils.getSignatureHash(packageInfo)
    logger.d { "Repackage signature hashes: ${settings.getRepackage().getSignatureHashes()} v ${signature}" }
    return settings.getRepackage().getSignatureHashes().contains(signature)
  }

  /**
   * Maps the three-way result, so an empty hash list becomes INVALID_CONFIG rather than counting
   * as a mismatch.
   */
  fun checkRepackaging(): RepackagingDetection {
    val signature = checkSignature()
    val result = when (signature) {
      true -> RepackagingResult.ORIGINAL_APP
      false -> RepackagingResult.REPACKAGED_APP
      null -> RepackagingResult.INVALID_CONFIG
    }
    return RepackagingDetection(result)
  }
}
