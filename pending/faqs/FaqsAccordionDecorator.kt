/*
 * Immutable AccordionState carrying a required left icon and the initial collapse flag.
 */
package faqs

import app.ui.wrapper.FlameImage

internal data class FaqsAccordionDecorator(
    override val iconLeft: FlameImage,
    override val initiallyCollapsed: Boolean
) : AccordionState
