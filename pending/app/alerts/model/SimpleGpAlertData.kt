/*
 * Holds the data for one alert: its type, message text, link label and icon resource, an Action
 * from ValmeTorViewModel, and an optional test tag.
 */
package app.alerts.model

import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel
import gp.model.AlertType

data class SimpleGpAlertData(
    val type: AlertType,
    val text: CharSequence,
    val linkText: CharSequence,
    val linkIconResId: Int,
    val action: ValmeTorViewModel.Action,
    val testTag: String?,
)
