/*
 * Immutable IconDecorationSource with value equality over label visibility, style type and item
 * type; toString labels it IconDecoration.
 */
package app.navbar.icon

import java.util.Objects

internal class IconDecorationValue(
    override val isLabelVisible: Boolean,
    override val styleType: IconStyleType,
    override val type: NavBarItem
) : IconDecorationSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact IconDecorationValue can match, so other IconDecorationSource
        // implementations with the same values compare unequal.
        if (other?.javaClass != IconDecorationValue::class.java) return false
        other as IconDecorationValue
        return isLabelVisible == other.isLabelVisible &&
            styleType == other.styleType &&
            type == other.type
    }

    /**
     * Uses the same fields as equals.
     */
    override fun hashCode() = Objects.hash(isLabelVisible, styleType, type)

    override fun toString(): String {
        val isLabelVisible = "isLabelVisible=$isLabelVisible, "
        val styleType = "styleType=$styleType, "
        val type = "type=$type"
        return "IconDecoration($isLabelVisible$styleType$type)"
    }
}
