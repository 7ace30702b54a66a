/*
 * Builds an AlertButton from a fixed type plus a text and a click handler that must be set before
 * build. The other options have defaults.
 */
package alert

import com.calnono.one.components.view.bottomsheet.OneAlertButtonType

class AlertButtonBuilder(val type: OneAlertButtonType) {
    lateinit var text: CharSequence
    lateinit var onClick: (OneAlertOutputData) -> Unit
    var testTagSuffix: String? = null
    var contentDescription: String? = null
    var fillWidth: Boolean = false
    var titleMaxLines: Int = 1

    fun build(): AlertButton {
        // Both lateinit properties must be assigned first. Otherwise require throws
        // IllegalArgumentException here rather than failing later on an uninitialized property.
        require(::text.isInitialized)
        require(::onClick.isInitialized)

        return AlertButton(
            type = type,
            text = text,
            contentDescription = contentDescription,
            testTagSuffix = testTagSuffix,
            fillWidth = fillWidth,
            titleMaxLines = titleMaxLines,
            onClick = onClick
        )
    }
}
