/*
 * Builds interaction settings from an optional source; without one, the debounce is 450 ms and the
 * selection callback is null.
 */
package app.option.item

internal class OptionItemInteractionBuilder(source: OptionItemInteractionSource? = null) {
    var customDebounceTimeMs = source?.customDebounceTimeMs ?: DefaultOptionItemInteraction.customDebounceTimeMs
    var onSelected = source?.onSelected ?: DefaultOptionItemInteraction.onSelected

    fun build(): OptionItemInteractionSource = OptionItemInteraction(customDebounceTimeMs, onSelected)
}
