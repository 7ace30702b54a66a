/*
 * Lists the accessibility settings an option item carries; all but fontScaling may be null.
 */
package app.option.item

interface OptionItemAccessibilitySource {
    val fontScaling: Boolean
    val importantForAccessibility: Boolean?
    val selectedStateContentDescription: String?
    val unselectedStateContentDescription: String?
}
