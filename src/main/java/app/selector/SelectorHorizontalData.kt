/*
 * Immutable SelectorTexts value whose equality compares isoText and optionText, with a hashCode
 * built from the same two fields. The javaClass check keeps other SelectorTexts implementations
 * from comparing equal.
 */
package app.selector

import java.util.Objects

internal class  SelectorHorizontalData(override val isoText: String?, override val optionText: String): SelectorTexts {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SelectorHorizontalData
        return isoText == other.isoText && optionText == other.optionText
    }

    override fun hashCode(): Int {
        return Objects.hash(isoText, optionText)
    }

    override fun toString(): String {
        return "SelectorHorizontalData(isoText=$isoText, optionText=$optionText)"
    }
}
