/*
 * Visual options for an accordion. Unless an implementation overrides them, it starts collapsed
 * with both dividers shown.
 */
package accordion

import app.ui.wrapper.FlameImage

public interface AccordionDecoration {
    public val iconLeft: FlameImage?
    public val isCollapsed: Boolean
        get() = true
    public val showDividerBottom: Boolean
        get() = true
    public val showDividerTop: Boolean
        get() = true
}
