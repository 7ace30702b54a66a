package faqs

import app.ui.wrapper.FlameImage

/**
 * Implementations that don't override isExpanded start out expanded.
 */
interface AccordionState {
    /**
     * Default value for the isExpanded property.
     */
    val isExpanded: Boolean
        get() = true
    val contentState: FlameImage
}
