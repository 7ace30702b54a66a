/*
 * Holds title, subtitle and switch strings for PermissionRow, each with a fixed default. Because
 * it is a data class, equality compares all three strings.
 */
package app.settings.model

data class LocationPermissionItem(
    override val title: String = "managementPermissionLocationTitle",
    override val subtitle: String = "managementPermissionLocationState",
    override val switch: String = "managementPermissionLocationSwitch",
) : PermissionRow {

    override fun toString(): String {
        return "Location(title=$title, subtitle=$subtitle, component=$switch)"
    }
}
