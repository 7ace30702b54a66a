/*
 * Carries an alert's full content. The title and two subtitle levels each have optional color,
 * style, content description and focusability. It also holds an icon, a check box label, action
 * text, a button group, font scaling and a test tag suffix. Every parameter has a default, so any
 * subset can be passed by name, and AlertBuilder.build passes all of them.
 */
package alert

import app.common.kotlin.ApiMarker as c_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@c_2
class AlertData(
    var icon: Int? = null,
    val iconContentDescription: String? = null,
    val title: CharSequence? = null,
    val titleColor: Color? = null,
    val titleStyle: TextStyle? = null,
    val titleContentDescription: String? = null,
    val titleFocusable: Boolean? = null,
    val subtitle: CharSequence? = null,
    val subtitleColor: Color? = null,
    val subtitleStyle: TextStyle? = null,
    val subtitleContentDescription: String? = null,
    val subtitleFocusable: Boolean? = null,
    val secondSubtitle: CharSequence? = null,
    val secondSubtitleColor: Color? = null,
    val secondSubtitleStyle: TextStyle? = null,
    val secondSubtitleContentDescription: String? = null,
    val secondSubtitleFocusable: Boolean? = null,
    val actionText: AlertActionText? = null,
    val buttons: AlertButtonGroup? = null,
    val checkBox: CharSequence? = null,
    val checkBoxContentDescription: String? = null,
    val fontScaling: Boolean = false,
    val testTagSuffix: String? = null
)
