package app.protection

/**
 * Holder class containing info about installed apk application's components.
 *
 * @property name optional class name.
 * @property label user-displayed application name.
 * @property process optional process name.
 * @property permission optional permission name.
 * @property taskAffinity optional task affinity.
 * @property flags application flag.
 * @property targetSdkVersion target sdk version.
 * @property sharedLibraryFiles list of shared libraries.
 */
data class ApkApplication(
    val name: String?,
    val label: String,
    val process: String?,
    val permission: String?,
    val taskAffinity: String?,
    val flags: Int,
    val targetSdkVersion: Int,
    val sharedLibraryFiles: List<*>
)
