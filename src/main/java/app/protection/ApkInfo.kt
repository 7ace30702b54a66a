/*
 * Holds the package, version, signing, size, timing and component lists of one installed APK as a
 * data class. hashCode and toString are written out by hand to keep a certDN slot that has no
 * matching property: hashCode still multiplies by 31 at that slot, and toString prints it empty.
 * equals stays the generated one over the constructor properties.
 */
package app.protection

import android.content.pm.PackageInfo

data class ApkInfo(
    val packageName: String,
    val packageInfo: PackageInfo,
    val versionName: String,
    val versionCode: Long,
    val installer: String,
    val certSignature: String,
    val hasSystemSignature: Boolean,
    val apkSize: Long,
    val firstInstallTime: Long,
    val lastUpdateTime: Long,
    val application: ApkApplication?,
    val permissions: List<String>,
    val activities: List<String>,
    val services: List<String>,
    val receivers: List<String>,
    val providers: List<String>
) {

    /**
     * Uses the same chaining with 31 as a generated hash, and every property used here is also
     * compared by the generated equals, so equal instances get equal hashes; a null application
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + packageInfo.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + versionCode.hashCode()
        result = 31 * result + installer.hashCode()
        result = 31 * result + certSignature.hashCode()
        // The certificate DN is always empty and adds nothing to the hash
        result = 31 * result
        result = 31 * result + hasSystemSignature.hashCode()
        result = 31 * result + apkSize.hashCode()
        result = 31 * result + firstInstallTime.hashCode()
        result = 31 * result + lastUpdateTime.hashCode()
        result = 31 * result + (application?.hashCode() ?: 0)
        result = 31 * result + permissions.hashCode()
        result = 31 * result + activities.hashCode()
        result = 31 * result + services.hashCode()
        result = 31 * result + receivers.hashCode()
        result = 31 * result + providers.hashCode()
        return result
    }

    /**
     * The text starts with "Apk(" rather than the class name and always prints certDN with nothing
     * after it.
     */
    override fun toString(): String =
        "Apk(packageName=$packageName, packageInfo=$packageInfo, versionName=$versionName, " +
            "versionCode=$versionCode, installer=$installer, certSignature=$certSignature, certDN=, " +
            "hasSystemSignature=$hasSystemSignature, apkSize=$apkSize, firstInstallTime=$firstInstallTime, " +
            "lastUpdateTime=$lastUpdateTime, application=$application, permissions=$permissions, " +
            "activities=$activities, services=$services, receivers=$receivers, providers=$providers)"
}
