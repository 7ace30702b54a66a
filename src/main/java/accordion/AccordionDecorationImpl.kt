/*
 * Immutable holder that the decoration builder returns, with equality, hashing and toString over
 * the icon, the collapsed flag and both divider flags.
 */
package accordion

import app.ui.wrapper.FlameImage
import java.util.Objects

internal class AccordionDecorationImpl(
    override val iconLeft: FlameImage?,
    override val isCollapsed: Boolean,
    override val showDividerBottom: Boolean,
    override val showDividerTop: Boolean,
) : AccordionDecoration {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another AccordionDecorationImpl can be equal. The default object fails this check
        // even when it holds the same values.
        if (javaClass != other?.javaClass) return false
        other as AccordionDecorationImpl

        if (iconLeft != other.iconLeft) return false
        if (isCollapsed != other.isCollapsed) return false
        if (showDividerBottom != other.showDividerBottom) return false
        if (showDividerTop != other.showDividerTop) return false

        return true
    }

    override fun hashCode(): Int {
        // Covers the same four fields as equals, which keeps equal instances on one hash code.
        return Objects.hash(iconLeft, isCollapsed, showDividerBottom, showDividerTop)
    }

    override fun toString(): String {
        return buildString {
            append("AccordionDecoration(")
            append("iconLeft=$iconLeft, ")
            append("isCollapsed=$isCollapsed, ")
            append("showDividerBottom=$showDividerBottom, ")
            append("showDividerTop=$showDividerTop")
            append(")")
        }
    }
}
