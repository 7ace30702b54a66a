/*
 * Decoration fallback with no left icon that keeps the interface defaults for the collapsed state
 * and the dividers.
 */
package accordion

import app.ui.wrapper.FlameImage

public object AccordionDecorationDefault : AccordionDecoration {
    override val iconLeft: FlameImage? = null
}
