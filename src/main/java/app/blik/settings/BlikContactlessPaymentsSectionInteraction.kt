/*
 * Bundles the three callbacks that the contactless section wires to its toggle and links.
 */
package app.blik.settings

data class BlikContactlessPaymentsSectionInteraction(
  val onSettingToggled: (Boolean) -> Unit,
  val onActivateClicked: () -> Unit,
  val onDeactivateClicked: () -> Unit
)
