package contactlist

/**
 * Provides accessibility information for a contact
 * list item.
 */
interface AccessibilityInfo {

    /**
     * Provides the description of the contact item.
     */
    val contentDescription: String

    /**
     * Determines whether font scaling applies to the item.
     * Defaults to true.
     */
    val fontScaling: Boolean
        get() = true
}
