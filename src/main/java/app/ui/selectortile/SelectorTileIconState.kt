package app.ui.selectortile

import androidx.compose.ui.text.AnnotatedString

/**
 * Container class for common state for [SelectorTileIcon].
 */
public interface SelectorTileIconState {
    public val isEnabled: Boolean
    public val isSelected: Boolean
    /**
     * No usable default exists: reading it on EmptySelectorTileIconState throws.
     */
    public val selectableItem: SelectableItem
    public val text: AnnotatedString
}
