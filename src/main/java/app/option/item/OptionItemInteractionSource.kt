/*
 * Debounce defaults to 450 ms; onSelected receives an item index and a selection flag.
 */
package app.option.item

sealed interface OptionItemInteractionSource {
    val customDebounceTimeMs: Long
        get() = 450L
    val onSelected: ((itemIndex: Int, isSelected: Boolean) -> Unit)?
}
