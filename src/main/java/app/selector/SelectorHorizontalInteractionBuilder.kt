/*
 * Mutable builder seeded from a source interaction or from the hidden fallback, which has no
 * callback and a debounce of 450. build() copies the current values into a new immutable value on
 * each call.
 */
package app.selector

/**
 * @see [SelectorHorizontalInteraction]
 */
class SelectorHorizontalInteractionBuilder @JvmOverloads constructor(
    source: SelectorHorizontalInteraction? = null
) {
    var customDebounceTimeMs: Long =
        if (source != null) source.customDebounceTimeMs else HiddenSelectorHorizontalInteraction.customDebounceTimeMs
    var onSelected: ((isSelected: Boolean) -> Unit)? =
        if (source != null) source.onSelected else HiddenSelectorHorizontalInteraction.onSelected

    fun build(): SelectorHorizontalInteraction = SelectorHorizontalInteractionValue(
        customDebounceTimeMs = customDebounceTimeMs,
        onSelected = onSelected)
}
