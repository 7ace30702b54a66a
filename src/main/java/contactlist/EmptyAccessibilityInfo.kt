/*
 * Fallback accessibility values for builders; fontScaling keeps the interface default, true.
 */
package contactlist

/**
 * Default accessibility information.
 */
object EmptyAccessibilityInfo: AccessibilityInfo
{
    override val contentDescription: String = ""
}
