/*
 * A mutable builder that starts each field from the optional source, or from
 * EmptyToggleAccessibility when the source is null. Setters replace fields individually. Every
 * build returns a fresh DefaultToggleAccessibility from the current values, leaving earlier
 * results untouched.
 */
package toggleswitch

class ToggleAccessibilityBuilder(source: ToggleAccessibility? = null) {
    private var contentDescription = source?.contentDescription ?: EmptyToggleAccessibility.contentDescription
    private var stateOffDescription = source?.stateOffDescription ?: EmptyToggleAccessibility.stateOffDescription
    private var stateOnDescription = source?.stateOnDescription ?: EmptyToggleAccessibility.stateOnDescription
    private var toggleDescription = source?.toggleDescription ?: EmptyToggleAccessibility.toggleDescription

    /**
     * With no source and no setters, every build equals every other such build, because all four
     * fields stay empty and equality compares values.
     */
    fun build(): ToggleAccessibility = DefaultToggleAccessibility(
        contentDescription = contentDescription,
        stateOffDescription = stateOffDescription,
        stateOnDescription = stateOnDescription,
        toggleDescription = toggleDescription,
    )

    fun setContentDescription(contentDescription: String) {
        this.contentDescription = contentDescription
    }

    fun setStateOffDescription(stateOffDescription: String) {
        this.stateOffDescription = stateOffDescription
    }

    fun setStateOnDescription(stateOnDescription: String) {
        this.stateOnDescription = stateOnDescription
    }

    fun setToggleDescription(toggleDescription: String) {
        this.toggleDescription = toggleDescription
    }
}
