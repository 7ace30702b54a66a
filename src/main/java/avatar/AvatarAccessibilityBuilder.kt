/*
 * Mutable builder seeded field by field from an optional source, falling back to
 * NoAvatarAccessibility. Each build call creates a new AvatarAccessibilityImpl from the current
 * values.
 */
package avatar

class AvatarAccessibilityBuilder internal constructor(source: AvatarAccessibility? = null) {
    /**
     * A source with a null description also reaches the fallback, which is null as well.
     */
    var contentDescription: String? = source?.contentDescription
        ?: NoAvatarAccessibility.contentDescription

    /**
     * The value is a non-null Boolean, so the fallback applies only when there is no source; it
     * then gives true.
     */
    var importantForAccessibility: Boolean = source?.importantForAccessibility
        ?: NoAvatarAccessibility.importantForAccessibility

    var onClickContentDescription: String? = source?.onClickContentDescription
        ?: NoAvatarAccessibility.onClickContentDescription

    /** [importantForAccessibility] set in the chained form some callers use. */
    fun setImportantForAccessibility(important: Boolean): AvatarAccessibilityBuilder =
        apply { importantForAccessibility = important }

    /**
     * Later changes to the builder do not affect instances that were already built.
     */
    fun build(): AvatarAccessibility {
        return AvatarAccessibilityImpl(
            contentDescription,
            importantForAccessibility,
            onClickContentDescription
        )
    }
}
