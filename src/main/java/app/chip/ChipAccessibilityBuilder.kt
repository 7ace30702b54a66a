/*
 * Collects seven nullable accessibility settings for a chip in mutable properties and freezes them
 * into an immutable ChipAccessibilitySource. Each property starts from the given source when one
 * is passed, otherwise from ChipAccessibilityDefaults. Building an unchanged builder seeded from a
 * source therefore yields a ChipAccessibilityData with the same values.
 */
package app.chip

class ChipAccessibilityBuilder(source: ChipAccessibilitySource? = null) {

    /**
     * Uses an explicit if rather than ?: because the getters may return null; with ?:, a null from
     * a given source would be replaced by the default instead of kept.
     */
    var contentDescription: String? =
        if (source != null) source.getContentDescription() else ChipAccessibilityDefaults.getContentDescription()
    var disabledContentDescription: String? =
        if (source != null) source.getAccessibilityDisabledContentDescription() else ChipAccessibilityDefaults.getAccessibilityDisabledContentDescription()
    var enabledContentDescription: String? =
        if (source != null) source.getAccessibilityEnabledContentDescription() else ChipAccessibilityDefaults.getAccessibilityEnabledContentDescription()
    var isFontScalingEnabled: Boolean? =
        if (source != null) source.isFontScalingEnabled() else ChipAccessibilityDefaults.isFontScalingEnabled()
    var accessibilityImportance: Boolean? =
        if (source != null) source.getAccessibilityImportance() else ChipAccessibilityDefaults.getAccessibilityImportance()
    var onClickContentDescription: String? =
        if (source != null) source.getAccessibilityClickContentDescription() else ChipAccessibilityDefaults.getAccessibilityClickContentDescription()
    var selectedContentDescription: String? =
        if (source != null) source.getAccessibilitySelectedContentDescription() else ChipAccessibilityDefaults.getAccessibilitySelectedContentDescription()

    /**
     * Copies the current property values into a new object, so changing the builder afterwards
     * does not alter an object already built.
     */
    fun build(): ChipAccessibilitySource = ChipAccessibilityData(
        contentDescription = contentDescription,
        disabledContentDescription = disabledContentDescription,
        enabledContentDescription = enabledContentDescription,
        fontScaling = isFontScalingEnabled,
        importantForAccessibility = accessibilityImportance,
        onClickContentDescription = onClickContentDescription,
        selectedContentDescription = selectedContentDescription
    )
}
