/*
 * Null link description that LinkAccessibilityBuilder falls back to when it has no source.
 */
package faqs

internal object EmptyLinkAccessibility : FaqsItemDecorator {
    override val customLinkContentDescription: String? = null
}
