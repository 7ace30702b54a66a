/*
 * Camera permission row implementing PermissionRow, with defaulted title, subtitle and switch
 * strings.
 */
package app.settings.model

data class CameraPermissionRow(
    override val title: String = "managementPermissionCameraTitle",
    override val subtitle: String = "managementPermissionCameraState",
    override val switch: String = "managementPermissionCameraSwitch"
) : PermissionRow {
    /**
     * Prints the switch value under the label component.
     */
    override fun toString(): String = "Camera(title=$title, subtitle=$subtitle, component=$switch)"
}
