package app.protection

import android.content.pm.PackageInfo

/**
 * Class to hold a collection of all threats found for an application.
 * This class is not a threat itself.
 */
data class ObtainedAppThreats(
    val packageInfo: PackageInfo,
    val apk: ApkInfo,
    var permissionThreats: List<Any> = emptyList(),
    var accessibilityThreats: List<Any> = emptyList(),
    var taskHijackingThreat: TaskHijackingThreat? = null,
    var notificationListenerThreat: NotificationListenerThreat? = null,
    var installerPackageNameThreat: InstallerPackageNameThreat? = null,
    var raspThreat: RaspThreat? = null,
    var malwareFamilyThreat: MalwareFamilyThreat? = null
)
