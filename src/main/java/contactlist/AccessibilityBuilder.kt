package contactlist

/**
 * Builds accessibility details for a list item.
 */
class AccessibilityBuilder constructor(source: AccessibilityInfo? = null)
{
    /**
     * With no source, a fresh builder yields EmptyAccessibilityInfo's values: an empty
     * description.
     */
    private var contentDescription: String = source?.contentDescription ?:
        EmptyAccessibilityInfo.contentDescription

    /**
     * The property is non-null, so this fallback applies only when source is null, giving true.
     */
    private var fontScaling: Boolean = source?.fontScaling ?:
        EmptyAccessibilityInfo.fontScaling

    /**
     * Creates an immutable instance
     * from the current values.
     */
    fun build(): AccessibilityInfo = FlameContactListItemAccessibility(
        contentDescription = this.contentDescription,
        fontScaling = this.fontScaling)

    /**
     * Invoked to set the content description.
     */
    fun setContentDescription(contentDescription: String)
    {
        this.contentDescription = contentDescription
    }

    /**
     * Invoked to set font scaling.
     */
    fun setFontScaling(fontScaling: Boolean)
    {
        this.fontScaling = fontScaling
    }
}
