/*
 * Carries a login id, root flag, app lists and optional device-check results.
 */
package app.antifraud

data class AntyfraudBraladexRequest(
    val loginId: Long = 0,
    val isRooted: Boolean = false,
    val blacklistedApps: List<ListAppsType>? = null,
    val greylistedApps: List<ListAppsType>? = null,
    val androidDetection: AndroidDetection? = null
)
