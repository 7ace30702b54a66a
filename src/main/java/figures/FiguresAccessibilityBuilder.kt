/*
 * Mutable builder for FiguresAccessibility that builds an immutable FiguresAccessibilityData
 * snapshot. It starts from a given source, or from DefaultFiguresAccessibility when there is none,
 * and each value can be overwritten.
 */
package figures

class FiguresAccessibilityBuilder internal constructor(source: FiguresAccessibility? = null) {
    /**
     * The default's description is also null, so a null description stays null whether or not a
     * source is given.
     */
    private var contentDescription = source?.contentDescription ?: DefaultFiguresAccessibility.contentDescription
    private var fontScaling = source?.isFontScaling ?: DefaultFiguresAccessibility.isFontScaling
    private var importantForAccessibility = source?.isImportantForAccessibility ?: DefaultFiguresAccessibility.isImportantForAccessibility

    fun build(): FiguresAccessibility = FiguresAccessibilityData(
        contentDescription,
        fontScaling,
        importantForAccessibility
    )

    fun setContentDescription(contentDescription: String?) {
        this.contentDescription = contentDescription
    }

    fun setFontScaling(fontScaling: Boolean) {
        this.fontScaling = fontScaling
    }

    fun setImportantForAccessibility(importantForAccessibility: Boolean) {
        this.importantForAccessibility = importantForAccessibility
    }
}
