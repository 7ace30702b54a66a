/*
 * Immutable LinkConfig returned by LinkConfigBuilder.build, with equals, hashCode and toString
 * written out over all six fields.
 */
package app.figures

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon
import java.util.Objects

internal class LinkConfigItem(
    override val icon: ActionLinkIcon,
    override val isIconVisible: Boolean,
    override val linkContentDescription: CharSequence?,
    override val linkText: CharSequence,
    override val onLinkClick: () -> Unit,
    override val type: ActionLinkDecoration.DecorationColors
) : LinkConfig {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the runtime classes must match exactly, another LinkConfig implementation with
        // the same values is never equal to this one.
        if (javaClass != other?.javaClass) return false
        other as LinkConfigItem
        // onLinkClick is a function value, and a lambda equals only itself. Two items are
        // therefore equal only when they share the same handler instance. Icon equality rests on
        // ActionLinkIcon's own equals.
        return icon == other.icon &&
            isIconVisible == other.isIconVisible &&
            linkContentDescription == other.linkContentDescription &&
            linkText == other.linkText &&
            onLinkClick == other.onLinkClick &&
            type == other.type
    }

    /**
     * Hashes the same six fields that equals compares, so equal items get equal hash codes.
     */
    override fun hashCode(): Int =
        Objects.hash(icon, isIconVisible, linkContentDescription, linkText, onLinkClick, type)

    override fun toString(): String =
        "LinkConfigItem(icon=$icon, isIconVisible=$isIconVisible, " +
            "linkContentDescription=$linkContentDescription, linkText=$linkText, " +
            "onLinkClick=$onLinkClick, type=$type)"
}
