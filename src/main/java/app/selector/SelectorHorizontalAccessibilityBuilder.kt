/*
 * Collects accessibility settings in mutable properties and turns them into an immutable value.
 * Each property starts as the given source's value, or the hidden fallback's when no source is
 * passed, and may then be reassigned before build() runs.
 */
package app.selector

/**
 * @see [SelectorHorizontalRadioButtonDefaultAccessibility]
 */
class SelectorHorizontalAccessibilityBuilder @JvmOverloads constructor(
    source: SelectorHorizontalRadioButtonDefaultAccessibility? = null
) {
    var contentDescription: String? =
        if (source != null) source.contentDescription else HiddenSelectorHorizontalAccessibility.contentDescription
    var fontScaling: Boolean =
        if (source != null) source.fontScaling else HiddenSelectorHorizontalAccessibility.fontScaling
    var stateSelectedDescription: String? =
        if (source != null) source.stateSelectedDescription else HiddenSelectorHorizontalAccessibility.stateSelectedDescription
    var stateUnselectedDescription: String? =
        if (source != null) source.stateUnselectedDescription else HiddenSelectorHorizontalAccessibility.stateUnselectedDescription

    /**
     * Copies the current values into a new object on each call, so later changes to the builder
     * leave earlier results untouched.
     */
    fun build(): SelectorHorizontalRadioButtonDefaultAccessibility = SelectorHorizontalAccessibilityValue(
        contentDescription = contentDescription,
        fontScaling = fontScaling,
        stateSelectedDescription = stateSelectedDescription,
        stateUnselectedDescription = stateUnselectedDescription)
}
