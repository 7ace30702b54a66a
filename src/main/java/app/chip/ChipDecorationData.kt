/*
 * Holds an immutable remove-icon flag, left icon and chip state behind ChipDecorationSource, with
 * value-based equality, hashing and a readable string. ChipDecorationBuilder.build creates it.
 */
package app.chip

import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.chip.FlameChipState
import java.util.Objects

internal class ChipDecorationData(
    private val hasRemoveIcon: Boolean,
    private val leftIcon: FlameImage?,
    private val state: FlameChipState
) : ChipDecorationSource {

    override fun getHasRemoveIcon(): Boolean = hasRemoveIcon

    override fun getLeftIcon(): FlameImage? = leftIcon

    override fun getState(): FlameChipState = state

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check means ChipDecorationDefaults never equals an instance, even when
        // the values match; the icon compares through FlameImage's own equals.
        if (ChipDecorationData::class.java != other?.javaClass) return false
        other as ChipDecorationData
        return getHasRemoveIcon() == other.getHasRemoveIcon() &&
            getLeftIcon() == other.getLeftIcon() &&
            getState() == other.getState()
    }

    /**
     * Hashes the same three values that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int = Objects.hash(getHasRemoveIcon(), getLeftIcon(), getState())

    override fun toString(): String =
        "ChipDecoration(" +
            "hasRemoveIcon=${getHasRemoveIcon()}, " +
            "leftIcon=${getLeftIcon()}, " +
            "state=${getState()}" +
            ")"
}
