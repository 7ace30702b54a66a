/*
 * A mutable builder that seeds five texts from an optional source, or from the empty singleton
 * when the source is null. Setters then overwrite fields one at a time. Each build snapshots the
 * current values into a new ToggleFullAccessibility, so the builder can be reused and later setter
 * calls never alter objects already built.
 */
package toggleswitch

class ExtendedToggleAccessibilityBuilder(
    source: ExtendedToggleAccessibility? = null
) {
    /**
     * Initializers run once at construction, so later changes to the source's values are not
     * picked up.
     */
    private var contentDescription = source?.contentDescription ?: EmptyExtendedToggleAccessibility.contentDescription
    private var stateOffDescription = source?.stateOffDescription ?: EmptyExtendedToggleAccessibility.stateOffDescription
    private var stateOnDescription = source?.stateOnDescription ?: EmptyExtendedToggleAccessibility.stateOnDescription
    private var toggleDescriptionOff = source?.toggleDescriptionOff ?: EmptyExtendedToggleAccessibility.toggleDescriptionOff
    private var toggleDescriptionOn = source?.toggleDescriptionOn ?: EmptyExtendedToggleAccessibility.toggleDescriptionOn

    /**
     * Can be called any number of times; each call returns a separate instance carrying the fields
     * as they are at that moment.
     */
    fun build(): ExtendedToggleAccessibility = ToggleFullAccessibility(
        contentDescription = contentDescription,
        stateOffDescription = stateOffDescription,
        stateOnDescription = stateOnDescription,
        toggleDescriptionOff = toggleDescriptionOff,
        toggleDescriptionOn = toggleDescriptionOn
    )

    fun setContentDescription(contentDescription: String){
        this.contentDescription = contentDescription
    }

    fun setStateOffDescription(stateOffDescription: String){
        this.stateOffDescription = stateOffDescription
    }

    fun setStateOnDescription(stateOnDescription: String){
        this.stateOnDescription = stateOnDescription
    }

    fun setToggleDescriptionOff(toggleDescriptionOff: String){
        this.toggleDescriptionOff = toggleDescriptionOff
    }

    fun setToggleDescriptionOn(toggleDescriptionOn: String){
        this.toggleDescriptionOn = toggleDescriptionOn
    }
}
