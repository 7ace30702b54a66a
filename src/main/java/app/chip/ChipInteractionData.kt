/*
 * Holds an immutable debounce time and click handler behind ChipInteractionSource, with equality,
 * hashing and a readable string. ChipInteractionBuilder.build creates it.
 */
package app.chip

import java.util.Objects

internal class ChipInteractionData(
    private val customDebounceTimeMs: Long,
    private val onClick: (() -> Unit)?
) : ChipInteractionSource {

    override fun getCustomDebounceTimeMs(): Long = customDebounceTimeMs

    override fun getOnClick(): (() -> Unit)? = onClick

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ChipInteractionData::class.java != other?.javaClass) return false
        other as ChipInteractionData
        // Lambdas compare by identity, so two separately written handlers with identical bodies
        // make the data unequal; only the same function instance matches.
        return getCustomDebounceTimeMs() == other.getCustomDebounceTimeMs() &&
            getOnClick() == other.getOnClick()
    }

    override fun hashCode(): Int = Objects.hash(getCustomDebounceTimeMs(), getOnClick())

    override fun toString(): String =
        "ChipInteraction(" +
            "customDebounceTimeMs=${getCustomDebounceTimeMs()}, " +
            "onClick=${getOnClick()}" +
            ")"
}
