package app.option.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.ButtonColorScheme
import app.ui.typography.SemanticTextStyle

/**
 * A basic type interface for the OptionItem types.
 */
sealed interface OptionType {
    val iconLeftColor: Color?

    /**
     * The default is the icon color of the color scheme.
     */
    val iconRightColor: (ButtonColorScheme) -> Color
        get() = { colorScheme -> colorScheme.iconColor }
    /**
     * Nullable here, although the inline and checkable types narrow it to a non-null style.
     */
    val titleTextStyle: (@Composable (SemanticTextStyle, Boolean) -> TextStyle)?
    val iconRightTesTag: String?
    val isShownDivider: Boolean
    val isShownBorder: Boolean
    val isSelectable: Boolean
}
