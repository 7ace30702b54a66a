/*
 * Immutable RadioButtonDecoration that stores the icons, size and state it is given, instead of
 * using the interface's default getters. Two instances are equal when all three values match. Icon
 * equality follows RadioButtonIcons' own equals.
 */
package radiobutton

import com.calnono.flame.components.view.v2.selectable.radiobutton.RadioButtonSize
import java.util.Objects

internal class RadioButtonDecorationData(
    override val icons: RadioButtonIcons,
    override val size: RadioButtonSize,
    override val state: AccessMode
) : RadioButtonDecoration {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact same class can be equal, so a RadioButtonDecorationDefaults instance
        // never equals this class, even with matching values.
        if (javaClass != other?.javaClass) return false
        other as RadioButtonDecorationData
        return icons == other.icons &&
            size == other.size &&
            state == other.state
    }

    /**
     * Hashes the same three values that equals compares.
     */
    override fun hashCode(): Int = Objects.hash(icons, size, state)

    override fun toString(): String =
        "RadioButtonDecoration(" +
            "icons=$icons, " +
            "size=$size, " +
            "state=$state" +
            ")"
}
