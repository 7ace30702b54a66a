package app.option.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.ButtonColorScheme
import app.ui.typography.SemanticTextStyle

/**
 * Equality compares all fields. Lambda fields compare by reference, so two instances built with
 * fresh lambdas are never equal.
 */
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
