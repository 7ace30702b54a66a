/*
 * Immutable decorator value returned by the decorator builder. Its equality, hash code and text
 * form cover the disabled and selected flags, the leading icon and the type.
 */
package app.selector

import com.calnono.flame.components.view.v2.selectable.horizontal.SelectorType
import java.util.Objects

internal class SelectorHorizontalDecoratorValue(
    override val isDisabled: Boolean,
    override val isSelected: Boolean,
    override val leadingIcon: LeadingIcon?,
    override val type: SelectorType
): SelectorHorizontalDecorator {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so other decorator implementations with the same values
        // compare unequal.
        if (javaClass != other?.javaClass) return false

        other as SelectorHorizontalDecoratorValue

        if (isDisabled != other.isDisabled) return false
        if (isSelected != other.isSelected) return false
        if (leadingIcon != other.leadingIcon) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals; a null leading icon hashes as zero inside Objects.hash.
        return Objects.hash(isDisabled, isSelected, leadingIcon, type)
    }

    override fun toString(): String {
        return "SelectorHorizontalDecorator(" +
                "isDisabled=$isDisabled, " +
                "isSelected=$isSelected, " +
                "leadingIcon=$leadingIcon, " +
                "type=$type" +
                ")"
    }
}
