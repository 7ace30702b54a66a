/*
 * Bundles the switch callback and the update-number link callback for CyveRenSection.
 */
package app.blik.settings

data class CyveRenSectionInteraction(
    val onSettingToggled: (Boolean) -> Unit,
    val onUpdatePhoneNumberClicked: () -> Unit
)
