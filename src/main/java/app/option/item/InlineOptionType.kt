/*
 * Describes the inline option type. The interface ties the right-icon test tag to whether a
 * chevron is shown and defaults the title style to headlineSmall, while the data class takes every
 * property, including those two, from its constructor.
 */
package app.option.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.ButtonColorScheme
import app.ui.typography.SemanticTextStyle

interface InlineOptionTypeSource : OptionType {
    val isShownChevron: Boolean

    /**
     * Gives _iconRight only while isShownChevron is true; otherwise the tag is null.
     */
    override val iconRightTesTag: String?
        get() = "_iconRight".takeIf { isShownChevron }

    override val titleTextStyle: @Composable (SemanticTextStyle, Boolean) -> TextStyle
        get() = { s, b -> s.headlineSmall(b) }
}

data class InlineOptionType(
    override val iconLeftColor: Color?,
    override val iconRightColor: (ButtonColorScheme) -> Color,
    override val iconRightTesTag: String?,
    override val isSelectable: Boolean,
    override val isShownBorder: Boolean,
    override val isShownChevron: Boolean,
    override val isShownDivider: Boolean,
    override val titleTextStyle: @Composable (SemanticTextStyle, Boolean) -> TextStyle,
) : InlineOptionTypeSource
