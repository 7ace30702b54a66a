/*
 * Holds a checkbox click callback with a custom debounce interval, and gives the object value
 * equality over those two properties.
 */
package app.checkbox

import java.util.Objects

class CheckBoxInteraction(
    private val customDebounceTimeMs: Long,
    override val onChecked: ((isChecked: Boolean) -> Unit)?,
) : CheckBoxInteractionSpec {
    /**
     * Replaces the interface's 450 ms default with the value given at construction.
     */
    override val debounceTimeMs: Long get() = customDebounceTimeMs

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (CheckBoxInteraction::class.java != other?.javaClass) return false
        other as CheckBoxInteraction
        if (debounceTimeMs != other.debounceTimeMs) return false
        if (onChecked != other.onChecked) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two values that equals compares, so matching objects share a hash.
        return Objects.hash(debounceTimeMs, onChecked)
    }

    override fun toString(): String {
        return "CheckBoxInteraction(" +
            "customDebounceTimeMs=$debounceTimeMs, " +
            "onChecked=$onChecked" +
            ")"
    }
}
