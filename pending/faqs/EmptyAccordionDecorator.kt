/*
 * Shared AccordionState that supplies no left icon.
 */
package faqs

import app.ui.wrapper.FlameImage

object EmptyAccordionDecorator : AccordionState {
    override val iconLeft: FlameImage? = null
}
