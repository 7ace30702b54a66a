package app.selector

/**
 * The default accessibility holder for a horizontal selector radio button: its content
 * description, whether its text follows font scaling, and the descriptions read for the selected
 * and unselected states (as SelectorHorizontalAccessibilityBuilder copies and builds them).
 */
interface SelectorHorizontalRadioButtonDefaultAccessibility {
    val contentDescription: String?
    val fontScaling: Boolean
    val stateSelectedDescription: String?
    val stateUnselectedDescription: String?
}
