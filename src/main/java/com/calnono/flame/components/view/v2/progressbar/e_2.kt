/*
 * A mutable builder seeded from a source's accessibility texts, or from the empty defaults when
 * there is no source, so callers can change some fields and build a new value.
 */
package com.calnono.flame.components.view.v2.progressbar

public class ProgressBarAccessibilityBuilder(
    source: ProgressBarAccessibility? = null
) {
    public var contentDescription: String? =
        source?.contentDescription ?: EmptyProgressBarAccessibility.contentDescription

    public var linkActionTextContentDescription: String? =
        source?.linkActionTextContentDescription
            ?: EmptyProgressBarAccessibility.linkActionTextContentDescription

    /**
     * Each call returns a fresh data object holding the fields' current values.
     */
    public fun build(): ProgressBarAccessibility {
        return ProgressBarAccessibilityData(
            contentDescription = contentDescription,
            linkActionTextContentDescription = linkActionTextContentDescription
        )
    }
}
