package app.ui.selectortile

/**
 * Interaction of [SelectorTileIcon].
 */
public interface SelectorTileIconInteractionSource {

    /**
     * Called with the new selected state.
     */
    public val onSelected: ((Boolean) -> Unit)?
}
