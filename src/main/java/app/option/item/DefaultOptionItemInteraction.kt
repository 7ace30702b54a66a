/*
 * Fallback interaction with no selection callback and the interface's 450 ms debounce.
 */
package app.option.item

internal object DefaultOptionItemInteraction : OptionItemInteractionSource {
    override val onSelected: ((index: Int, isSelected: Boolean) -> Unit)? = null
}
