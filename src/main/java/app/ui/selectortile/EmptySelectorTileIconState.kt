/*
 * Disabled, unselected defaults with empty text, used by the state builder.
 */
package app.ui.selectortile

import androidx.compose.ui.text.AnnotatedString

/**
 * Empty implementation of [SelectorTileIconState].
 */
public object EmptySelectorTileIconState : SelectorTileIconState {
    override val isEnabled: Boolean = false
    override val isSelected: Boolean = false
    override val text: AnnotatedString = AnnotatedString("")
    /**
     * Every read throws IllegalStateException, so the builder never falls back to this object for
     * selectableItem.
     */
    override val selectableItem: SelectableItem
        get() = error("Hidden.")
}
