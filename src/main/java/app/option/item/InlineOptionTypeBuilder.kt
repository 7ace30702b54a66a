/*
 * Gathers the properties of an InlineOptionType, starting from a given InlineOptionTypeSource or
 * from DefaultInlineOptionType when none is passed, and builds a new data-class instance from
 * them. The private fields have names that differ from the properties they hold, and build() maps
 * each one back to its property. Only iconLeftColor, isShownBorder, isShownChevron and
 * isShownDivider can change after construction.
 */
package app.option.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.ButtonColorScheme
import app.ui.typography.SemanticTextStyle

class InlineOptionTypeBuilder {
    /**
     * Holds the value built as iconLeftColor.
     */
    private var backgroundColor: Color?

    private var backgroundShape: (ButtonColorScheme).() -> Color

    /**
     * Holds iconRightTesTag. No setter changes it, so setShowIcon never updates the built tag.
     */
    private var label: String?

    private var bold: Boolean

    private var selectable: Boolean

    private var showIcon: Boolean

    private var enabled: Boolean

    private var titleTextStyle: @Composable (SemanticTextStyle, Boolean) -> TextStyle

    /**
     * With a non-null source, every value is copied from it, nullable ones included;
     * DefaultInlineOptionType is used only when source is null.
     */
    constructor(source: InlineOptionTypeSource? = null) {
        backgroundColor = if (source != null) source.iconLeftColor else DefaultInlineOptionType.iconLeftColor
        backgroundShape = source?.iconRightColor ?: DefaultInlineOptionType.iconRightColor
        label = if (source != null) source.iconRightTesTag else DefaultInlineOptionType.iconRightTesTag
        bold = if (source != null) source.isSelectable else DefaultInlineOptionType.isSelectable
        // selectable holds isShownBorder, so setSelectable changes the built isShownBorder, not
        // isSelectable.
        selectable = if (source != null) source.isShownBorder else DefaultInlineOptionType.isShownBorder
        showIcon = if (source != null) source.isShownChevron else DefaultInlineOptionType.isShownChevron
        // enabled holds isShownDivider, so setEnabled turns the divider below the row on or off.
        enabled = if (source != null) source.isShownDivider else DefaultInlineOptionType.isShownDivider
        titleTextStyle = source?.titleTextStyle ?: DefaultInlineOptionType.titleTextStyle
    }

    /**
     * Sets the iconLeftColor value.
     */
    fun setBackgroundColor(value: Color?) {
        backgroundColor = value
    }

    fun setSelectable(value: Boolean) {
        selectable = value
    }

    fun setShowIcon(value: Boolean) {
        showIcon = value
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * bold becomes isSelectable and showIcon becomes isShownChevron.
     */
    fun build(): InlineOptionType {
        return InlineOptionType(
            isShownDivider = enabled,
            isShownBorder = selectable,
            isSelectable = bold,
            isShownChevron = showIcon,
            iconLeftColor = backgroundColor,
            iconRightTesTag = label,
            iconRightColor = backgroundShape,
            titleTextStyle = titleTextStyle
        )
    }
}
