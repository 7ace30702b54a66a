/*
 * Default with no selection listener, which the builder falls back to when no source is given.
 */
package app.ui.selectortile

/**
 * Empty implementation of [SelectorTileIconInteractionSource].
 */
public object EmptySelectorTileIconInteraction : SelectorTileIconInteractionSource {
    override val onSelected: ((Boolean) -> Unit)? = null
}
