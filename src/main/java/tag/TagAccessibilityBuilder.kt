/*
 * Mutable builder that seeds its five fields from an optional source TagAccessibility or from
 * TagAccessibilityDefaults. Setters can overwrite the fields in any order, and build turns them
 * into an immutable TagAccessibilityImpl.
 */
package tag

class TagAccessibilityBuilder(
    source: TagAccessibility? = null
) {
    /**
     * With a source, the elvis takes the default only when the source value is null. The nullable
     * defaults are themselves null, so a null in the source stays null, and fontScaling falls back
     * only when there is no source.
     */
    private var contentDescription: String? = source?.contentDescription ?:  TagAccessibilityDefaults.contentDescription
    private var fontScaling: Boolean = source?.fontScaling() ?: TagAccessibilityDefaults.fontScaling()
    private var iconContentDescription: String? = source?.iconContentDescription() ?: TagAccessibilityDefaults.iconContentDescription()
    private var importantForAccessibility: Boolean? = source?.importantForAccessibility() ?: TagAccessibilityDefaults.importantForAccessibility()
    private var onClickDescription: String? = source?.onClickDescription() ?: TagAccessibilityDefaults.onClickDescription()

    /**
     * Each build takes a snapshot of the current values, so later setter calls do not change
     * instances already built.
     */
    fun build(): TagAccessibility = TagAccessibilityImpl(
        contentDescription = contentDescription,
        fontScaling = fontScaling,
        iconContentDescription = iconContentDescription,
        importantForAccessibility = importantForAccessibility,
        onClickDescription = onClickDescription
    )

    fun setContentDescription(newContentDescription: String?) {
        contentDescription = newContentDescription
    }

    fun setFontScaling(newFontScaling: Boolean) {
        fontScaling = newFontScaling
    }

    fun setIconContentDescription(newIconContentDescription: String?) {
        iconContentDescription = newIconContentDescription
    }

    fun setImportantForAccessibility(newImportantForAccessibility: Boolean?) {
        importantForAccessibility = newImportantForAccessibility
    }

    fun setOnClickDescription(newOnClickDescription: String?) {
        onClickDescription = newOnClickDescription
    }

}
