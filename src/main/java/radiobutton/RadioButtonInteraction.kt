/*
 * Immutable interaction settings built by CardUpdate, with hand-written equality so two instances
 * made from the same debounce time and the same callback objects compare equal.
 */
package radiobutton

import java.util.Objects

internal class RadioButtonInteraction(

    override val customDebounceTimeMs: Long,

    override val onLinkClicked: () -> Unit,

    override val onSelected: ((Boolean) -> Unit)?

) : ScreenSharingComponent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so NoRadioButtonInteraction or any other implementation
        // never equals this, even with matching values.
        if (RadioButtonInteraction::class.java != other?.javaClass) return false
        other as RadioButtonInteraction
        return customDebounceTimeMs == other.customDebounceTimeMs &&
            onLinkClicked == other.onLinkClicked &&
            onSelected == other.onSelected
    }

    /**
     * Hashes the three compared fields.
     */
    override fun hashCode(): Int = Objects.hash(customDebounceTimeMs, onLinkClicked, onSelected)

    override fun toString(): String =
        "RadioButtonInteraction(" +
            "customDebounceTimeMs=$customDebounceTimeMs, " +
            "onLinkClicked=$onLinkClicked, " +
            "onSelected=$onSelected" +
            ")"
}
