/*
 * Toggle state and toggle callback for a settings item.
 */
package app.blik.settings

data class SettingItemSwitchData(
  val isChecked: Boolean,
  val onToggled: (Boolean) -> Unit,
  private val tag: String
) {
  /**
   * Joins the private tag with the state, e.g. tag contactless with isChecked true gives
   * contactless_enabled.
   */
  val switchTag = "${tag}_${if (isChecked) "enabled" else "disabled"}"
}
