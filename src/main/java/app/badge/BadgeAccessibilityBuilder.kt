package app.badge

class BadgeAccessibilityBuilder
/**
 * Starts from the source's values; a null source or property falls back to
 * EmptyBadgeAccessibility, which is null too.
 */
internal constructor(source: BadgeAccessibilitySource? = null) {
    private var contentDescription: String? = source?.contentDescription ?: EmptyBadgeAccessibility.contentDescription
    private var importantForAccessibility: Boolean? = source?.importantForAccessibility ?: EmptyBadgeAccessibility.importantForAccessibility

    /**
     * Build [BadgeAccessibilitySource]
     *
     * @return built [BadgeAccessibilitySource]
     */
    fun build(): BadgeAccessibilitySource {
        // Each call returns a new instance, so later setter calls leave earlier results unchanged.
        return BadgeAccessibility(
            contentDescription = contentDescription,
            importantForAccessibility = importantForAccessibility
        )
    }

    /**
     * Set contentDescription of the badge
     *
     * @param value contentDescription of the badge
     */
    fun setContentDescription(value: String?) {
        // Null is accepted and clears the description.
        contentDescription = value
    }

    /**
     * Set importantForAccessibility of the badge
     *
     * @param value importantForAccessibility of the badge
     */
    fun setImportantForAccessibility(value: Boolean?) {
        importantForAccessibility = value
    }
}
