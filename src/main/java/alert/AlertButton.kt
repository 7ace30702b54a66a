/*
 * Holds one alert button's type, label, layout options and a click handler that receives the
 * alert's output data.
 */
package alert

import com.calnono.one.components.view.bottomsheet.OneAlertButtonType

class AlertButton(
    val type: OneAlertButtonType,
    val text: CharSequence,
    val contentDescription: String?,
    val testTagSuffix: String?,
    val fillWidth: Boolean,
    val titleMaxLines: Int,
    val onClick: (OneAlertOutputData) -> Unit
)
