/*
 * Keeps an optional selection listener, taken from a source or otherwise null, and wraps it in a
 * new SelectorTileIconInteraction on each build.
 */
package app.ui.selectortile

public class SelectorTileIconInteractionBuilder internal constructor(source: SelectorTileIconInteractionSource? = null) {

    private var onSelected: ((Boolean) -> Unit)? = source?.onSelected ?: EmptySelectorTileIconInteraction.onSelected

    public fun build(): SelectorTileIconInteractionSource =
        SelectorTileIconInteraction(
            onSelected = onSelected,
        )

    public fun setOnSelected(listener: ((Boolean) -> Unit)?): Unit = run { onSelected = listener }
}
