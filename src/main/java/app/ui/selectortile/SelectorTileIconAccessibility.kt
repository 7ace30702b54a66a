package app.ui.selectortile

/**
 * Accessibility data for SelectorTileIcon.
 */
public interface SelectorTileIconAccessibility {

    /**
     * The content description of the selectable icon.
     */
    public val contentDescription: String?

    /**
     * Whether the font is scaled.
     */
    public val isFontScaling: Boolean
        get() = true

    /**
     * The state description when the selectable icon is selected.
     */
    public val stateSelectedDescription: String?

    /**
     * The state description when the selectable icon is not selected.
     */
    public val stateUnselectedDescription: String?
}
