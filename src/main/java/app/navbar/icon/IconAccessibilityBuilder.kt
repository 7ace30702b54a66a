/*
 * Collects mutable accessibility settings and snapshots them into an IconAccessibilityValue on
 * build. Values come from an optional source, or else from NoIconAccessibility's defaults of null,
 * false and null.
 */
package app.navbar.icon

internal class IconAccessibilityBuilder(
    source: IconAccessibility? = null
) {

    var contentDescription: String? = (source?.contentDescription)
        ?: NoIconAccessibility.contentDescription

    /**
     * The fallback applies only when source is null, because the source's isHeading is non-null.
     */
    var isHeading: Boolean = (source?.isHeading) ?: NoIconAccessibility.isHeading

    var importantForAccessibility: Boolean? = (source?.importantForAccessibility)
        ?: NoIconAccessibility.importantForAccessibility

    internal fun build(): IconAccessibility = IconAccessibilityValue(
        contentDescription = contentDescription,
        isHeading = isHeading,
        importantForAccessibility = importantForAccessibility
    )
}
