/*
 * Collects accessibility settings in mutable vars and freezes them into an
 * OptionItemAccessibility. Each var starts from the optional source and falls back field by field
 * to DefaultOptionItemAccessibility. Callers create the builder, adjust the vars, then call build.
 */
package app.option.item

internal class OptionItemAccessibilityBuilder(source: OptionItemAccessibilitySource? = null) {
    var fontScaling = source?.fontScaling ?: DefaultOptionItemAccessibility.fontScaling
    /**
     * A null source value also falls back, which gives null again because the default is null too.
     */
    var importantForAccessibility =
        source?.importantForAccessibility ?: DefaultOptionItemAccessibility.importantForAccessibility
    var selectedStateContentDescription = source?.selectedStateContentDescription
        ?: DefaultOptionItemAccessibility.selectedStateContentDescription
    var unselectedStateContentDescription = source?.unselectedStateContentDescription
        ?: DefaultOptionItemAccessibility.unselectedStateContentDescription

    fun build(): OptionItemAccessibilitySource = OptionItemAccessibility(
        fontScaling = fontScaling,
        importantForAccessibility = importantForAccessibility,
        selectedStateContentDescription = selectedStateContentDescription,
        unselectedStateContentDescription = unselectedStateContentDescription,
    )
}
