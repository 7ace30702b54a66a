/*
 * Describes option types that carry a checked state. Each one is always selectable and shows the
 * "_iconCheck" test tag on its right icon only while checked. Its title uses bodyLargeDefault with
 * the Boolean flag passed through as the selected state, and its right icon takes the scheme's
 * check icon color.
 */
package app.option.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.ButtonColorScheme
import app.ui.typography.SemanticTextStyle

internal sealed interface CheckableOptionType : OptionType {
    val isChecked: Boolean

    override val isSelectable: Boolean
        get() = true

    /**
     * A test tag is added by default while the option is checked.
     */
    override val iconRightTesTag: String?
        get() = if (isChecked) "_iconCheck" else null

    override val titleTextStyle: @Composable (SemanticTextStyle, Boolean) -> TextStyle
        get() = { style, selected -> style.bodyLargeDefault(selected) }

    override val iconRightColor: (ButtonColorScheme) -> Color
        get() = { colorScheme -> colorScheme.checkIconColor() }
}
