/*
 * Immutable snapshot of the icon's state, with equality, hashing and a text form over all four
 * values, so equal states from separate builds compare equal.
 */
package app.ui.selectortile

import androidx.compose.ui.text.AnnotatedString
import java.util.Objects

/**
 * Implementation of [SelectorTileIconState].
 */
internal class SelectorTileIconStateData(
    override val isEnabled: Boolean,
    override val isSelected: Boolean,
    override val selectableItem: SelectableItem,
    override val text: AnnotatedString,
) : SelectorTileIconState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectorTileIconStateData

        if (isEnabled != other.isEnabled) return false
        if (isSelected != other.isSelected) return false
        if (selectableItem != other.selectableItem) return false
        // AnnotatedString equality covers styling as well as the characters, so identical text
        // with different spans is unequal.
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int = Objects.hash(isEnabled, isSelected, selectableItem, text)

    /**
     * The text form is labelled SelectorTileIconData rather than with this class's name.
     */
    override fun toString(): String = "SelectorTileIconData(" +
        "isEnabled=$isEnabled, " +
        "isSelected=$isSelected, " +
        "selectableItem=$selectableItem, " +
        "text=$text)"
}
