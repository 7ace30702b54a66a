/*
 * Holds title, subtitle and switch strings for PermissionRow, each with a fixed default. toString
 * labels them Notifications and shows the switch as component.
 */
package app.settings.model

data class NotificationsPermissionItem(
    override val title: String = "managementPermissionNotificationsTitle",
    override val subtitle: String = "managementPermissionNotificationsState",
    override val switch: String = "managementPermissionNotificationsSwitch",
) : PermissionRow {

    override fun toString(): String {
        return "Notifications(title=$title, subtitle=$subtitle, component=$switch)"
    }
}
