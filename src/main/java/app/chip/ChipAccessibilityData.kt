/*
 * Holds an immutable set of chip accessibility values and exposes them through the
 * ChipAccessibilitySource getters, with value-based equality, hashing and a readable string.
 * ChipAccessibilityBuilder.build creates it. Some getter names differ from the fields they return:
 * fontScaling, importantForAccessibility and onClickContentDescription are read through
 * isFontScalingEnabled, getAccessibilityImportance and getAccessibilityClickContentDescription.
 */
package app.chip

import java.util.Objects

internal class ChipAccessibilityData(
    private val contentDescription: String?,
    private val disabledContentDescription: String?,
    private val enabledContentDescription: String?,
    private val fontScaling: Boolean?,
    private val importantForAccessibility: Boolean?,
    private val onClickContentDescription: String?,
    private val selectedContentDescription: String?
) : ChipAccessibilitySource {

    override fun getAccessibilityImportance(): Boolean? = importantForAccessibility

    override fun getAccessibilityEnabledContentDescription(): String? = enabledContentDescription

    override fun isFontScalingEnabled(): Boolean? = fontScaling

    override fun getAccessibilitySelectedContentDescription(): String? = selectedContentDescription

    override fun getContentDescription(): String? = contentDescription

    override fun getAccessibilityDisabledContentDescription(): String? = disabledContentDescription

    override fun getAccessibilityClickContentDescription(): String? = onClickContentDescription

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so another ChipAccessibilitySource is never equal even
        // with matching values: ChipAccessibilityBuilder().build() holds all nulls like
        // ChipAccessibilityDefaults, yet equals against that object returns false.
        if (ChipAccessibilityData::class.java != other?.javaClass) return false
        other as ChipAccessibilityData
        // Nullable values compare with ==, so two nulls count as a match.
        return getContentDescription() == other.getContentDescription() &&
            getAccessibilityDisabledContentDescription() == other.getAccessibilityDisabledContentDescription() &&
            getAccessibilityEnabledContentDescription() == other.getAccessibilityEnabledContentDescription() &&
            isFontScalingEnabled() == other.isFontScalingEnabled() &&
            getAccessibilityImportance() == other.getAccessibilityImportance() &&
            getAccessibilityClickContentDescription() == other.getAccessibilityClickContentDescription() &&
            getAccessibilitySelectedContentDescription() == other.getAccessibilitySelectedContentDescription()
    }

    /**
     * Hashes the same seven values that equals compares, so equal objects get equal hashes;
     * Objects.hash counts a null as 0.
     */
    override fun hashCode(): Int = Objects.hash(
        getContentDescription(),
        getAccessibilityDisabledContentDescription(),
        getAccessibilityEnabledContentDescription(),
        isFontScalingEnabled(),
        getAccessibilityImportance(),
        getAccessibilityClickContentDescription(),
        getAccessibilitySelectedContentDescription()
    )

    /**
     * The label reads ChipAccessibility rather than the class name, and null values print as the
     * text null.
     */
    override fun toString(): String =
        "ChipAccessibility(" +
            "contentDescription=${getContentDescription()}, " +
            "disabledContentDescription=${getAccessibilityDisabledContentDescription()}, " +
            "enabledContentDescription=${getAccessibilityEnabledContentDescription()}, " +
            "fontScaling=${isFontScalingEnabled()}, " +
            "importantForAccessibility=${getAccessibilityImportance()}, " +
            "onClickContentDescription=${getAccessibilityClickContentDescription()}, " +
            "selectedContentDescription=${getAccessibilitySelectedContentDescription()}" +
            ")"
}
