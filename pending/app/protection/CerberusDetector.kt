/*
 * Scores an installed APK for traits of the Cerberus banking trojan and reports it as
 * TROJAN_BANKER when the score is high enough. computeScore multiplies six factors taken from
 * permissions, application name, signing certificate, version, and service and receiver
 * declarations, so any zero factor makes the score zero. create refines only scores above 0.3. It
 * blends in a digest ratio and the share of known manifest hashes found, then reports the APK when
 * the result is above 0.55.
 */
package app.protection

import antivirus.Antivirus
import com.braladex.android.antimalware.callbacks.ThreatType

class CerberusDetector : SessionFactory {
  private val threatType = ThreatType.TROJAN_BANKER
  private val logger = ConfigNode("MFD-Cerberus", Antivirus.TAG)

  /**
   * A score of 0.3 or less is never refined, and since it stays below 0.55 it always returns null.
   * Example: a base of 0.5 with a digest ratio of 0.4 gives 0.12 + 0.35 = 0.47. Two of three known
   * hashes then give 0.6 × 2/3 + 0.4 × 0.47 ≈ 0.588, which is reported.
   */
  override fun create(apk: ApkInfo): DetectionResult? {
    var riskScore = computeScore(apk)

    if (riskScore > 0.3f) {
      riskScore = computeDigestRatio(signatureSize , apk) * 0.3f + riskScore * 0.7f
      riskScore = findManifestAttributes(apk.packageInfo, "SHA1-Digest", knownCerberusHashes).size.toFloat()/ knownCerberusHashes.size * 0.6f + riskScore * 0.4f
      logger.i { "Apk ${apk.packageName} risk score for Cerberus detection: $riskScore" }
    }

    if (riskScore > 0.55f) {
      return DetectionResult(apk.packageName, "Cerberus", threatType, riskScore)
    }

    return null
  }

  /**
   * Compute risk score and return it to the caller
   *
   * @param apk Apk which is being analyzed
   * @return Risk score in a range <0, 1>; 1 - sure threat, 0 - not a threat
   */
  fun computeScore(apk: ApkInfo): Float {
    val dangerousCount =
        apk.permissions
            .map { if (dangerousPermissions.contains(it)) 1 else 0 }
            .sum()
    // Matches divided by the size of the union of the two sets. For example, 8 dangerous among 12
    // requested gives 8 / (10 + 12 − 8) ≈ 0.57. The denominator is at least 10, so it is never
    // zero.
    val permissionRatio =
        dangerousCount.toFloat() /
            (dangerousPermissions.size + apk.permissions.size - dangerousCount)
    // A missing application name is a zero factor, so such an APK always scores 0.
    val applicationName = if (apk.application?.name != null) 1f else 0f
    val isCommonCert = apk.certSignature == "61ed377e85d386a8dfee6b864bd85b0bfaa5af81"
    val isCommonVersion = apk.versionCode == 1L && apk.versionName == "1.0"
    // No services gives 0, which zeroes the whole score. Otherwise each of the two tracked
    // permissions not found halves the factor, giving 1, 0.5 or 0.25.
    val dangerousServicePermissionsRatio =
        if (apk.services.isEmpty()) {
          0f
        } else {
          val permissions =
              mutableMapOf(
                  "android.permission.BIND_ACCESSIBILITY_SERVICE" to false,
                  "android.permission.SEND_RESPOND_VIA_MESSAGE" to false,
              )
          for (service in apk.services) {
            // A tracked permission counts as found when the service's metadata contains a key that
            // accessibilityPermissions maps to it, or when the service declares it directly.
            service.metaData?.let { meta ->
              accessibilityPermissions.forEach { entry ->
                if (entry.value in permissions && meta.containsKey(entry.key))
                    permissions[entry.value] = true
              }
            }
            service.permission?.let { if (it in permissions) permissions[it] = true }
          }
          var notDeclaredOptionalPermisionRatio = 1f
          for (status in permissions.values) {
            if (!status) notDeclaredOptionalPermisionRatio /= 2
          }
          notDeclaredOptionalPermisionRatio
        }
    // Same scheme for receivers, but with three tracked permissions, each missing one dividing by
    // 3: 1, 1/3, 1/9 or 1/27. No receivers zeroes the score.
    val dangerousReceiversPermissionsRatio =
        if (apk.receivers.isEmpty()) {
          0f
        } else {
          val permissions =
              mutableMapOf(
                  "android.permission.BIND_DEVICE_ADMIN" to false,
                  "android.permission.BROADCAST_SMS" to false,
                  "android.permission.BROADCAST_WAP_PUSH" to false,
              )
          for (service in apk.receivers) {
            service.metaData?.let { meta ->
              deviceAdminPermissions.forEach { entry ->
                if (entry.value in permissions && meta.containsKey(entry.key))
                    permissions[entry.value] = true
              }
            }
            service.permission?.let { if (it in permissions) permissions[it] = true }
          }
          var notDeclaredOptionalPermisionRatio = 1f
          for (status in permissions.values) {
            if (!status) notDeclaredOptionalPermisionRatio /= 3
          }
          notDeclaredOptionalPermisionRatio
        }

    // Must be below 1 to not surpass 1 risk score
    val factors =
        listOf(
            permissionRatio,
            applicationName,
            if (isCommonCert) 1f else 0.73f,
            if (isCommonVersion) 1f else 0.5f,
            dangerousServicePermissionsRatio,
            dangerousReceiversPermissionsRatio,
        )
    val riskScore =
        factors
            .reduce { acc, boolean ->
              acc * boolean
            }
    logger.d { "Apk ${apk.packageName} risk score: $riskScore, factors: $factors" }
    return riskScore
  }

  companion object {
    /**
     * This set's size of 10 is the base of permissionRatio's denominator.
     */
    val dangerousPermissions =
        setOf(
            "android.permission.RECEIVE_BOOT_COMPLETED",
            "android.permission.READ_PHONE_STATE",
            "android.permission.CALL_PHONE",
            "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
            "android.permission.READ_CONTACTS",
            "android.permission.READ_SMS",
            "android.permission.INTERNET",
            "android.permission.WAKE_LOCK",
            "android.permission.SEND_SMS",
            "android.permission.RECEIVE_SMS",
        )
    val signatureSize = 24
    /**
     * Its size of 3 is the divisor for the share of matched hashes in create.
     */
    val knownCerberusHashes =
        setOf(
            "RdPs5hvc898AlkZc3qAAU/75SfA=",
            "PGOfnDq1JwIyOR8aj0OzYwBxg9E=",
            "pV4dEY22BVxcA0tlXHSALzUcMvk=",
        )
  }
}
