/*
 * Collects selector accessibility strings and builds an AccessibilityData from them. The
 * no-argument constructor starts every field from DefaultAccessibility. The copying constructor
 * takes each field straight from the source and falls back to the default only for
 * defaultStateDescription. Setters can then override single fields, and each build call returns a
 * new instance holding the values current at that moment.
 */
package flame.selector

internal class AccessibilityBuilder {
    private var defaultContentDescription: String? = DefaultAccessibility.defaultContentDescription

    private var defaultStateDescription: String? = DefaultAccessibility.defaultStateDescription

    private var disabledContentDescription: String? = DefaultAccessibility.disabledContentDescription

    private var disabledStateDescription: String? = DefaultAccessibility.disabledStateDescription

    private var logoContentDescription: String? = DefaultAccessibility.logoContentDescription

    private var selectedContentDescription: String? = DefaultAccessibility.selectedContentDescription

    private var selectedStateDescription: String? = DefaultAccessibility.selectedStateDescription

    private var subtitleContentDescription: String? =
        DefaultAccessibility.subtitleContentDescription

    constructor()

    /**
     * If source is null, every field becomes null except defaultStateDescription, which takes the
     * DefaultAccessibility value; a source null in that one field gets the same fallback.
     */
    constructor(source: Accessibility?) {
        defaultContentDescription = source?.defaultContentDescription
        defaultStateDescription = source?.defaultStateDescription
            ?: DefaultAccessibility.defaultStateDescription
        disabledContentDescription = source?.disabledContentDescription
        disabledStateDescription = source?.disabledStateDescription
        logoContentDescription = source?.logoContentDescription
        selectedContentDescription = source?.selectedContentDescription
        selectedStateDescription = source?.selectedStateDescription
        subtitleContentDescription = source?.subtitleContentDescription
    }

    /**
     * Fields are passed by position, and all eight are String?, so any mismatch with the
     * AccessibilityData parameter order would swap descriptions without a compile error.
     */
    fun build(): Accessibility {
        return AccessibilityData(
            defaultContentDescription,
            defaultStateDescription,
            disabledContentDescription,
            disabledStateDescription,
            logoContentDescription,
            selectedContentDescription,
            selectedStateDescription,
            subtitleContentDescription
        )
    }

    /**
     * The setters accept only non-null strings, so a field can end up null only through the
     * defaults or the copying constructor.
     */
    fun setDefaultContentDescription(defaultContentDescription: String) {
        this.defaultContentDescription = defaultContentDescription
    }

    fun setDefaultStateDescription(defaultStateDescription: String) {
        this.defaultStateDescription = defaultStateDescription
    }

    /**
     * disabledContentDescription and selectedContentDescription have no setter, so they come only
     * from the defaults or a copied source.
     */
    fun setDisabledStateDescription(disabledStateDescription: String) {
        this.disabledStateDescription = disabledStateDescription
    }

    fun setLogoContentDescription(logoContentDescription: String) {
        this.logoContentDescription = logoContentDescription
    }

    fun setSelectedStateDescription(selectedStateDescription: String) {
        this.selectedStateDescription = selectedStateDescription
    }

    fun setSubtitleContentDescription(subtitleContentDescription: String) {
        this.subtitleContentDescription = subtitleContentDescription
    }
}
