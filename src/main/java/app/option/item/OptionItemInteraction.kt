/*
 * Immutable interaction settings: a debounce time and an optional selection callback.
 */
package app.option.item

internal data class OptionItemInteraction(
    override val customDebounceTimeMs: Long,
    override val onSelected: ((index: Int, isSelected: Boolean) -> Unit)?,
) : OptionItemInteractionSource
