/*
 * Contract for items exposing a switch string value, used by PermissionRow.
 */
package app.settings.model

interface SwitchItem {
    val switch: String
}
