/*
 * Bundles one alert's type, text, link label, link icon resource, action and optional test tag.
 */
package dortenor

import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel
import gp.model.AlertType

data class DorteNorAlertData(
  val type: AlertType,
  val text: CharSequence,
  val linkText: CharSequence,
  val linkIconResId: Int,
  val action: ValmeTorViewModel.Action3,
  val testTag: String?,
)
