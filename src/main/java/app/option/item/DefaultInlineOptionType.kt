/*
 * Supplies a default inline option type with no left icon color, no chevron, border or divider,
 * and no selection.
 */
package app.option.item

import androidx.compose.ui.graphics.Color

object DefaultInlineOptionType : InlineOptionTypeSource {
    override val iconLeftColor: Color? = null

    override val isShownChevron: Boolean = false
    override val isSelectable: Boolean = false
    override val isShownBorder: Boolean = false
    override val isShownDivider: Boolean = false
}
