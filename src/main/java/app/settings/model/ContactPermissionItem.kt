/*
 * Holds title, subtitle and switch strings for PermissionRow, each with a fixed default. Because
 * it is a data class, equality compares all three strings.
 */
package app.settings.model

data class ContactPermissionItem(
    override val title: String = "managementPermissionContactTitle",
    override val subtitle: String = "managementPermissionContactState",
    override val switch: String = "managementPermissionContactSwitch",
) : PermissionRow {

    override fun toString(): String {
        return "Contact(title=$title, subtitle=$subtitle, component=$switch)"
    }
}
