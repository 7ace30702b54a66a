/*
 * Bundles an APK threat with its package and scan data, and derives the union of every permission
 * the package requests or uses to guard its components.
 */
package app.protection

import android.content.pm.PackageInfo

data class DetailedApkThreat(
    val apkThreat: ApkThreat,
    val packageInfo: PackageInfo?,
    val score: Int,
    val installer: String,
    val malwareDetection: ThreatMeta?,
    val apk: ApkInfo?,
) {
  val permissions: List<String>
    get() {
      // Rebuilt on every access. The set drops duplicates and null permissions and keeps
      // first-seen order, with requested permissions first.
      return buildSet {
        packageInfo?.requestedPermissions?.let { addAll(it) }
        apk?.application?.permission?.let { add(it) }
        apk?.activities?.map { it.permission }?.filterNotNull()?.let { addAll(it) }
        apk?.services?.map { it.permission }?.filterNotNull()?.let { addAll(it) }
        apk?.receivers?.map { it.permission }?.filterNotNull()?.let { addAll(it) }
        apk?.providers?.forEach {
          it.readPermission?.let { add(it) }
          it.writePermission?.let { add(it) }
        }
      }
          .toList()
    }
}
