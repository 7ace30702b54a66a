/*
 * Collects alert content in mutable, mostly nullable properties and turns them into an AlertData
 * with build(). Callers set the fields they need in any order and then call build. Unset fields
 * stay null and fontScaling stays false. build performs no checks, so an alert with no content at
 * all can be produced.
 */
package alert

import app.common.kotlin.ApiMarker as c_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@c_2
class AlertBuilder {
    var icon: Int? = null
    var iconContentDescription: String? = null
    var title: CharSequence? = null
    var titleColor: Color? = null
    var titleStyle: TextStyle? = null
    var titleContentDescription: String? = null
    var titleFocusable: Boolean? = null
    var subtitle: CharSequence? = null
    var subtitleColor: Color? = null
    var subtitleStyle: TextStyle? = null
    var subtitleContentDescription: String? = null
    var subtitleFocusable: Boolean? = null
    var secondSubtitle: CharSequence? = null
    var secondSubtitleColor: Color? = null
    var secondSubtitleStyle: TextStyle? = null
    var secondSubtitleContentDescription: String? = null
    var secondSubtitleFocusable: Boolean? = null
    var checkBox: CharSequence? = null
    var checkBoxContentDescription: String? = null
    /**
     * Unlike the other options, this is non-null and is passed as false unless a caller turns it
     * on.
     */
    var fontScaling: Boolean = false
    var testTagSuffix: String? = null

    private var actionText: AlertActionText? = null
    /**
     * The button group is handed to AlertData as is, and leaving it null produces alert data with
     * no buttons.
     */
    var buttons: AlertButtonGroup? = null

    /**
     * Each call creates a new AlertData from the fields' current values. The builder can be
     * reused, and reassigning its fields afterwards doesn't change an AlertData that was already
     * built.
     */
    fun build(): AlertData = AlertData(
        icon = icon,
        iconContentDescription = iconContentDescription,
        title = title,
        titleColor = titleColor,
        titleStyle = titleStyle,
        titleContentDescription = titleContentDescription,
        titleFocusable = titleFocusable,
        subtitle = subtitle,
        subtitleColor = subtitleColor,
        subtitleStyle = subtitleStyle,
        subtitleContentDescription = subtitleContentDescription,
        subtitleFocusable = subtitleFocusable,
        secondSubtitle = secondSubtitle,
        secondSubtitleColor = secondSubtitleColor,
        secondSubtitleStyle = secondSubtitleStyle,
        secondSubtitleContentDescription = secondSubtitleContentDescription,
        secondSubtitleFocusable = secondSubtitleFocusable,
        actionText = actionText,
        buttons = buttons,
        checkBox = checkBox,
        checkBoxContentDescription = checkBoxContentDescription,
        fontScaling = fontScaling,
        testTagSuffix = testTagSuffix
    )
}
