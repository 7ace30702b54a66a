package app.protection

/**
 * ApkActivity - Represents an Android activity component in the APK.
 *
 * @property name Activity class name
 * @property taskAffinity Task affinity for activity grouping
 * @property flags Activity launch and behavior flags
 * @property launchMode Activity launch mode (standard, singleTop, etc.)
 * @property process Process name for the activity
 * @property permission Permission required to access the activity
 */
data class ApkActivity(
    val name: String,
    val taskAffinity: String?,
    val flags: Int,
    val launchMode: Int,
    val process: String?,
    val permission: String?
)
