/*
 * Collects two accessibility flags, seeded from an optional source or else from
 * DefaultAccessibility, lets callers override each one, then freezes them into an immutable
 * AccessibilityData through build.
 */
package shortcutgroup

class AccessibilityBuilder(source: Accessibility? = null) {

    private var fontScaling: Boolean = source?.isFontScaling ?: DefaultAccessibility.isFontScaling

    private var importantForAccessibility: Boolean =
        source?.isImportantForAccessibility ?: DefaultAccessibility.isImportantForAccessibility


    fun setFontScaling(fontScaling: Boolean) {
        this.fontScaling = fontScaling
    }

    fun setImportantForAccessibility(importantForAccessibility: Boolean) {
        this.importantForAccessibility = importantForAccessibility
    }

    /**
     * Each call returns a new snapshot, so later setter calls do not change values built earlier.
     */
    fun build(): Accessibility = AccessibilityData(fontScaling, importantForAccessibility)
}
