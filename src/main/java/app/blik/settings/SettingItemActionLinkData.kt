/*
 * Link label, click callback and accessibility text for a settings item; both sections pass them
 * in that order.
 */
package app.blik.settings

data class SettingItemActionLinkData(
  val text: String,
  val onClicked: () -> Unit,
  val contentDescription: String
)
