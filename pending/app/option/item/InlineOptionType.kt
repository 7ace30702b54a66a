package app.option.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ui.typography.SemanticTextStyle

interface InlineOptionType : OptionType {
    val hasIconRight: Boolean

    /**
     * The suffix is present only when the right icon is shown. Without it the value is null.
     */
    override val testTag: String?
        get() = "_iconRight".takeIf { hasIconRight }

    /**
     * Inline rows default to headlineSmall. The Boolean is passed through as the font-scaling
     * flag.
     */
    override val titleTextStyle: @Composable (SemanticTextStyle, Boolean) -> TextStyle
        get() = { s, b -> s.headlineSmall(b) }
}
