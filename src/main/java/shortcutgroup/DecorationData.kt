/*
 * Immutable Decoration holding one layout type, with equality, hash and text output all taken from
 * that type.
 */
package shortcutgroup

import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import java.util.Objects

internal class DecorationData(override val type: FlameShortcutsRoundedGroupType) : Decoration {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the classes must match exactly, DefaultDecoration never equals a DecorationData,
        // even though both report VERTICAL.
        if (other?.javaClass != javaClass) return false

        other as DecorationData

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int = Objects.hash(type)


    override fun toString(): String {
        val typeStr = "type=$type"
        return "FlameShortcutRoundedGroupDecoration($typeStr)"
    }
}
