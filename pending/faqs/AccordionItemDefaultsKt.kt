/*
 * Each call builds a new default, and the default accessibility has every description null.
 */
package faqs

public fun AccordionItem.defaultAccessibility(): AccordionAccessibility {
    return AccordionAccessibilityBuilder().build()
}

public fun AccordionItem.defaultDecorator(): AccordionState {
    return AccordionStateHolder().snapshot()
}
