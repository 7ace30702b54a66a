package accordion

import app.ui.wrapper.FlameImage

/**
 * Builder for [AccordionDecoration].
 *
 * @property iconLeft The icon at the start of the title.
 * @property isCollapsed Whether the accordion is collapsed or not.
 * @property showDividerBottom Whether the bottom divider is displayed.
 * @property showDividerTop Whether the top divider is displayed.
 */
public class AccordionDecorationBuilder internal constructor(source: AccordionDecoration? = null) {
    /**
     * A null iconLeft in source falls back to the default, which is also null.
     */
    private var iconLeft: FlameImage? = source?.iconLeft ?: AccordionDecorationDefault.iconLeft
    /**
     * Boolean values from source are never null, so a given source always overrides the default
     * flags.
     */
    private var isCollapsed: Boolean = source?.isCollapsed ?: AccordionDecorationDefault.isCollapsed
    private var showDividerBottom: Boolean = source?.showDividerBottom ?: AccordionDecorationDefault.showDividerBottom
    private var showDividerTop: Boolean = source?.showDividerTop ?: AccordionDecorationDefault.showDividerTop

    /**
     * setCollapsed writes isCollapsed. The setter name drops the "is" prefix.
     */
    public fun setCollapsed(collapsed: Boolean) {
        this.isCollapsed = collapsed
    }
    public fun setIconLeft(iconLeft: FlameImage?) {
        this.iconLeft = iconLeft
    }

    public fun setShowDividerBottom(showDividerBottom: Boolean) {
        this.showDividerBottom = showDividerBottom
    }

    public fun setShowDividerTop(showDividerTop: Boolean) {
        this.showDividerTop = showDividerTop
    }

    /**
     * Builds the [AccordionDecoration] using given parameters or
     * default parameter defined in [AccordionDecorationDefault]
     */
    public fun build(): AccordionDecoration =
        AccordionDecorationImpl(
            iconLeft = iconLeft,
            isCollapsed = isCollapsed,
            showDividerBottom = showDividerBottom,
            showDividerTop = showDividerTop,
        )
}
