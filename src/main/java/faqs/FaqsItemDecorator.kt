package faqs

/**
 * Accessibility of a faqs link: the content description read instead of the link's label (null:
 * the label is read). Declared nowhere in the first commit; written from LinkAccessibilityValue,
 * EmptyLinkAccessibility and LinkAccessibilityBuilder.
 */
public interface FaqsItemDecorator {
    public val customLinkContentDescription: String?
}
