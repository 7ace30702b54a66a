/*
 * Builds selector descriptions, starting from an optional source.
 */
package mitevik

class SelectorDescriptionsBuilder(
    source: SelectorDescriptions? = null,
) {
    /**
     * Each field takes the source's value when it is non-null and otherwise the empty default's
     * null, so a builder with no source yields all nulls.
     */
    private var contentDescription: String? =
        source?.contentDescription ?: EmptySelectorDescriptions.contentDescription
    private var selectedDescription: String? =
        source?.selectedDescription ?: EmptySelectorDescriptions.selectedDescription
    private var unselectedDescription: String? =
        source?.unselectedDescription ?: EmptySelectorDescriptions.unselectedDescription

    /**
     * Each call snapshots the current fields into a new MiteVikAccessibility. Setters called later
     * do not change descriptions that were already built.
     */
    fun build(): SelectorDescriptions {
        return MiteVikAccessibility(
            contentDescription = contentDescription,
            selectedDescription = selectedDescription,
            unselectedDescription = unselectedDescription,
        )
    }

    /**
     * The setters return Unit, so calls cannot be chained.
     */
    fun setContentDescription(contentDescription: String?) {
        this.contentDescription = contentDescription
    }

    fun setSelectedDescription(selectedDescription: String?) {
        this.selectedDescription = selectedDescription
    }

    fun setUnselectedDescription(unselectedDescription: String?) {
        this.unselectedDescription = unselectedDescription
    }
}
