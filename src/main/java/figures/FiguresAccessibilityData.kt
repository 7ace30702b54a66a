/*
 * Immutable value built by FiguresAccessibilityBuilder, compared and hashed by all three settings.
 */
package figures

import java.util.Objects

/**
 * The flags are stored privately and exposed through the is-prefixed properties, replacing the
 * interface's true defaults.
 */
internal class FiguresAccessibilityData(
    override val contentDescription: String?,
    private val fontScaling: Boolean,
    private val importantForAccessibility: Boolean
) :
    FiguresAccessibility {

    override val isFontScaling: Boolean get() = fontScaling

    override val isImportantForAccessibility: Boolean get() = importantForAccessibility

    /**
     * Requires exactly this class, so another FiguresAccessibility implementation with identical
     * values never compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val that = other as FiguresAccessibilityData
        return contentDescription == that.contentDescription && isFontScaling == that.isFontScaling && isImportantForAccessibility == that.isImportantForAccessibility
    }

    /**
     * Hashes the same three values that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(contentDescription, isFontScaling, isImportantForAccessibility)
    }

    override fun toString(): String {
        return "FiguresAccessibility" +
            "(" +
            "contentDescription=$contentDescription, " +
            "fontScaling=$isFontScaling, " +
            "importantForAccessibility=$isImportantForAccessibility" +
            ")"
    }
}
