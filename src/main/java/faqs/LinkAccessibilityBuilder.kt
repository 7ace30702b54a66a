/*
 * Copies the link description from a source, or null from EmptyLinkAccessibility, into a new
 * LinkAccessibilityValue. The defaults function calls it with no source.
 */
package faqs

internal class LinkAccessibilityBuilder internal constructor(
    source: FaqsItemDecorator? = null,
) {
    private var customLinkContentDescription =
        source?.customLinkContentDescription ?: EmptyLinkAccessibility.customLinkContentDescription

    fun build(): FaqsItemDecorator {
        return LinkAccessibilityValue(
            customLinkContentDescription = customLinkContentDescription,
        )
    }
}
