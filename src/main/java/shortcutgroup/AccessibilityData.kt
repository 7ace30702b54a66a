/*
 * Immutable Accessibility value whose equality, hash and text output all depend on both flags.
 */
package shortcutgroup

import java.util.Objects

internal class AccessibilityData(
    override val isFontScaling: Boolean,
    override val isImportantForAccessibility: Boolean
) :
    Accessibility {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so another Accessibility implementation with the
        // same flags, such as DefaultAccessibility, is never equal to this.
        if (other?.javaClass != javaClass) return false

        other as AccessibilityData

        if (isFontScaling != other.isFontScaling) return false
        if (isImportantForAccessibility != other.isImportantForAccessibility) return false

        return true
    }

    override fun hashCode() = Objects.hash(isFontScaling, isImportantForAccessibility)

    override fun toString(): String {
        val isFontScalingStr = "fontScaling=$isFontScaling, "
        val importantForAccessibilityStr = "importantForAccessibility=$isImportantForAccessibility"
        // Prints, for example, FlameShortcutRoundedGroupAccessibility(fontScaling=true,
        // importantForAccessibility=false).
        return "FlameShortcutRoundedGroupAccessibility($isFontScalingStr$importantForAccessibilityStr)"
    }
}
