/*
 * Immutable ToggleSwitchInteraction whose equality, hash code and text all come from its onClick
 * function.
 */
package toggleswitch

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import java.util.Objects

internal class ToggleSwitchInteractionImpl(
    override val onClick: ((ToggleSwitchData) -> Unit)?
) : ToggleSwitchInteraction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means no other ToggleSwitchInteraction implementation is ever
        // equal to this one.
        if (javaClass != other?.javaClass) return false
        other as ToggleSwitchInteractionImpl
        return onClick == other.onClick
    }

    override fun hashCode(): Int = Objects.hash(onClick)

    override fun toString(): String = "ToggleSwitchInteraction(onClick=$onClick)"
}
