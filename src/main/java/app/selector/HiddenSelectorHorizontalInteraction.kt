/*
 * Fallback interaction with no selection callback, keeping the interface's default debounce time.
 */
package app.selector

internal object HiddenSelectorHorizontalInteraction: SelectorHorizontalInteraction {
    override val onSelected: ((isSelected: Boolean) -> Unit)? = null
}
