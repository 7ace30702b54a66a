package app.selector

/**
 * The default accessibility holder for a horizontal selector radio button.
 */
interface SelectorHorizontalRadioButtonDefaultAccessibility : SelectorOption
